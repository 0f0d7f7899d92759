/*
 * Holds the stations near a position as filled from the reply: data is a list of entries, each
 * with a two-number location, an operator id and a station id, all read through getters only.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.util.List;

/**
 * Reply of internalApp/queryDistanceNearbyStation: the stations near a position.
 */
public class ChargingStationLocationEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Longitude at index 0, latitude at index 1. */
        private List<Double> location;
        private String operator_id;
        private String station_id;

        /**
         * Returned as filled; nothing here checks that the list holds exactly two values.
         */
        public List<Double> getLocation() {
            return location;
        }

        public String getOperator_id() {
            return operator_id;
        }

        public String getStation_id() {
            return station_id;
        }
    }
}
