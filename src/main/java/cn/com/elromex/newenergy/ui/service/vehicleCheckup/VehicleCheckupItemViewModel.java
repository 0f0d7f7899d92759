/*
 * Wraps one checkup entry in an observable field, so each result row binds to its own item view
 * model, which is tied to the owning VehicleCheckupViewModel.
 */
package cn.com.elromex.newenergy.ui.service.vehicleCheckup;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * 故障码列表
 */
public class VehicleCheckupItemViewModel extends ItemViewModel<VehicleCheckupViewModel> {
    public ObservableField<testBean> entity = new ObservableField<>();
    public VehicleCheckupItemViewModel(@NonNull VehicleCheckupViewModel viewModel, @NonNull testBean entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
