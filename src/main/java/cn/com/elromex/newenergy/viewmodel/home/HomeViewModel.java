/*
 * Holds two flags for the home screen's "more" switch and vehicle chooser, each flipped by a bound
 * command so the view sees a change on every tap.
 */
package cn.com.elromex.newenergy.viewmodel.home;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Both flags start true and each tap flips one, so the first tap makes it false and later taps
     * alternate.
     */
    public BindingCommand more = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.pSwitchObservable.set(!uc.pSwitchObservable.get());
        }
    });
    public BindingCommand chooseVehicle = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.isChooseVehicle.set(!uc.isChooseVehicle.get());
        }
    });

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        //“更多”点击切换观察者
        public ObservableBoolean pSwitchObservable = new ObservableBoolean(true);
        //选择车辆点击切换观察者
        public ObservableBoolean isChooseVehicle = new ObservableBoolean(true);
    }
}
