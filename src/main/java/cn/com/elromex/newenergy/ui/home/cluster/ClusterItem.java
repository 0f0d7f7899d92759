package cn.com.elromex.newenergy.ui.home.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A station point that the map groups into clusters.
 */
public interface ClusterItem {
    LatLng getPosition();

    String getOperatorId();

    String getStationId();
}
