/*
 * Response of trajectory: a list of track points plus total and listStep.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.util.List;

/**
 * @desc：轨迹列表实体
 */

public class TrackListEntity extends BaseEntity{


    /**
     * 轨迹列表
     */
    public List<TrackEntity> list;

    public String listStep;

    public int total;


}
