/*
 * Stand-in for AMap navigation (com.amap.api.navi; no fitting version is served). Navigation is a
 * renderer and a device and is not rebuilt: a route request is logged and answered through the
 * callback that navigation could not start.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
