/*
 * One vehicle in the user's vehicle list, Serializable so it can be passed on whole. Operating and
 * charging state each come both as display text and as an int code, alongside position, speed,
 * mileage and battery readings.
 */
package cn.com.elromex.newenergy.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @desc：car实体类
 */
public class VehicleEntity implements Serializable {

    /**
     * vin码
     */
    public String vin;
    /**
     * byvin码获取生产企业名称
     */
    public String vehicleCompany;
    /**
     * 获取车型名称(客车、货车、轿车)
     */
    public String vehicleType;
    /**
     * 获取车辆运营状态（停车、行驶、未上报、熄火）
     */
    public String vehicleStatus;

    public int vehicleStatusCode;
    /**
     * 获取车辆充电状态（未充电、充电完成、充电交流、充电直流)
     */
    public String chargingStatus;

    public int chargingStatusCode;
    /**
     * 车牌号
     */
    public String plateNo;

    public String appUserVehicleId;

    public String status;
    /**
     * 速度
     */
    public double speed;

    public int locationCode;

    /**
     * A long here, while the real-time and track entities hold collectTime as a String.
     */
    public long collectTime;

    public List<String> locations;
    /**
     * 里程
     */
    public double accumulativeMile;

    public double totalVoltage;

    public double totalElectricity;

    public double latitude;

    public double longitude;


}
