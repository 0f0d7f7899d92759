/*
 * Loads the charging piles of one station and exposes them as item view models in an observable
 * list, which the RecyclerView binding renders through ChargingPileAdapter.
 * querychargeEquipmentDetail must run first, since it builds the adapter and its animation before
 * sending the request. The reply then replaces the list contents, while errors and non-ok replies
 * only show a toast.
 */
package cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.ChargeEquipmentEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChargingPileListViewModel extends BaseViewModel {
    //充电设备列表数据集合
    public ObservableList<ChargingPileItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every item uses the item_charging_pile layout under binding variable id 2.
     */
    public ItemBinding<ChargingPileItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_charging_pile);
    public ChargingPileAdapter adapter;
    public Context context;
    Animation rotate;

    public ChargingPileListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 根据充电站id获取充电设备信息
     *
     * @param context
     * @param stationId
     */
    public void querychargeEquipmentDetail(Context context, String stationId) {
        // Each call replaces both the animation and the adapter with new instances before the
        // request starts.
        rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        adapter = new ChargingPileAdapter(rotate);
        RetrofitClient.getInstance().create(ApiService.class).querychargeEquipmentDetail(stationId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::success, t -> failed((ResponseThrowable) t));
    }

    /**
     * 根据充电站id获取充电设备信息成功
     *
     * @param model
     */
    public void success(ChargeEquipmentEntity model) {
        if (model.isOk()) {
            // Only a non-empty reply clears and rebuilds the list; an empty one keeps the previous
            // piles on screen.
            if (EmptyUtils.isNotEmpty(model.object)) {
                observableList.clear();
                for (int i = 0; i < model.object.size(); i++) {
                    ChargeEquipmentEntity.DataBean bean = model.object.get(i);
                    // Items are added one at a time after the clear, so observers of the
                    // ObservableArrayList get one insert per pile.
                    ChargingPileItemViewModel itemViewModel = new ChargingPileItemViewModel(this, bean);
                    observableList.add(itemViewModel);
                }
            }
        } else {
            ToastUtils.showShort(model.errMsg);
        }
    }

    /**
     * 根据充电站id获取充电设备信息失败
     *
     * @param ex
     */
    public void failed(ResponseThrowable ex) {
        ToastUtils.showShort(ex.message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
