package cn.com.elromex.newenergy.ui.home.cluster;

import java.util.List;

/** Reaches the grouping rule of ClusterOverlay, which is package-private. */
public final class ClusterOverlayRules {
    public static List<List<ClusterItem>> cluster(List<ClusterItem> items, double radius) {
        return ClusterOverlay.cluster(items, radius);
    }
}
