/*
 * Response of the trip query: one page of TripEntity items with total and listStep.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.util.List;

/**
 * @desc：行程列表实体
 */

public class TripListEntity extends BaseEntity {

    /**
     * 行程列表
     */
    public List<TripEntity> list;

    public String listStep;

    public int total;

}
