/*
 * Response of querychargeEquipmentDetail: the BaseEntity fields plus a total and a list of a
 * station's charging equipment, each giving power, status code, name and type flags.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.util.List;

public class ChargeEquipmentEntity extends BaseEntity {

    public List<DataBean> object;
    public int total;

    public static class DataBean {
        public double equipmentPower;
        public int equipmentStatus;
        public String equipmentName;
        public String isFastOrSlowEquipment ;
        public String equipmentType;
        public String equipmentId;
    }
}
