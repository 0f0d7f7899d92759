/*
 * Wraps one vehicle for a list row owned by MyVehicleViewModel. The constructor derives the speed
 * and status text and adds to the parent's chargeVehicles count. Two commands pass clicks and long
 * clicks back to that parent.
 */
package cn.com.elromex.newenergy.viewmodel.me.myVehicle;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.entity.VehicleEntity;
import cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupActivity;

import java.util.Random;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 车辆
 */
public class MyVehicleItemViewModel extends ItemViewModel<MyVehicleViewModel> {
    public ObservableField<VehicleEntity> entity = new ObservableField<>();
    public ObservableField<String> speed = new ObservableField<>("车速0hKM/h");
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<String> status = new ObservableField<>("");

    public MyVehicleItemViewModel(@NonNull MyVehicleViewModel viewModel, @NonNull VehicleEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        speed.set("车速" + entity.speed + "KM/h");
        // A stopped vehicle that is parked charging is shown as "充电中" and counted, so a
        // chargeVehicles value of "2" becomes "3". Integer.valueOf needs the parent's value to be
        // a numeric string.
        if (entity.status.equals("停止中") && entity.chargingStatus.equals("停车充电")) {
            this.status.set("充电中");
            int chargeVehicles = Integer.valueOf(viewModel.chargeVehicles.get()) + 1;
            viewModel.chargeVehicles.set(String.valueOf(chargeVehicles));
        } else {
            this.status.set(entity.status);
        }
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A source of 0 or 1 asks the parent for the working status by vin, and 2 opens
            // VehicleCheckupActivity; any other value does nothing.
            if (viewModel.source.get() == 0 || viewModel.source.get() == 1) {
                viewModel.workingStatus(entity.get().vin);
            } else if (viewModel.source.get() == 2) {
                Random random = new Random();
                // nextInt(2) yields 0 or 1, and % 3 then + 0 leaves that unchanged, so "a" carries
                // 0 or 1.
                int n = random.nextInt(2) % (2 - 0 + 1) + 0;
                Bundle bundle = new Bundle();
                bundle.putInt("a", n);
                viewModel.startActivity(VehicleCheckupActivity.class, bundle);
            }
        }
    });

    public BindingCommand itemLongClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Hands this item to the parent through LiveData; setValue must be called on the main
            // thread.
            viewModel.deleteItemLiveData.setValue(MyVehicleItemViewModel.this);
        }
    });
}
