/*
 * Service menu view model in which each bound command handles one tile tap. Charging top-up and
 * violation query open their screens through the base class's startActivity. Contact and mall taps
 * are passed to the screen by flipping a flag in uc, and the remaining commands only show the same
 * short toast. Flipping makes every tap a real change, because an observable boolean notifies only
 * when its value differs.
 */
package cn.com.elromex.newenergy.viewmodel.service;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpActivity;
import cn.com.elromex.newenergy.ui.service.violationQuery.ViolationQueryActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ServiceViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();

    public ServiceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 我的充电储值
     */
    public BindingCommand topUp = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(TopUpActivity.class);
        }
    });

    public BindingCommand pileEnjoy = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });

    public BindingCommand contactUs = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The view model does not dial; it only signals and leaves the phone call to whoever
            // observes callPhone.
            uc.callPhone.set(!uc.callPhone.get());
        }
    });

    public BindingCommand maintenance = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    public BindingCommand emergencyRescue = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    public BindingCommand illegal = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(ViolationQueryActivity.class);
        }
    });
    public BindingCommand mall = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same signalling pattern as contactUs: opening the mall is left to the observer of
            // isToMall.
            uc.isToMall.set(!uc.isToMall.get());
        }
    });
    public BindingCommand insurance = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });

    public BindingCommand chargingPlanning = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });




    /**
     * Both flags start false and only their changes matter, so an observer registered after a tap
     * does not see that tap.
     */
    public class UIChangeObservable{
        public ObservableBoolean callPhone = new ObservableBoolean(false);
        public ObservableBoolean isToMall = new ObservableBoolean(false);
    }

}
