/*
 * Backs the login entry screen: one command opens registration, and three others record the chosen
 * third-party login in toThirdPartyLogin.
 */
package cn.com.elromex.newenergy.viewmodel.me.account.login;

import android.app.Application;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.ui.me.account.register.RegisterActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class LoginViewModel extends BaseViewModel {
    //第三方登录
    public ObservableInt toThirdPartyLogin = new ObservableInt(0);

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    //注册
    public BindingCommand register = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(RegisterActivity.class);
        }
    });

    //微信登录
    public BindingCommand wechat = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Codes are 0 for none, 1 WeChat, 2 QQ and 3 Weibo. ObservableInt notifies only when
            // the value changes, so tapping the same button twice in a row sends no second
            // notification.
            toThirdPartyLogin.set(1);
        }
    });

    //QQ登陆
    public BindingCommand qq = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            toThirdPartyLogin.set(2);
        }
    });

    //微博登陆
    public BindingCommand weibo = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            toThirdPartyLogin.set(3);
        }
    });
}
