/*
 * Turns one ChargingStation.DataBean into the display strings of a list row: the constructor works
 * out the straight-line distance to the user, the pile type label, the charger counts and the
 * price that applies now. A click on the row fetches the station's full detail through the parent
 * HomeListViewModel, whose lifecycle provider, loading dialog and startActivity it borrows. A good
 * reply opens the detail screen with the row's own stationId, distance and type.
 */
package cn.com.elromex.newenergy.viewmodel.home;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.entity.ChargingStation;
import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.home.chargingStationsDetails.ChargingStationsDetailsActivity;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.List;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * @Description: item模型类
 */
public class HomeListItemViewModel extends ItemViewModel<HomeListViewModel> {

    //充电站详情
    public ObservableField<ChargingStation.DataBean> entity = new ObservableField<>();
    //距离
    public ObservableField<String> distance = new ObservableField<>();
    //充电站类型
    public ObservableField<String> stationType = new ObservableField<>();
    //价格
    public ObservableField<String> price = new ObservableField<>();

    //直流桩使用个数
    public ObservableField<String> fastChargeNum = new ObservableField<>();
    //直流桩总个数
    public ObservableField<String> fastChargeTotalNum = new ObservableField<>();
    //交流桩使用个数
    public ObservableField<String> slowChargeNum = new ObservableField<>();
    //交流桩总个数
    public ObservableField<String> slowChargeTotalNum = new ObservableField<>();
    //定位当前位置
    public ObservableField<LatLng> currentLatLng = new ObservableField<>();
    //充电费用
    public final ObservableField<List<String>> electricityFee = new ObservableField<>();
    //设备功率
    public ObservableField<String> equipmentPower = new ObservableField<>("0");

    /**
     * One formatter per row, always giving two decimals for the kilometer distance.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public HomeListItemViewModel(@NonNull HomeListViewModel viewModel, @NonNull ChargingStation.DataBean entity, LatLng curLatLng) {
        super(viewModel);
        this.entity.set(entity);
        this.currentLatLng.set(curLatLng);
        // 计算距离
        double calculateLineDistance = AMapUtils.calculateLineDistance(currentLatLng.get(), new LatLng(entity.latitude, entity.longitude));
        // calculateLineDistance gives meters, so dividing by 1000 and formatting with df turns
        // 2500 m into "2.50km".
        distance.set(df.format(calculateLineDistance / 1000) + "km");
        //UI显示
        if (entity.stationType == 1) {
            stationType.set("公共桩");
        } else if (entity.stationType == 50) {
            stationType.set("个人桩");
        } else if (entity.stationType == 100) {
            stationType.set("专用桩");
        } else {
            stationType.set("其他桩");
        }
        fastChargeNum.set(String.valueOf(entity.fastChargeNum));
        fastChargeTotalNum.set(String.valueOf(entity.fastChargeTotalNum));
        slowChargeNum.set(String.valueOf(entity.slowChargeNum));
        slowChargeTotalNum.set(String.valueOf(entity.slowChargeTotalNum));
        electricityFee.set(entity.electricityFee);
        // Same price rules as HomeDialogViewModel.onCreate: a lone untimed entry is the price
        // itself, a lone timed entry gives its text from index 12, and with several entries the
        // first window containing the current time wins. The 24-hour flag is not set here;
        // HomeListAdapter sets the row badge.
        if (EmptyUtils.isNotEmpty(electricityFee.get())) {
            if (electricityFee.get().size() == 1) {
                if (electricityFee.get().get(0).contains(":")) {
                    price.set(electricityFee.get().get(0).substring(12));
                } else {
                    price.set(electricityFee.get().get(0));
                }
            } else {
                String currentDateHHMM = DateTimeUtil.getCurrentDateHHMM();
                for (int i = 0; i < electricityFee.get().size(); i++) {
                    String electriFee = electricityFee.get().get(i);
                    // If no window matches, or the list is null or empty, price keeps its initial
                    // null.
                    if (DateTimeUtil.isEffectiveDate(currentDateHHMM, electriFee.substring(0, 5), electriFee.substring(6, 11))) {
                        price.set(electricityFee.get().get(i).substring(12));
                        break;
                    }
                }
            }
        }
    }

    //充电站item点击跳转详情事件
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only the stationId goes to the server; everything else the detail screen gets comes
            // from this row.
            queryChargeStationDetail(entity.get().stationId);
        }
    });


    /**
     * 查询充电站详情
     *
     * @param stationId 充电站ID
     */
    public void queryChargeStationDetail(String stationId) {
        // The request is tied to the parent's lifecycle provider and opens the parent's loading
        // dialog on subscribe; both the success and the failure handler close it again.
        RetrofitClient.getInstance().create(ApiService.class).
                queryChargeStationDetail(stationId).compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).
                compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> viewModel.showDialog())
                .subscribe(chargingStationDetail -> queryChargeStationDetailSuccess(chargingStationDetail), throwable -> queryChargeStationDetailFailed((ResponseThrowable) throwable));
    }

    /**
     * 请求成功后跳转充电站详情页面
     *
     * @param chargingStationDetail 请求成功后返回的信息
     */
    public void queryChargeStationDetailSuccess(ChargingStationDetail chargingStationDetail) {
        viewModel.dismissDialog();
        // There are three outcomes: a server-side error shows errMsg, an ok reply with no object
        // shows 无该充电站信息, and only an ok reply with an object opens the detail screen.
        if (chargingStationDetail.isOk()) {
            if (EmptyUtils.isNotEmpty(chargingStationDetail.object)) {
                Bundle bundle = new Bundle();
                // Keys match HomeDialogViewModel.details, so the detail screen reads both routes
                // alike; stationId comes from this row, not from the reply.
                bundle.putSerializable("chargingStationDetail", chargingStationDetail.object);
                bundle.putString("stationId", entity.get().stationId);
                bundle.putString("distance", distance.get());
                bundle.putParcelable("currentLatLng", currentLatLng.get());
                bundle.putString("stationType", stationType.get());
                viewModel.startActivity(ChargingStationsDetailsActivity.class, bundle);
            } else {
                ToastUtils.showShort("无该充电站信息");
            }
        } else {
            ToastUtils.showShort(chargingStationDetail.errMsg);
        }
    }

    private void queryChargeStationDetailFailed(ResponseThrowable responseThrowable) {
        // A failure closes the dialog opened in doOnSubscribe and shows the error's message;
        // nothing is retried.
        viewModel.dismissDialog();
        ToastUtils.showShort(responseThrowable.message);
    }
}
