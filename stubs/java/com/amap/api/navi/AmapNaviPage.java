/*
 * Stand-in for AMap navigation (com.amap.api.navi; no fitting version is served). Navigation is a
 * renderer and a device and is not rebuilt: a route request is logged and answered through the
 * callback that navigation could not start.
 */
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Log.i("AmapNaviPage", params.type + " route from " + params.start.getName() + " " + params.start.getCoordinate()
                + " to " + params.end.getName() + " " + params.end.getCoordinate());
        if (callback != null) {
            callback.onInitNaviFailure();
        }
    }
}
