/*
 * Backs the points screen. It sets the toolbar title on creation, exposes the stored registration
 * time for the layout, and offers a points-mall command that only shows a not-yet-available toast.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.integral;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyIntegralViewModel extends ToolbarViewModel {
    /**
     * Read once when the view model is constructed, so a later change to user_registTime does not
     * show on this screen.
     */
    public final ObservableField<String> registeredTime = new ObservableField<>(SPUtils.getInstance().getString("user_registTime"));

    public MyIntegralViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("我的积分");

    }

    public BindingCommand integralMall = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
}
