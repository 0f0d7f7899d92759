/*
 * Builds a charging station's page from the launching intent. initParam takes the station object
 * and id from the extras. initData copies the station's fields, the distance, the type and both
 * coordinates into the view model's observables and sets up the two tabs. initViewObservable
 * watches the view model's navigation flag and opens driving navigation from the user's position
 * to the station. initParam must run before initData and before any navigation tap, since both
 * read the station it sets.
 */
package cn.com.elromex.newenergy.ui.home.chargingStationsDetails;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;

import java.util.ArrayList;
import java.util.Arrays;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.adapter.MyFragmentPagerAdapter;
import cn.com.elromex.newenergy.databinding.ActivityChargingStationsDetailsBinding;
import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.viewmodel.home.HomeDialogViewModel;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingStationsDetailsViewModel;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * A charging station's page: its name, distance, address and free piles, with two tabs, the
 * prices and the charging piles, and navigation to it.
 */
public class ChargingStationsDetailsActivity extends BaseActivity<ActivityChargingStationsDetailsBinding, ChargingStationsDetailsViewModel> {
    /**
     * Set in initParam and dereferenced by every later step, so the intent must carry a
     * "chargingStationDetail" extra.
     */
    private ChargingStationDetail.ObjectBean station;
    private String stationId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charging_stations_details;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        // getExtras() is assumed non-null; an intent without extras throws here.
        station = (ChargingStationDetail.ObjectBean) bundle.getSerializable("chargingStationDetail");
        stationId = bundle.getString("stationId");
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        viewModel.setTitleText("充电站详情");
        viewModel.stationName.set(station.stationName);
        viewModel.address.set(station.address);
        // Distance and station type are taken from the extras as given strings; nothing here works
        // them out from the coordinates.
        viewModel.distance.set(bundle.getString("distance"));
        viewModel.stationType.set(bundle.getString("stationType"));
        // The counts are shown as text, so each number is turned into a string; e.g. 3 free fast
        // piles of 8 show as "3" and "8".
        viewModel.fastChargeNum.set(String.valueOf(station.fastChargeNum));
        viewModel.fastChargeTotalNum.set(String.valueOf(station.fastChargeTotalNum));
        viewModel.slowChargeNum.set(String.valueOf(station.slowChargeNum));
        viewModel.slowChargeTotalNum.set(String.valueOf(station.slowChargeTotalNum));
        // The user's position as passed in; it becomes the start point of navigation.
        viewModel.currentLatLng.set((LatLng) bundle.getParcelable("currentLatLng"));
        // LatLng takes latitude first, then longitude.
        viewModel.selectedChargingStationLatLng.set(new LatLng(station.latitude, station.longitude));
        // The all-day label stays hidden unless the fee data is non-empty and the check reports
        // all-day opening; the emptiness test runs first, so the check never gets empty data.
        if (EmptyUtils.isNotEmpty(station.electricityFee) && HomeDialogViewModel.isOpenAllDay(station.electricityFee)) {
            binding.tvOpenAllDay.setVisibility(View.VISIBLE);
        }

        // Order matters: the first fragment pairs with the title 详情 and the second with 充电桩.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ChargingStationsDetailsFragment.newInstance(station));
        fragments.add(ChargingPileListFragment.newInstance(stationId));
        binding.vp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("详情", "充电桩")));
        binding.tab.setupWithViewPager(binding.vp);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.navigation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback also fires for the reset to false below; acting only on true and
                // then resetting makes each tap start navigation once and lets the next tap fire
                // again.
                if (viewModel.navigation.get()) {
                    viewModel.navigation.set(false);
                    // The start point is named by the last saved current address and placed at the
                    // user's position; the station is the end point, with no waypoint (null) and
                    // the driving mode.
                    AmapNaviParams params = new AmapNaviParams(new Poi(SPUtils.getInstance().getString("current_address"), viewModel.currentLatLng.get(), ""),
                            null, new Poi(station.address, viewModel.selectedChargingStationLatLng.get(), ""), AmapNaviType.DRIVER);
                    params.setUseInnerVoice(true);
                    // The application context is passed, not the activity.
                    AmapNaviPage.getInstance().showRouteActivity(getApplication(), params, null);
                }
            }
        });
    }
}
