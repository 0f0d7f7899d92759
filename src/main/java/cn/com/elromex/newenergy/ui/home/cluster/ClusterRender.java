package cn.com.elromex.newenergy.ui.home.cluster;

import android.graphics.drawable.Drawable;

/**
 * The marker background of a cluster of clusterNum stations (operatorId: of its first station).
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum, String operatorId);
}
