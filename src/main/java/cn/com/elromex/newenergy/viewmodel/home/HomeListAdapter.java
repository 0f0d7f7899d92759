/*
 * Binds each station row through the base adapter, then sets that row's 24-hour badge from the
 * item's fee list using HomeDialogViewModel.isOpenAllDay.
 */
package cn.com.elromex.newenergy.viewmodel.home;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.elromex.newenergy.databinding.ItemChargingStationBinding;
import cn.com.elromex.newenergy.entity.ChargingStation;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Description:充电站列表adpater
 */
public class HomeListAdapter extends BindingRecyclerViewAdapter<HomeListItemViewModel> {


    public ObservableField<ChargingStation.DataBean> entity = new ObservableField<>();

    //充电费用
    public final ObservableField<List<String>> electricityFee = new ObservableField<>();

    /**
     * @param binding
     * @param variableId
     * @param layoutRes
     * @param position
     * @param adapterViewModel 给 item 布局绑定的数据
     */
    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, HomeListItemViewModel adapterViewModel) {
        // The base call binds the item view model to the layout first; the badge visibility below
        // is then set directly on the view.
        super.onBindBinding(binding, variableId, layoutRes, position, adapterViewModel);
        // The cast holds because HomeListViewModel binds every item to item_charging_station.
        ItemChargingStationBinding itemChargingStationBinding = (ItemChargingStationBinding) binding;
        // entity and electricityFee are reused on every bind, so after any bind they hold the
        // values of the row bound last, not those of a particular row.
        entity = adapterViewModel.entity;

        //UI显示
        electricityFee.set(entity.get().electricityFee);
        // The all-day rule of HomeDialogViewModel. A null or empty list hides tvOpenAllDay.
        if (EmptyUtils.isNotEmpty(electricityFee.get())) {
            itemChargingStationBinding.tvOpenAllDay.setVisibility(HomeDialogViewModel.isOpenAllDay(electricityFee.get()) ? View.VISIBLE : View.GONE);
        } else {
            itemChargingStationBinding.tvOpenAllDay.setVisibility(View.GONE);
        }
    }

}
