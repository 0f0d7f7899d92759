/*
 * Wraps one charging pile bean for its list row, keeping the bean for the adapter and its power as
 * display text.
 */
package cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.entity.ChargeEquipmentEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ChargingPileItemViewModel extends ItemViewModel<ChargingPileListViewModel> {
    //充电设备实体类
    public ObservableField<ChargeEquipmentEntity.DataBean> entity = new ObservableField<>();
    //充电设备功率
    public ObservableField<String> equipmentPower = new ObservableField<>();

    public ChargingPileItemViewModel(@NonNull ChargingPileListViewModel viewModel, @NonNull ChargeEquipmentEntity.DataBean bean) {
        super(viewModel);
        this.entity.set(bean);
        // String.valueOf turns the power into text once at construction, so later changes to the
        // bean do not reach equipmentPower.
        equipmentPower.set(String.valueOf(bean.equipmentPower));
    }
}
