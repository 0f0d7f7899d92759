/*
 * One trip from the trip query, with its start and stop times, SOC and coordinates, distance,
 * duration and energy use. It is Serializable, so a trip can be handed on as a whole.
 */
package cn.com.elromex.newenergy.entity;

import java.io.Serializable;

/**
 * @desc：行程实体
 */
public class TripEntity implements Serializable {

    /**
     * vin码
     */
    public String vin;

    public String id;
    /**
     * 开始时间
     */
    public String start_time;
    /**
     * 结束时间
     */
    public String stop_time;
    /**
     * 行程
     */
    public double mile;
    /**
     * 最高车速
     */
    public double max_speed;
    /**
     * 开始soc
     */
    public int start_soc;
    /**
     * 结束soc
     */
    public int stop_soc;
    /**
     * 开始纬度
     */
    public double start_latitude;
    /**
     * 开始经度
     */
    public double start_longitude;
    /**
     * 结束纬度
     */
    public double stop_latitude;
    /**
     * 结束经度
     */
    public double stop_longitude;
    /**
     * 行驶时间
     */
    public String time;
    /**
     * 耗电
     */
    public double expend_power;

    /**
     * Separate from max_speed, as expendPower is from expend_power; each binds its own key, and
     * the one the response leaves out stays 0.
     */
    public double maxSpeed;

    public double averageSpeed;

    public double expendPower;

}
