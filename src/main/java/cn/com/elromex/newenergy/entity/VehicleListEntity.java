/*
 * Response of getVehicleList; @SerializedName binds vehicleList to the appUserVehicleList key,
 * while total, workVehicle and chargingVehicle are plain ints.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc：车实体的集合
 */
public class VehicleListEntity extends BaseEntity {

    public int total;

    public int workVehicle;

    public int chargingVehicle;

    @SerializedName("appUserVehicleList")
    public List<VehicleEntity> vehicleList;

}
