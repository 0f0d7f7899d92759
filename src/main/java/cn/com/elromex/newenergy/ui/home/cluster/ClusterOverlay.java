/*
 * Keeps one map marker per cluster of stations. The constructor registers the overlay as camera
 * and marker listener on the main thread; setClusterRenderer stores the renderer and posts a first
 * grouping, and after that each finished camera move removes all markers and groups again. cluster
 * does a greedy single pass, radiusInMetres turns the pixel size into metres for the current view,
 * and each marker carries its cluster list so a tap can hand it to the click listener. No grouping
 * happens before a renderer is set.
 */
package cn.com.elromex.newenergy.ui.home.cluster;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups station points on the map: points within clusterSize pixels (at the map's current zoom)
 * of a cluster's first point join that cluster. Each cluster is one marker drawn by the renderer
 * and showing its size; the grouping is done again whenever the camera settles.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap aMap;
    /**
     * Used as given and read on each regrouping, so changes to this list show after the next
     * camera stop.
     */
    private final List<ClusterItem> items;
    private final int clusterSize;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The markers now on the map; all are removed and rebuilt on each regrouping.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * volatile so a value set on one thread is seen by the map callbacks that read it on another.
     */
    private volatile ClusterRender clusterRender;
    private volatile ClusterClickListener clickListener;

    public ClusterOverlay(AMap aMap, List<ClusterItem> items, int clusterSize, Context context) {
        this.aMap = aMap;
        this.items = items;
        this.clusterSize = clusterSize;
        this.context = context;
        // Posted, so the listeners are registered on the main thread after the constructor has
        // returned.
        main.post(() -> {
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMarkerClickListener(this);
        });
    }

    /** The markers are drawn once there is a renderer for them. */
    public void setClusterRenderer(ClusterRender render) {
        clusterRender = render;
        main.post(this::assignClusters);
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clickListener = listener;
    }

    /** Groups the points: each joins the first cluster whose first point is within radius metres. */
    static List<List<ClusterItem>> cluster(List<ClusterItem> items, double radius) {
        // Greedy and order-dependent: a point is compared only with each cluster's first point.
        // With radius 100, A at 0 m, B at 80 m and C at 150 m on a line give [A, B] and [C],
        // though C is 70 m from B. The work is about items times clusters distance checks.
        List<List<ClusterItem>> clusters = new ArrayList<>();
        for (ClusterItem item : items) {
            List<ClusterItem> home = null;
            for (List<ClusterItem> cluster : clusters) {
                // Strictly less than: a point exactly radius metres away starts a cluster of its
                // own.
                if (AMapUtils.calculateLineDistance(cluster.get(0).getPosition(), item.getPosition()) < radius) {
                    home = cluster;
                    break;
                }
            }
            if (home == null) {
                home = new ArrayList<>();
                clusters.add(home);
            }
            home.add(item);
        }
        return clusters;
    }

    /** Metres covered by clusterSize pixels at the camera's zoom and latitude. */
    private double radiusInMetres() {
        CameraPosition camera = aMap.getCameraPosition();
        // With no camera position yet, latitude 0 and zoom 13 are used.
        double latitude = camera == null ? 0 : camera.target.latitude;
        float zoom = camera == null ? 13 : camera.zoom;
        // Web-map ground resolution: metres per pixel at zoom 0 on the equator, scaled by
        // cos(latitude), halved for each zoom level, then divided by screen density so clusterSize
        // counts density-independent pixels. E.g. zoom 13, latitude 0, density 2: 156543.03392 /
        // 8192 / 2 ≈ 9.55 m, so clusterSize 50 gives about 478 m.
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom)
                / context.getResources().getDisplayMetrics().density;
        return clusterSize * metresPerPixel;
    }

    private void assignClusters() {
        // Old markers go first so a regrouping does not stack new markers on top of old ones.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (List<ClusterItem> cluster : cluster(items, radiusInMetres())) {
            TextView icon = new TextView(context);
            icon.setGravity(Gravity.CENTER);
            icon.setTextColor(Color.WHITE);
            // A lone station shows no number; larger clusters show their size.
            if (cluster.size() > 1) {
                icon.setText(String.valueOf(cluster.size()));
            }
            // clusterRender must be set here; the camera callback checks for it, and
            // setClusterRenderer sets it before posting.
            icon.setBackground(clusterRender.getDrawAble(cluster.size(), cluster.get(0).getOperatorId()));
            // The marker sits on the cluster's first point, centred there by the 0.5 anchors.
            Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(cluster.get(0).getPosition()).icon(BitmapDescriptorFactory.fromView(icon)));
            // A null marker is skipped, so it is neither tagged nor tracked.
            if (marker != null) {
                // The cluster list rides on the marker so a tap can get its stations back.
                marker.setObject(cluster);
                markers.add(marker);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Camera stops before a renderer is set are ignored; the first grouping then comes from
        // setClusterRenderer.
        if (clusterRender != null) {
            assignClusters();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers that carry no list are passed over without calling the listener.
        if (clickListener != null && marker.getObject() instanceof List) {
            clickListener.onClick(marker, (List<ClusterItem>) marker.getObject());
        }
        // Returns true for every marker, handled or not, telling the map the tap was consumed.
        return true;
    }
}
