/*
 * Response of workingStatus for one vin, whose realBean holds that vehicle's latest reading.
 * Unlike VehicleEntity, its soc, status codes and collectTime are Strings, while coordinates,
 * speed, mileage and duration are doubles.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.io.Serializable;

/**
 * @desc：车辆实时状态实体
 */
public class VehiclesRealTimeEntity extends BaseEntity {

    public RealBean realBean;

    public static class RealBean implements Serializable {

        public String manufacturer;
        public String vehicleStatus;
        public String hatchback;
        public String plateNo;
        public String soc;
        public double longitude;
        public String enterprise;
        public double latitude;
        public String chargingStatus;
        public double accumulativeMile;
        public double speed;
        public String vin;
        public String chargingStatusCode;
        public double accumulativeDuration;
        public String vehicleStatusCode;
        public String collectTime;
    }
}
