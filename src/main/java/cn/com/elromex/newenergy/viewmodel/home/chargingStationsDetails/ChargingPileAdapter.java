/*
 * Binds each charging pile row of the station detail list. It sets the status text, colour, icon
 * and spinning animation from the pile's status code, and the type icon from its fast or slow
 * marker. The rotate animation is handed in by ChargingPileListViewModel, and one instance is
 * shared by every row in charging state.
 */
package cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ItemChargingPileBinding;
import cn.com.elromex.newenergy.entity.ChargeEquipmentEntity;
import cn.com.elromex.newenergy.utils.UIUtils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ChargingPileAdapter extends BindingRecyclerViewAdapter<ChargingPileItemViewModel> {
    /**
     * Reassigned on every bind to the item's field, so it points at the row bound last rather than
     * at any particular row.
     */
    public ObservableField<ChargeEquipmentEntity.DataBean> entity = new ObservableField<>();
    Animation rotate;

    public ChargingPileAdapter(Animation animation) {
        super();
        this.rotate = animation;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int viewType, final ChargingPileItemViewModel m) {
        super.onBindBinding(binding, bindingVariable, layoutRes, viewType, m);
        ItemChargingPileBinding b = (ItemChargingPileBinding) binding;
        entity = m.entity;
        //充电设备状态(1:空闲,2:充电中,255:故障)
        if (entity.get().equipmentStatus == 1) {
            // Status 1 shows idle text and icon and clears any animation left on a recycled row
            // that was charging.
            b.tvStatus.setText("空闲");
            b.tvStatus.setTextColor(UIUtils.getColor(R.color.text_deep_sky_blue));
            b.ivChargingPileState.setImageResource(R.drawable.charging_pile_state_free);
            b.ivChargingPileState.setAnimation(null);
        } else if (entity.get().equipmentStatus == 2) {
            b.tvStatus.setText("充电中");
            b.tvStatus.setTextColor(UIUtils.getColor(R.color.yellow));
            b.ivChargingPileState.setImageResource(R.drawable.charging_pile_state_charging);
            b.ivChargingPileState.setAnimation(rotate);
            b.ivChargingPileState.startAnimation(rotate);
        } else if (entity.get().equipmentStatus == 255) {
            b.tvStatus.setText("故障");
            b.tvStatus.setTextColor(UIUtils.getColor(R.color.red));
            // The icon a new row starts with, so that a recycled row doesn't keep another pile's.
            b.ivChargingPileState.setImageResource(R.drawable.charging_pile_state_free);
            b.ivChargingPileState.setAnimation(null);
        }
        //快/慢充电设备
        if (entity.get().isFastOrSlowEquipment.equals("fast")) {
            // The marker is dereferenced for equals, so it must be non-null, and a value other
            // than fast or slow leaves ivType unchanged.
            b.ivType.setImageResource(R.drawable.fast_item);
        } else if (entity.get().isFastOrSlowEquipment.equals("slow")) {
            b.ivType.setImageResource(R.drawable.slow_item);
        }
    }
}
