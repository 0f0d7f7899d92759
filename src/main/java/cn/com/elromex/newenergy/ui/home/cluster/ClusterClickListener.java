package cn.com.elromex.newenergy.ui.home.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * A tap on a cluster's marker, with the stations in the cluster.
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
