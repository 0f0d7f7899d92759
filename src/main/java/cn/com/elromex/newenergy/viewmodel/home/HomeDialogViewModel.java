/*
 * Fills a station summary card from chargingStationInfoEntity, which onCreate reads without a null
 * check, so it must be set before onCreate runs. onCreate turns that entity into a pile type
 * label, charger counts, the fee that applies now and the 24-hour flag, reading each timed fee
 * entry by fixed character positions. naviClick only raises the navigation flag, and details packs
 * the held values into a Bundle for the station detail screen. isOpenAllDay is also used by
 * HomeListAdapter, so the card and the list row show the same all-day badge.
 */
package cn.com.elromex.newenergy.viewmodel.home;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.ui.home.chargingStationsDetails.ChargingStationsDetailsActivity;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import com.amap.api.maps.model.LatLng;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * @Description:外层模型类
 */
public class HomeDialogViewModel extends BaseViewModel {
    public ObservableField<ChargingStationDetail.ObjectBean> chargingStationInfoEntity = new ObservableField<>();

    /**
     * Set only to true here; an ObservableBoolean notifies only when its value changes, so a
     * second click notifies nothing until something resets it to false.
     */
    public ObservableBoolean navigation = new ObservableBoolean(false);

    public final ObservableField<String> stationId = new ObservableField<>();
    /**
     * These defaults show until set: onCreate always overwrites stationType and the four counts,
     * overwrites price only when a fee entry applies, and never touches distance.
     */
    public final ObservableField<String> distance = new ObservableField<>("0km");
    public final ObservableField<String> stationType = new ObservableField<>("公共桩");
    public final ObservableField<String> fastChargeNum = new ObservableField<>("0");
    public final ObservableField<String> fastChargeTotalNum = new ObservableField<>("0");
    public final ObservableField<String> slowChargeNum = new ObservableField<>("0");
    public final ObservableField<String> slowChargeTotalNum = new ObservableField<>("0");
    public final ObservableField<String> price = new ObservableField<>("0");
    public final ObservableField<List<String>> electricityFee = new ObservableField<>();
    public final ObservableField<LatLng> currentLatLng = new ObservableField<>();
    public final ObservableField<LatLng> selectedChargingStationLatLng = new ObservableField<>();

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //24小时营业
        public ObservableBoolean isShowTime = new ObservableBoolean(true);
    }

    //营业网点跳转导航按钮点击事件
    public BindingCommand naviClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            navigation.set(true);
        }
    });
    //营业网点跳转详情页面按钮点击事件
    public BindingCommand details = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // Same keys as the list row's detail jump in HomeListItemViewModel; stationId and
            // currentLatLng are null unless they were set.
            Bundle bundle = new Bundle();
            bundle.putSerializable("chargingStationDetail", chargingStationInfoEntity.get());
            bundle.putString("stationId", stationId.get());
            bundle.putString("distance", distance.get());
            bundle.putParcelable("currentLatLng", currentLatLng.get());
            bundle.putString("stationType", stationType.get());
            startActivity(ChargingStationsDetailsActivity.class, bundle);
        }
    });

    public HomeDialogViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        if (chargingStationInfoEntity.get().stationType == 1) {
            stationType.set("公共桩");
        } else if (chargingStationInfoEntity.get().stationType == 50) {
            stationType.set("个人桩");
        } else if (chargingStationInfoEntity.get().stationType == 100) {
            stationType.set("专用桩");
        } else {
            stationType.set("其他桩");
        }
        fastChargeNum.set(String.valueOf(chargingStationInfoEntity.get().fastChargeNum));
        fastChargeTotalNum.set(String.valueOf(chargingStationInfoEntity.get().fastChargeTotalNum));
        slowChargeNum.set(String.valueOf(chargingStationInfoEntity.get().slowChargeNum));
        slowChargeTotalNum.set(String.valueOf(chargingStationInfoEntity.get().slowChargeTotalNum));
        electricityFee.set(chargingStationInfoEntity.get().electricityFee);
        // With a null or empty fee list, price stays "0" and isShowTime stays true.
        if (EmptyUtils.isNotEmpty(electricityFee.get())) {
            if (electricityFee.get().size() == 1) {
                // A lone entry with no ':' is an untimed flat price shown whole; isShowTime keeps
                // its default true, which isOpenAllDay would also return for it.
                if (electricityFee.get().get(0).contains(":")) {
                    uc.isShowTime.set(isOpenAllDay(electricityFee.get()));
                    // Entries are read by position, as in "00:00~24:00" followed by one separator
                    // character and then the price, so index 12 onward is the price.
                    price.set(electricityFee.get().get(0).substring(12));
                } else {
                    price.set(electricityFee.get().get(0));
                }
            } else {
                uc.isShowTime.set(isOpenAllDay(electricityFee.get()));
                String currentDateHHMM = DateTimeUtil.getCurrentDateHHMM();
                for (int i = 0; i < electricityFee.get().size(); i++) {
                    String electriFee = electricityFee.get().get(i);
                    // Characters 0-4 and 6-10 are the window's start and end; the first window
                    // DateTimeUtil.isEffectiveDate accepts for the current HH:MM sets the price,
                    // and if none does the price stays "0".
                    if (DateTimeUtil.isEffectiveDate(currentDateHHMM, electriFee.substring(0, 5), electriFee.substring(6, 11))) {
                        price.set(electricityFee.get().get(i).substring(12));
                        break;
                    }
                }
            }
        }
    }

    /**
     * The 24小时 rule of the quick card, the list row and the station page, for a non-empty fee
     * list. A single entry is all day when it is "00:00~24:00" or has no time window at all. With
     * several entries it is all day if any entry contains "00:00" and any entry contains "24:00";
     * gaps between the windows are not checked.
     */
    public static boolean isOpenAllDay(List<String> electricityFee) {
        // For example, ["0.80"] and ["00:00~24:00 0.80"] are all day and ["08:00~20:00 0.80"] is
        // not; an empty list skips the loop and returns false, and a null list throws.
        if (electricityFee.size() == 1) {
            return !electricityFee.get(0).contains(":") || electricityFee.get(0).contains("00:00~24:00");
        }
        boolean isStart0 = false;
        boolean isEnd24 = false;
        for (int i = 0; i < electricityFee.size(); i++) {
            String electriFee = electricityFee.get(i);
            // These are plain substring tests: ["00:00~08:00 a", "08:00~24:00 b"] sets both flags,
            // and so would a single entry holding both times.
            if (electriFee.contains("00:00")) {
                isStart0 = true;
            }
            if (electriFee.contains("24:00")) {
                isEnd24 = true;
            }
        }
        return isStart0 && isEnd24;
    }
}
