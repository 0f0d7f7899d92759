/*
 * Backs the checkup screen's toolbar and its result list. initData turns each entry into an item
 * view model held in observableList, which the bound RecyclerView shows through itemBinding and
 * adapter. The toolbar's right text only shows a "coming soon" toast.
 */
package cn.com.elromex.newenergy.ui.service.vehicleCheckup;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 故障检测
 */
public class VehicleCheckupViewModel extends ToolbarViewModel {
    public ObservableList<VehicleCheckupItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each row is bound through variable id 2 in item_vehicle_checkup. The activity's
     * initVariableId also returns 2.
     */
    public ItemBinding<VehicleCheckupItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_vehicle_checkup);
    public final BindingRecyclerViewAdapter<VehicleCheckupItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    public VehicleCheckupViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BindingCommand rightTextOnClick() {
       return new BindingCommand<>(new BindingAction() {
           @Override
           public void call() {
               ToastUtils.showShort("开发中，敬请期待...");
           }
       });
    }

    public void initData(List<testBean> list) {
        // Clearing first makes a rerun replace the earlier results instead of appending to them.
        // Each add notifies the list's observers.
        observableList.clear();
        for (int i = 0; i < list.size(); i++) {
            VehicleCheckupItemViewModel entity = new VehicleCheckupItemViewModel(this, list.get(i));
            observableList.add(entity);
        }
    }
}
