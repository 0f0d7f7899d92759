/*
 * Response of filterAppPortalInfo: a total and one page of stations, each with double coordinates,
 * fast and slow charger counts alongside their totals, operator name and a list of fee strings.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.util.List;

public class ChargingStation extends BaseEntity {

    public int total;
    public List<DataBean> object;

    public static class DataBean {
        public int fastChargeNum;
        public String stationId;
        public String address;
        public int slowChargeTotalNum;
        public int stationType;
        public double longitude;
        public double latitude;
        public String stationName;
        public int slowChargeNum;
        public int fastChargeTotalNum;
        public List<String> electricityFee;
        public String operatorName;
    }
}
