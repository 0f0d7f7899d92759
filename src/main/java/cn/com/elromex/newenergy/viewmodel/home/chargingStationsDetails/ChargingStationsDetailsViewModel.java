/*
 * Holds the display fields of the station detail screen, plus the user and station coordinates and
 * a navigation flag. Until they are set from outside, the fields default to 0km, a fixed
 * station-type label and zero charger counts.
 */
package cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import com.amap.api.maps.model.LatLng;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChargingStationsDetailsViewModel extends ToolbarViewModel {
    //是否导航开关
    public ObservableBoolean navigation = new ObservableBoolean(false);
    public final ObservableField<String> stationName = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>("0km");
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> stationType = new ObservableField<>("公共桩");
    public final ObservableField<String> fastChargeNum = new ObservableField<>("0");
    public final ObservableField<String> fastChargeTotalNum = new ObservableField<>("0");
    public final ObservableField<String> slowChargeNum = new ObservableField<>("0");
    public final ObservableField<String> slowChargeTotalNum = new ObservableField<>("0");
    //当前用户经纬度
    public final ObservableField<LatLng> currentLatLng = new ObservableField<>();
    //充电站经纬度
    public final ObservableField<LatLng> selectedChargingStationLatLng = new ObservableField<>();
    /**
     * Only ever sets navigation to true; nothing in this class sets it back to false.
     */
    public BindingCommand naviClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            navigation.set(true);
        }
    });

    public ChargingStationsDetailsViewModel(@NonNull Application application) {
        super(application);
    }
}
