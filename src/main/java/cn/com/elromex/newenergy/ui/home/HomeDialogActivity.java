/*
 * Shows a dialog-style screen for one charging station, anchored to the bottom of the window.
 * initParam reads the station detail, the station id and the user's position from the launching
 * intent, and initData then uses those fields to fill the view model, including a straight-line
 * distance. When the view model sets navigation to true, the callback clears the flag and opens
 * AMap's driving route page from the user to the station. The activity passes itself as the
 * navigation callback, but every callback is empty.
 */
package cn.com.elromex.newenergy.ui.home;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityHomeDialogBinding;
import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.viewmodel.home.HomeDialogViewModel;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

public class HomeDialogActivity extends BaseActivity<ActivityHomeDialogBinding, HomeDialogViewModel> implements INaviInfoCallback {

    /**
     * Formats to two decimals, e.g. 1.2345 becomes "1.23".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private ChargingStationDetail.ObjectBean mData;

    private String stationId;

    private LatLng selectedChargingStationLatLng;

    private LatLng currentLatLng;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        statusBarStatus = 1;
        mData = (ChargingStationDetail.ObjectBean) bundle.getSerializable("data");
        stationId = bundle.getString("stationId");
        currentLatLng = bundle.getParcelable("currentLatLng");
        selectedChargingStationLatLng = new LatLng(mData.latitude, mData.longitude);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.chargingStationInfoEntity.set(mData);
        // calculateLineDistance gives metres, so dividing by 1000 gives km. For example, 2500 m
        // becomes 2.5 and is shown as "2.50km".
        double distance = AMapUtils.calculateLineDistance(currentLatLng, selectedChargingStationLatLng) / 1000.0;
        viewModel.distance.set(df.format(distance) + "km");
        viewModel.currentLatLng.set(currentLatLng);
        viewModel.selectedChargingStationLatLng.set(selectedChargingStationLatLng);
        viewModel.stationId.set(stationId);
        MobclickAgent.onEvent(this, "to_home_dialog");
    }

    @Override
    public void initViewObservable() {

        viewModel.navigation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.navigation.get()) {
                    // The flag is reset before navigating because an observable boolean notifies
                    // only on a change, so the next set(true) must fire again. Setting false calls
                    // this callback once more, but the if check skips that call.
                    viewModel.navigation.set(false);
                    // The start point's name comes from the "current_address" preference, no
                    // waypoints are passed, and the end point uses the station's address and
                    // coordinates in driving mode.
                    AmapNaviParams params = new AmapNaviParams(new Poi(SPUtils.getInstance().getString("current_address"), currentLatLng, ""), null, new Poi(mData.address, selectedChargingStationLatLng, ""), AmapNaviType.DRIVER);
                    params.setUseInnerVoice(true);
                    AmapNaviPage.getInstance().showRouteActivity(getApplication(), params, HomeDialogActivity.this);
                }
            }
        });

        viewModel.uc.isShowTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The opening-hours label follows isShowTime: it is visible when true and removed
                // from layout when false.
                if (viewModel.uc.isShowTime.get()) {
                    binding.tvOpenAllDay.setVisibility(View.VISIBLE);
                } else {
                    binding.tvOpenAllDay.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The decor view's layout params exist once the window is attached, which is why the
        // resize happens here.
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) decorView.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        // The window is 50 px narrower than the display, e.g. 1080 becomes 1030, and sits at the
        // bottom.
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - 50;
        getWindowManager().updateViewLayout(decorView, lp);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home_dialog;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out animation runs after every finish call, whatever closes the screen.
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_bottom);

    }

    /**
     * This screen does not react to any navigation events; these overrides exist only to meet the
     * INaviInfoCallback contract.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Returning null keeps AMap's default navigation views.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }
}
