/*
 * Binds each vehicle row of a RecyclerView. After the base binding, it looks up an address from
 * the row's coordinates and shows it. It styles the location icon and the status label from the
 * vehicle's status text. It also marks the row whose plateNo equals lpn. lpn is set once from the
 * constructor, and when it is empty the check mark is hidden on every row.
 */
package cn.com.elromex.newenergy.viewmodel.me.myVehicle;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ItemMyVehicleBinding;
import cn.com.elromex.newenergy.entity.VehicleEntity;
import cn.com.elromex.newenergy.utils.AddressUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.UIUtils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class MyVehicleAdapter extends BindingRecyclerViewAdapter<MyVehicleItemViewModel> {
    /**
     * Replaced by each bound item's field in onBindBinding, so it refers to the most recently
     * bound row, not to a fixed vehicle.
     */
    public ObservableField<VehicleEntity> entity = new ObservableField<>();
    public ObservableField<String> lpn = new ObservableField<>("");

    /**
     * Passed to AddressUtils for the address lookup on each bind.
     */
    public Context context;

    public MyVehicleAdapter(Context context, String plateNo) {
        super();
        this.context = context;
        lpn.set(plateNo);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, MyVehicleItemViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        ItemMyVehicleBinding itemMyVehicleBinding = (ItemMyVehicleBinding) binding;
        // The field is reassigned, not copied into, so every later read in this method sees this
        // row's entity.
        this.entity = item.entity;
        //地址展示
        AddressUtils.getAddress(context, entity.get().latitude,
                entity.get().longitude, itemMyVehicleBinding.tvAddress);

        //状态样式
        if (entity.get().status.equals("行驶中")) {
            itemMyVehicleBinding.ivAddress.setImageResource(R.drawable.navigation_driving);
            itemMyVehicleBinding.tvStatus.setBackgroundResource(R.drawable.bg_vehicle_status_1);
            itemMyVehicleBinding.tvStatus.setTextColor(UIUtils.getColor(R.color.text_deep_sky_blue));
        } else if (entity.get().status.equals("充电中")) {
            itemMyVehicleBinding.ivAddress.setImageResource(R.drawable.navigation_charging);
            itemMyVehicleBinding.tvStatus.setBackgroundResource(R.drawable.bg_vehicle_status_2);
            itemMyVehicleBinding.tvStatus.setTextColor(UIUtils.getColor(R.color.green));
        } else if (entity.get().status.equals("离线中")) {
            itemMyVehicleBinding.ivAddress.setImageResource(R.drawable.navigation_offline);
            itemMyVehicleBinding.tvStatus.setBackgroundResource(R.drawable.bg_vehicle_status_3);
            itemMyVehicleBinding.tvStatus.setTextColor(UIUtils.getColor(R.color.text_6));
        } else if (entity.get().status.equals("停止中")) {
            if (entity.get().chargingStatus.equals("停车充电")) {
                itemMyVehicleBinding.ivAddress.setImageResource(R.drawable.navigation_charging);
                itemMyVehicleBinding.tvStatus.setBackgroundResource(R.drawable.bg_vehicle_status_2);
                itemMyVehicleBinding.tvStatus.setTextColor(UIUtils.getColor(R.color.green));
            } else {
                itemMyVehicleBinding.ivAddress.setImageResource(R.drawable.navigation_stop);
                itemMyVehicleBinding.tvStatus.setBackgroundResource(R.drawable.bg_vehicle_status_4);
                itemMyVehicleBinding.tvStatus.setTextColor(UIUtils.getColor(R.color.red_dft));
            }
        }

        // With lpn "X", the row whose plateNo is "X" shows btn_radio_on and all other rows show
        // rb_nomal. With lpn empty, no row shows the icon.
        if (EmptyUtils.isEmpty(lpn.get())) {
            itemMyVehicleBinding.ivCheck.setVisibility(View.GONE);
        } else {
            itemMyVehicleBinding.ivCheck.setVisibility(View.VISIBLE);
            if (entity.get().plateNo.equals(lpn.get())) {
                itemMyVehicleBinding.ivCheck.setImageResource(R.drawable.btn_radio_on);
            } else {
                itemMyVehicleBinding.ivCheck.setImageResource(R.drawable.rb_nomal);
            }
        }
    }
}
