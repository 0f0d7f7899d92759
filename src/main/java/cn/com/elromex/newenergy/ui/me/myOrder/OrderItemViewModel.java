/*
 * Backs one row of the order list; the constructor copies display values from an OrderInfoEntity
 * and substitutes dashes for an empty station name, amount or charge value. Tapping the row routes
 * by status and type: status 4 only shows a settling message, type 1 reopens the live charging
 * screen, and type 2 queries the finished bill from the server before opening the end-of-charge
 * screen. Requests, dialogs and navigation go through the owning OrderViewModel.
 */
package cn.com.elromex.newenergy.ui.me.myOrder;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.scanning.charging.ChargingActivity;
import cn.com.elromex.newenergy.ui.scanning.endCharging.EndChargingActivity;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.BillEntity;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderItemViewModel extends ItemViewModel<OrderViewModel> {

    public ObservableField<OrderInfoEntity> entity = new ObservableField<>();

    public ObservableField<Integer> type = new ObservableField<>();
    public ObservableField<Integer> status = new ObservableField<>();

    public ObservableField<String> chargingData = new ObservableField<>();
    public ObservableField<String> chargingStationName = new ObservableField<>();
    public ObservableField<String> actualMonetary = new ObservableField<>();
    public ObservableField<String> allSoc = new ObservableField<>();

    /**
     * Status is checked before type, so a row with status 4 and type 1 shows the settling toast
     * and never opens the charging screen; any type other than 1 or 2 does nothing.
     */
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Integer.valueOf throws on null or non-numeric status or type text.
            if (Integer.valueOf(entity.get().status) == 4){
                ToastUtils.showShort("后台结算中，请稍后...");
            }else if (Integer.valueOf(entity.get().type) == 1){
                Bundle bundle = new Bundle();
                bundle.putString("StartChargeSeq", entity.get().id);
                bundle.putString("OperatorId", entity.get().operatorId);
                bundle.putString("ConnectorID", entity.get().gunHead);
                // An order without a recorded start time falls back to its creation time, so the
                // time key is set in both branches.
                if (EmptyUtils.isNotEmpty(entity.get().startTime)){
                    bundle.putString("time", entity.get().startTime);
                }else {
                    bundle.putString("time", entity.get().productTime);
                }
                viewModel.startActivity(ChargingActivity.class, bundle);
            }else if (Integer.valueOf(entity.get().type) == 2){
                queryResultOrder();

            }
        }
    });

    public OrderItemViewModel(@NonNull OrderViewModel viewModel, @NonNull OrderInfoEntity entity) {
        super(viewModel);
        this.entity.set(entity);

        // Parsing here as well as in itemClick means a row with bad type or status text fails at
        // construction, before it is ever shown.
        type.set(Integer.valueOf(entity.type));
        status.set(Integer.valueOf(entity.status));

        // Keeps the first ten characters of productTime; the value must be at least that long, or
        // substring throws.
        chargingData.set(entity.productTime.substring(0,10));
        if (EmptyUtils.isEmpty(entity.stationName)){
            chargingStationName.set("----");
        }else {
            chargingStationName.set(entity.stationName);
        }
        if (EmptyUtils.isEmpty(entity.actualMonetary)){
            actualMonetary.set("--");
        }else {
            actualMonetary.set(entity.actualMonetary);
        }
        if (EmptyUtils.isEmpty(entity.allSoc)){
            allSoc.set("--");
        }else {
            allSoc.set(entity.allSoc);
        }

    }

    /**
     * Sends the order's charge sequence id, operator id and connector as a JSON string rather than
     * a RequestBody, and shows the owning view model's dialog while it waits.
     */
    public void queryResultOrder(){

        JSONObject param = new JSONObject();
        try {
            param.put("StartChargeSeq", entity.get().id);
            param.put("OperatorId", entity.get().operatorId);
            param.put("ConnectorID", entity.get().gunHead);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class).queryResultOrder(param.toString())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> viewModel.showDialog())
                .subscribe(this::queryResultOrderSuccess, t -> queryResultOrderFailed((ResponseThrowable) t));

    }
    private void queryResultOrderSuccess(BillEntity billResultEntity) {
        viewModel.dismissDialog();
        // Only an ok response opens EndChargingActivity, passing the bill's object under the
        // "data" key; otherwise the server's error message is shown.
        if (billResultEntity.isOk()){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",billResultEntity.object);
            viewModel.startActivity(EndChargingActivity.class, bundle);
        }else {
            ToastUtils.showShort(billResultEntity.errMsg);
        }
    }

    private void queryResultOrderFailed(ResponseThrowable e) {
        viewModel.dismissDialog();
        ToastUtils.showShort(e.message);
    }
}
