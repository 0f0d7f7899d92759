/*
 * Shows charging stations and the chosen vehicle on an AMap map view, driven by HomeMapViewModel.
 * The fragment forwards its lifecycle to the map view and serves as the map's LocationSource, so
 * the map calls activate, which builds an AMapLocationClient whose fixes arrive in
 * onLocationChanged. Fixes feed the blue dot, SPUtils and currentLatLng, and the first one
 * triggers a nearby-station query. View-model observables then toggle traffic, recenter the
 * camera, build the station cluster overlay and open the station detail screen. Vehicle data
 * arrives over RxBus and replaces a single car marker.
 */
package cn.com.elromex.newenergy.ui.home;

import android.databinding.Observable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentHomeMapBinding;
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.ui.home.cluster.ClusterClickListener;
import cn.com.elromex.newenergy.ui.home.cluster.ClusterItem;
import cn.com.elromex.newenergy.ui.home.cluster.ClusterOverlay;
import cn.com.elromex.newenergy.ui.home.cluster.ClusterRender;
import cn.com.elromex.newenergy.ui.home.cluster.RegionItem;
import cn.com.elromex.newenergy.utils.AppUpdata.CheckApkUitls;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.viewmodel.home.HomeMapViewModel;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

public class HomeMapFragment extends BaseFragment<FragmentHomeMapBinding, HomeMapViewModel> implements
        AMap.OnMapLoadedListener, LocationSource, AMapLocationListener {
    /**
     * Holds the RxBus subscription made in subscribeRealBean; unsubscribe removes it again from
     * onDestroyView.
     */
    private Disposable mSubscription;
    LatLng DEFAULT_LATLNG = new LatLng(30.5031960422, 114.2022317648);
    private AMap aMap;
    /**
     * Stays null until the first successful fix, so the recenter callback does nothing before then
     * and the detail bundle carries null.
     */
    private LatLng currentLatLng;
    /**
     * setUpMap opens the map three levels wider than this, at 16 - 3 = 13.
     */
    public static final int ZOOM_LEVEL = 16;
    /**
     * Replaced with a new overlay each time isShow changes, built from the full station list.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * The single car marker; it is removed before a new one is added, and in onResume when no
     * vehicle is chosen.
     */
    private Marker marker;
    /**
     * Set when a single-station cluster is tapped, then passed to HomeDialogActivity once the
     * detail dialog is requested.
     */
    private String stationId;

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_home_map;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view needs onCreate with the saved state before getMap is used; it is paired
        // with the onResume, onPause, onSaveInstanceState and onDestroy forwarding below.
        binding.vMap.onCreate(savedInstanceState);
        viewModel.selectAllOperators();
        // The AMap instance is fetched and given its load listener once for each map view.
        if (aMap != binding.vMap.getMap()) {
            aMap = binding.vMap.getMap();
            aMap.setOnMapLoadedListener(this);
        }
        //设置地图
        setUpMap();
    }

    /**
     * 设置地图控件
     */
    private void setUpMap() {
        // Makes the map view focusable and requests focus in both normal and touch mode.
        binding.vMap.setFocusable(true);
        binding.vMap.setFocusableInTouchMode(true);
        binding.vMap.requestFocus();
        binding.vMap.requestFocusFromTouch();

        aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL - 3));// 设置默认缩放级别
        //此方法可以隐藏默认定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置缩放按钮是否隐藏

        // Registering the fragment as the location source and then enabling the location layer
        // makes the map call activate, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        // A transparent stroke and fill hide the accuracy circle, so only the custom location icon
        // is drawn.
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        //设置小蓝点的图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
        aMap.setMyLocationStyle(myLocationStyle);
    }


    @Override
    public void initViewObservable() {
        //检查版本更新
        CheckApkUitls.checkApk(getActivity(),false);
        //实时路况
        viewModel.uc.trafficObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The button's selected state and the traffic layer read the same boolean, so they
                // stay in step.
                binding.traffic.setSelected(viewModel.uc.trafficObservable.get());
                aMap.setTrafficEnabled(viewModel.uc.trafficObservable.get());
            }
        });
        //移动校正地图
        viewModel.uc.moveCamera.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Recentering is skipped until a fix has set currentLatLng.
                if (currentLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
                }
            }
        });
        //显示充电站聚合点
        viewModel.uc.isShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change of isShow starts a new thread that rebuilds the cluster items from
                // viewModel.entity.
                new Thread() {
                    @Override
                    public void run() {
                        //构造聚合点的数据
                        List<ClusterItem> items = new ArrayList<ClusterItem>();
                        for (int i = 0; i < viewModel.entity.get().size(); i++) {
                            // Each station location list holds longitude at index 0 and latitude
                            // at index 1, so [114.2, 30.5] becomes LatLng(30.5, 114.2).
                            Double lat = (Double) viewModel.entity.get().get(i).getLocation().get(1);
                            Double lon = (Double) viewModel.entity.get().get(i).getLocation().get(0);
                            LatLng latLng = new LatLng(lat, lon, false);
                            items.add(new RegionItem(latLng, viewModel.entity.get().get(i).getOperator_id(), viewModel.entity.get().get(i).getStation_id()));
                        }

                        //构造聚合对象
                        mClusterOverlay = new ClusterOverlay(aMap, items, 200, getActivity());
                        //设置渲染，即覆盖物样式
                        mClusterOverlay.setClusterRenderer(clusterRender);

                        //设置点击事件
                        mClusterOverlay.setOnClusterClickListener(clusterClickListener);
                    }
                }.start();
            }
        });
        //是否显示充电站详情
        viewModel.uc.isShowDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reacts only to true; resetting to false at the end means the next set(true) is a
                // change again and fires this callback once more.
                if (viewModel.uc.isShowDialog.get()) {
                    Bundle bundle = new Bundle();
                    // The detail activity receives the station detail under "data", plus the
                    // tapped station id and the user's last position.
                    bundle.putSerializable("data", viewModel.chargingStationDetail.get());
                    bundle.putString("stationId", stationId);
                    bundle.putParcelable("currentLatLng", currentLatLng);
                    startActivity(HomeDialogActivity.class, bundle);
                    getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_bottom);
                    viewModel.uc.isShowDialog.set(false);
                }
            }
        });
        // Starts listening for vehicle data once the observers above are in place.
        subscribeRealBean();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state together with the fragment's state.
        binding.vMap.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.vMap.onResume();
        //每次重新打开后激活定位
        if (mlocationClient != null)
            mlocationClient.startLocation();
        // With a stored vehicle VIN, its working status is requested; without one, the vehicle
        // panel is hidden and any car marker is removed.
        if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("choose_vin"))) {
            viewModel.workingStatus(SPUtils.getInstance().getString("choose_vin"));
        } else {
            binding.llVehicleInfo.setVisibility(View.GONE);
            if (EmptyUtils.isNotEmpty(marker)) {
                marker.remove();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.vMap.onPause();
        // Stops location updates while paused; onResume restarts them when a client already
        // exists.
        deactivate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.vMap.onDestroy();
        // Location is stopped before the client is released, and the release runs only if activate
        // ever created a client.
        deactivate();
        //销毁定位
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // mListener is set only in activate, so fixes that arrive before the map has activated the
        // source are ignored.
        if (mListener != null && aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code is logged below with its
            // info text.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // The fix is stored as strings in SPUtils under current_latitude,
                // current_longitude and current_address for use elsewhere.
                SPUtils.getInstance().put("current_latitude", String.valueOf(aMapLocation.getLatitude()));
                SPUtils.getInstance().put("current_longitude", String.valueOf(aMapLocation.getLongitude()));
                SPUtils.getInstance().put("current_address", aMapLocation.getAddress());
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                //第一次定位成功查询附近充电站信息
                if (viewModel.isFirstPositioning.get()) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
                    viewModel.queryDistanceNearbyStation(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()), "30");
                    viewModel.isFirstPositioning.set(false);
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                KLog.e("AmapErr", errText);
            }
        }
    }

    /**
     * 定位需要的声明
     */
    private LocationSource.OnLocationChangedListener mListener;//定位监听器
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Keeps the map's listener so onLocationChanged can forward each fix to the blue dot.
        mListener = listener;
        // Any earlier client is destroyed first, so only one client delivers fixes after repeated
        // activations.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        initLocationClient();
        mlocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Only stops updates; the client is kept so onResume can start it again.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    private void initLocationClient() {
        // Needs the fragment attached, since the activity is the context; the client runs in
        // battery-saving mode, asking for a fix every 30000 ms (30 s) and reporting to this
        // fragment.
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(30000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Registered as the map's load listener in onActivityCreated, but takes no action.
     */
    @Override
    public void onMapLoaded() {

    }

    public void subscribeRealBean() {
        // RealBean events are handled on the main thread because addVehicleMarker updates views
        // and the map.
        mSubscription = RxBus.getDefault().toObservable(VehiclesRealTimeEntity.RealBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VehiclesRealTimeEntity.RealBean>() {
                    @Override
                    public void accept(VehiclesRealTimeEntity.RealBean realBean) throws Exception {
                        addVehicleMarker(realBean);
                    }
                });
        // Registered with RxSubscriptions so unsubscribe can remove it by reference.
        RxSubscriptions.add(mSubscription);
    }

    //RxJava2 取消注册，以避免内存泄露
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
    }

    public void unsubscribe() {
        RxSubscriptions.remove(mSubscription);
    }

    private void addVehicleMarker(VehiclesRealTimeEntity.RealBean realBean) {
        binding.llVehicleInfo.setVisibility(View.VISIBLE);
        // The charge level is shown with a percent sign (soc 80 shows "80%") and drives the
        // progress bar as a float; mileage and time show fixed text.
        binding.tvSoc.setText(realBean.soc + "%");
        binding.tvRemainingMileage.setText("0km");
        binding.tvConsumptionTime.setText("0h");
        binding.progress.setProgress(Float.valueOf(realBean.soc)).builder();
        // Removing the old marker first keeps at most one car marker on the map.
        if (EmptyUtils.isNotEmpty(marker)) {
            marker.remove();
        }
        //在地图上添加marker
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(realBean.latitude, realBean.longitude));

        // Marker不可拖动
        markerOption.draggable(false);
        // The car icon always points the same way, as rotation is fixed at 0 and dragging is off.
        markerOption.rotateAngle(0);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));

        marker = aMap.addMarker(markerOption);
    }

    /**
     * Drawable cache shared by the renderer, keyed 0 and 1 for the two named operators, 2 for
     * other single stations and 3 for multi-station clusters.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();

    ClusterClickListener clusterClickListener = new ClusterClickListener() {
        @Override
        public void onClick(Marker marker, List<ClusterItem> clusterItems) {
            // One station pans to it and asks for its details; several stations zoom to their
            // common bounds with 80 px padding, so e.g. three nearby stations fill the view.
            if (clusterItems.size() == 1) {
                //获取点击的充电站
                stationId = clusterItems.get(0).getStationId();
                aMap.animateCamera(CameraUpdateFactory.newLatLng(clusterItems.get(0).getPosition()));
                viewModel.queryStationAndEquipmentTotal(stationId);
            } else {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (ClusterItem item : clusterItems) {
                    builder.include(item.getPosition());
                }
                LatLngBounds latLngBounds = builder.build();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 80));
            }
        }
    };

    ClusterRender clusterRender = new ClusterRender() {
        @Override
        public Drawable getDrawAble(int clusterNum, String operatorId) {
            //单个充电站按运营商显示图标
            if (clusterNum == 1) {
                // Single stations get an icon chosen by operator id, with one default icon for all
                // other ids.
                switch (operatorId) {
                    case "395815801":
                        //从map中获取
                        Drawable drawable = mBackDrawAbles.get(0);
                        if (drawable == null) {
                            drawable = CommonUtils.getDrawable(R.drawable.charging_station_1);
                            mBackDrawAbles.put(0, drawable);
                        }
                        return drawable;
                    case "313744932":
                        Drawable drawable1 = mBackDrawAbles.get(1);
                        if (drawable1 == null) {
                            drawable1 = CommonUtils.getDrawable(R.drawable.charging_station_2);
                            mBackDrawAbles.put(1, drawable1);
                        }
                        return drawable1;
                    default:
                        Drawable drawable2 = mBackDrawAbles.get(2);
                        if (drawable2 == null) {
                            drawable2 = CommonUtils.getDrawable(R.drawable.general_charging_station);
                            mBackDrawAbles.put(2, drawable2);
                        }
                        return drawable2;
                }
            } else {
                // Clusters of more than one station all share one background drawable, cached
                // under key 3.
                Drawable drawable = mBackDrawAbles.get(3);
                if (drawable == null) {
                    drawable = CommonUtils.getDrawable(R.drawable.charging_station_num_bg);
                    mBackDrawAbles.put(3, drawable);
                }
                return drawable;
            }
        }
    };
}
