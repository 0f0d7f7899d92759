/*
 * Response of queryChargeStationDetail: a single ObjectBean for one station, holding counts,
 * coordinates, contact number, opening hours, payment text, picture and fee lists. Only ObjectBean
 * implements Serializable, so the station data can be serialized without the outer response.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ChargingStationDetail extends BaseEntity {

    public ObjectBean object;
    public int totel;

    public static class ObjectBean implements Serializable {
        public int fastChargeNum;
        public String operatorName;
        public String address;
        public int slowChargeTotalNum;
        public int stationType;
        public String serviceTel;
        public double longitude;
        public double latitude;
        public String busineHours;
        public int slowChargeNum;
        public int fastChargeTotalNum;
        public String payment;
        public String stationName;
        public List<String> pictures;
        public List<String> electricityFee;
    }
}
