/*
 * Shows a single vehicle's position on an AMap map view. The vehicle record arrives as a
 * serialized RealBean in the launch intent and is read in initParam. initData then uses it to
 * center the camera and seed the view model. The map view's lifecycle is forwarded from the
 * activity's own callbacks. Two view model signals drive the rest of the screen: isShow switches
 * between the two layout blocks, and socProgress updates the progress widget.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle;

import android.arch.lifecycle.Observer;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityVehiclePositionBinding;
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.VehiclePositionViewModel;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;

public class VehiclePositionActivity extends BaseActivity<ActivityVehiclePositionBinding,VehiclePositionViewModel> {
    AMap aMap;
    VehiclesRealTimeEntity.RealBean realBean;
    @Override
    public void initParam() {
        super.initParam();
        realBean = (VehiclesRealTimeEntity.RealBean) getIntent().getExtras().getSerializable("realBean");
    }

    @Override
    public void initData() {
        super.initData();

        if (aMap == null) {
            // The map is fetched only once; later calls keep the same AMap instance that was
            // handed to the view model.
            aMap = binding.vMap.getMap();
        }


        // Zoom 16 is applied here first. The later newLatLng camera move changes only the center,
        // so the vehicle is shown at that zoom.
        setUpMap();
        viewModel.initAMap(this,aMap);
        // Centers on the coordinates carried by realBean, so initParam must have set realBean
        // before this runs.
        LatLng latlng = new LatLng(realBean.latitude, realBean.longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
        viewModel.initDatas(realBean);
        MobclickAgent.onEvent(this, "to_vehicle_position");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view receives the saved state so it can restore itself along with the activity.
        binding.vMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.vMap.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the map view is paused and destroyed before the activity, the reverse of
        // onCreate and onResume, where the activity goes first.
        binding.vMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.vMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.isShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the field's current value instead of the callback arguments, so each
                // notification applies the latest isShow.
                showHidden(viewModel.uc.isShow.get());
            }
        });

        viewModel.uc.socProgress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                binding.progress.setProgress(viewModel.uc.socProgress.getValue()).builder();
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Gives the map view focus, including in touch mode, so it can take input as soon as the
        // screen opens.
        binding.vMap.setFocusable(true);
        binding.vMap.setFocusableInTouchMode(true);
        binding.vMap.requestFocus();
        binding.vMap.requestFocusFromTouch();
        aMap.moveCamera( CameraUpdateFactory.zoomTo(16));
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置默认缩放按钮是否显示

    }

    /**
     * 控制控件显示隐藏
     */
    private void showHidden(boolean isShow){
        // Exactly one of ll1 and ll2 is visible: true shows ll2, false shows ll1.
        if (isShow){
            binding.ll1.setVisibility(View.GONE);
            binding.ll2.setVisibility(View.VISIBLE);
        }else {
            binding.ll1.setVisibility(View.VISIBLE);
            binding.ll2.setVisibility(View.GONE);
        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_vehicle_position;
    }

    @Override
    public int initVariableId() {
        return 2;
    }



}
