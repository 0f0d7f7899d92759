/*
 * Static helpers for showing a track on an AMap: one draws the points as a textured line, one adds
 * a marker from a drawable resource, one builds the box around the points and one sums the track
 * length. None of them keeps state.
 */
package cn.com.elromex.newenergy.utils;

import android.support.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * Drawing a recorded track on the map: the line, its end markers, its bounds and its length.
 */
public class AMapUtil {

    public static void addPolyAll(AMap aMap, List<LatLng> points, BitmapDescriptor texture) {
        aMap.addPolyline(new PolylineOptions().addAll(points).setCustomTexture(texture).width(18));
    }

    public static Marker addMarkerOnMap(AMap aMap, LatLng position, @DrawableRes int icon) {
        // Returns the new marker so the caller can move or remove it later.
        return aMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    public static LatLngBounds getBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    /** The length of the line through the points, in metres. */
    public static double calculateOriginDistance(List<LatLng> points) {
        double distance = 0;
        // Adds the straight distance of each consecutive pair, so fewer than two points give 0;
        // e.g. points 100 m then 50 m apart give 150 m.
        for (int i = 1; i < points.size(); i++) {
            distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        return distance;
    }
}
