/*
 * Backs the home map screen. It fetches nearby charging stations, one station's details, the
 * operator list and a vehicle's real-time data through ApiService, and turns each reply into
 * observable state for the bound view. Every request goes through the same RxUtils chain of
 * lifecycle binding, scheduling and error mapping, then lands in a success or failure method. The
 * two station queries show a loading dialog on subscribe, and each of their handlers dismisses it.
 * Results reach the view as ObservableField values plus flags in uc. Operator ids go into the
 * shared static AppConstant.OperatorId array, and vehicle data is posted on RxBus rather than
 * stored.
 */
package cn.com.elromex.newenergy.viewmodel.home;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.app.AppConstant;
import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.entity.ChargingStationLocationEntity;
import cn.com.elromex.newenergy.entity.OperatorsEntity;
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HomeMapViewModel extends BaseViewModel {

    /**
     * Holds the nearby stations from the last non-empty ok reply; an empty or missing list leaves
     * it unchanged.
     */
    public ObservableField<List<ChargingStationLocationEntity.DataBean>> entity = new ObservableField<>();
    public ObservableField<ChargingStationDetail.ObjectBean> chargingStationDetail = new ObservableField<>();
    public ObservableField<Boolean> isFirstPositioning = new ObservableField<>(true);
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Flips the flag rather than setting it, because ObservableBoolean notifies only when its
     * value changes, so every tap produces a change the view can observe.
     */
    public BindingCommand traffic = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.trafficObservable.set(!uc.trafficObservable.get());
        }
    });
    /**
     * Uses the same flip pattern, so each tap is seen as a change whatever the current value of
     * moveCamera is.
     */
    public BindingCommand location = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.moveCamera.set(!uc.moveCamera.get());
        }
    });
    public BindingCommand publicChargingStation = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public HomeMapViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Flags the bound view observes; isShow and moveCamera are flipped on each event, so their
     * change is the signal rather than their value.
     */
    public class UIChangeObservable {
        //路况开关观察者
        public ObservableBoolean trafficObservable = new ObservableBoolean(false);
        //附近充电站数据已刷新
        public ObservableBoolean isShow = new ObservableBoolean(false);
        //是否显示充电站详情dialog
        public ObservableBoolean isShowDialog = new ObservableBoolean(false);
        //是否移动相机中心点
        public ObservableBoolean moveCamera = new ObservableBoolean(false);
    }

    /**
     * 查询设定经纬度、设定范围内的充电站
     *
     * @param lon
     * @param lat
     * @param range
     */
    public void queryDistanceNearbyStation(String lon, String lat, String range) {
        // Both the success and failure handler dismiss the dialog shown on subscribe, so it closes
        // whichever way the request ends; the error lambda casts to ResponseThrowable, so it
        // expects the exception transformer to have delivered that type.
        RetrofitClient.getInstance().create(ApiService.class).queryDistanceNearbyStation(lon, lat, range)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(this::queryDistanceNearbyStationSuccess, t -> queryDistanceNearbyStationFailed((ResponseThrowable) t));
    }

    /**
     * 查询设定经纬度、设定范围内的充电站成功
     */
    public void queryDistanceNearbyStationSuccess(ChargingStationLocationEntity model) {
        dismissDialog();
        // A reply that is not ok only shows its errMsg, and entity and isShow stay as they were.
        if (model.isOk()) {
            // Data is published only for a non-empty list; flipping isShow afterwards tells the
            // view a new list is in entity even when it equals the old one.
            if (EmptyUtils.isNotEmpty(model.getData()) && model.getData().size() > 0) {
                entity.set(model.getData());
                uc.isShow.set(!uc.isShow.get());
            }
        } else {
            ToastUtils.showShort(model.errMsg);
        }
    }

    /**
     * 查询设定经纬度、设定范围内的充电站失败
     */
    private void queryDistanceNearbyStationFailed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }

    /**
     * 根据充电站id获取充电站详情
     *
     * @param stationId
     */
    public void queryStationAndEquipmentTotal(String stationId) {
        // Uses the same request chain as the nearby query; the result reaches the view through
        // chargingStationDetail and isShowDialog.
        RetrofitClient.getInstance().create(ApiService.class).queryChargeStationDetail(stationId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(this::queryStationAndEquipmentTotalSuccess, t -> queryStationAndEquipmentTotalFailed((ResponseThrowable) t));
    }

    /**
     * 根据充电站id获取充电站详情成功
     */
    public void queryStationAndEquipmentTotalSuccess(ChargingStationDetail model) {
        dismissDialog();
        if (model.isOk()) {
            // A missing object shows a notice and leaves the previous detail in place.
            if (EmptyUtils.isNotEmpty(model.object)) {
                chargingStationDetail.set(model.object);
                uc.isShowDialog.set(true);
            } else {
                ToastUtils.showShort("无该充电站信息！");
            }
        } else {
            ToastUtils.showShort(model.errMsg);
        }
    }

    /**
     * 根据充电站id获取充电站详情失败
     */
    private void queryStationAndEquipmentTotalFailed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }

    /**
     * 查询所有运营商id，并保存到AppConstant.OperatorId
     */
    public void selectAllOperators() {
        // No loading dialog is shown for this request, and a failure is routed to the
        // station-detail failure handler, which dismisses the dialog and shows the message.
        RetrofitClient.getInstance().create(ApiService.class).selectAllOperators()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::selectAllOperatorsSuccess, t -> queryStationAndEquipmentTotalFailed((ResponseThrowable) t));
    }

    /**
     * 查询所有运营商id成功，按运营商简称保存id
     *
     * @param model
     */
    public void selectAllOperatorsSuccess(OperatorsEntity model) {
        // Matches each operator's small_name by substring against seven fixed name fragments,
        // tested in order so the first match wins, and stores its operator_id in slot 0 to 6 of
        // the shared AppConstant.OperatorId. Names matching none are skipped, and slots with no
        // match keep their old values. A later operator matching the same fragment overwrites an
        // earlier one.
        if (model.isOk() && EmptyUtils.isNotEmpty(model.list)) {
            for (int i = 0; i < model.list.size(); i++) {
                if (model.list.get(i).small_name.contains("特来电")) {
                    AppConstant.OperatorId[0] = model.list.get(i).operator_id;
                } else if (model.list.get(i).small_name.contains("星星充电")) {
                    AppConstant.OperatorId[1] = model.list.get(i).operator_id;
                } else if (model.list.get(i).small_name.contains("三珠树")) {
                    AppConstant.OperatorId[2] = model.list.get(i).operator_id;
                } else if (model.list.get(i).small_name.contains("合康智能")) {
                    AppConstant.OperatorId[3] = model.list.get(i).operator_id;
                } else if (model.list.get(i).small_name.contains("迅之星")) {
                    AppConstant.OperatorId[4] = model.list.get(i).operator_id;
                } else if (model.list.get(i).small_name.contains("万爱新能源")) {
                    AppConstant.OperatorId[5] = model.list.get(i).operator_id;
                } else if (model.list.get(i).small_name.contains("易达通")) {
                    AppConstant.OperatorId[6] = model.list.get(i).operator_id;
                }
            }
        }
    }

    /**
     * 获取车辆实时数据
     *
     * @param vehicleId
     */
    public void workingStatus(String vehicleId) {
        // Vehicle data is requested without showing a dialog, yet both outcomes still call
        // dismissDialog.
        RetrofitClient.getInstance().create(ApiService.class).workingStatus(vehicleId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::getWorkingStatusSuccess, t -> failed((ResponseThrowable) t));
    }

    /**
     * 获取车辆实时数据成功，通过RxBus发送
     */
    public void getWorkingStatusSuccess(VehiclesRealTimeEntity model) {
        dismissDialog();
        if (model.isOk()) {
            // Posts the real-time bean on the default RxBus, so any subscriber for that type
            // receives it; nothing is kept in this view model.
            RxBus.getDefault().post(model.realBean);
        } else {
            ToastUtils.showShort(model.errMsg);
        }
    }

    /**
     * 获取车辆实时数据失败
     */
    private void failed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }
}
