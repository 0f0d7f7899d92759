package cn.com.elromex.newenergy.entity;

import java.io.Serializable;

/**
 * @desc：轨迹点实体
 */

public class TrackEntity implements Serializable {


    /**
     * 车牌号
     */
    public String plateNo;
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 经度
     */
    public double longitude;
    /**
     * 车辆采集时间
     */
    public String collectTime;


}
