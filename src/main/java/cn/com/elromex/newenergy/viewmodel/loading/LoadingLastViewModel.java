/*
 * Holds one command that stores APP_FIRST_START as false in shared preferences, opens
 * LoginActivity and finishes the current screen.
 */
package cn.com.elromex.newenergy.viewmodel.loading;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.ui.me.account.login.LoginActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

public class LoadingLastViewModel extends BaseViewModel {

    public BindingCommand entryClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            SPUtils.getInstance().put("APP_FIRST_START",false);
            startActivity(LoginActivity.class);
            // Finishing after startActivity takes this screen off the back stack, so pressing Back
            // from login does not return here.
            finish();
        }
    });

    public LoadingLastViewModel(@NonNull Application application){
        super(application);
    }


}
