/*
 * Stand-in for AMap navigation (com.amap.api.navi; no fitting version is served). Navigation is a
 * renderer and a device and is not rebuilt: a route request is logged and answered through the
 * callback that navigation could not start.
 */
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start;
    final Poi end;
    final AmapNaviType type;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public AmapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        return this;
    }
}
