/*
 * An immutable map point for clustering, holding a position, operator id and station id fixed at
 * construction.
 */
package cn.com.elromex.newenergy.ui.home.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A charging station on the map: its position, operator and id.
 */
public class RegionItem implements ClusterItem {
    private final LatLng position;
    private final String operatorId;
    private final String stationId;

    /**
     * Nothing checks for null; ClusterOverlay reads the position for distances and the operator id
     * for the marker background.
     */
    public RegionItem(LatLng position, String operatorId, String stationId) {
        this.position = position;
        this.operatorId = operatorId;
        this.stationId = stationId;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getOperatorId() {
        return operatorId;
    }

    @Override
    public String getStationId() {
        return stationId;
    }
}
