/*
 * Drives phone-number login with an SMS verification code. getCode validates the number and
 * requests a code. On an ok reply it starts a one-minute countdown that updates the button label
 * sendAuthCode and the hasSendAuthCode flag. login sends the number and code to confirmCode; an ok
 * LoginEntity is stored in shared preferences, then MainActivity opens and this screen closes.
 * Both requests use the same Rx chain, show a dialog on subscribe and send errors to failed, while
 * onDestroy stops any running countdown.
 */
package cn.com.elromex.newenergy.viewmodel.me.account.login;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.entity.LoginEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.PasswordUtils;

import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MobilePhoneLoginViewModel extends BaseViewModel {
    /**
     * Created anew by each timeDown and cancelled either by the countdown itself or by onDestroy;
     * null until a code is first sent.
     */
    private Timer timer;

    /**
     * Prefilled with the phone number saved at the last login; verificationCode starts null, which
     * TextUtils.isEmpty treats as empty.
     */
    public final ObservableField<String> phone = new ObservableField<>(SPUtils.getInstance().getString("user_phoneNumber"));
    public final ObservableField<String> verificationCode = new ObservableField<>();
    public final ObservableField<String> sendAuthCode = new ObservableField<>("获取验证码");
    public final ObservableBoolean hasSendAuthCode = new ObservableBoolean(false);

    public MobilePhoneLoginViewModel(@NonNull Application application) {
        super(application);
    }
    public BindingCommand loginOnClickCommand = new BindingCommand<>(this::login);
    public BindingCommand codeOnClickCommand = new BindingCommand<>(this::getCode);

    private void getCode(){
        if(TextUtils.isEmpty(phone.get())){
            ToastUtils.showShort("请输入手机号！");
            return;
        }

        // Only the code request checks the number's format; login checks only that both fields are
        // non-empty.
        if(!RegexUtils.isMobileExact(phone.get())){
            ToastUtils.showShort("请输入正确的手机号！");
            return;
        }

        // exceptionTransformer turns errors into ResponseThrowable, which the cast in the error
        // handler relies on; bindToLifecycle ties the request to the view's lifecycle.
        RetrofitClient.getInstance().create(ApiService.class).getCode(phone.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable ->
                        showDialog())
                .subscribe(this::codeSuccess,
                        t -> failed((ResponseThrowable) t));
    }
    private void codeSuccess(BaseEntity baseEntity){
        dismissDialog();
        // Only an ok reply starts the countdown; otherwise the server's errMsg is shown.
        if(baseEntity.isOk()){
            timeDown();
        }else {
            ToastUtils.showShort(baseEntity.errMsg);
        }
    }
    private void timeDown(){
        hasSendAuthCode.set(true);
        // A one-element array lets the anonymous TimerTask change the counter while the captured
        // variable stays final.
        final int[] second = {60};
        timer = new Timer();
        // The first tick comes after 100 ms, then one each second on the Timer's own thread.
        // Labels run from 60秒 down to 0秒 over 61 ticks. The next tick, with the counter at -1,
        // comes about 61 seconds in; it cancels the timer and restores the original label.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(second[0] >=0){
                    sendAuthCode.set(second[0]+"秒");
                    second[0]--;
                }else{
                    timer.cancel();
                    Looper.prepare();
                    hasSendAuthCode.set(false);
                    sendAuthCode.set("获取验证码");
                }
            }
        }, 100, 1000);
    }

    @Override
    public void onDestroy() {
        // Null means no code was ever sent; otherwise the timer is stopped so it stops updating
        // fields after the screen is gone.
        if (timer != null) {
            timer.cancel();
            hasSendAuthCode.set(false);
            sendAuthCode.set("获取验证码");
        }
        super.onDestroy();
    }

    //登录
    private void login(){
        if(TextUtils.isEmpty(phone.get())){
            ToastUtils.showShort("请输入手机号！");
            return;
        }
        if(TextUtils.isEmpty(verificationCode.get())){
            ToastUtils.showShort("请输入验证码！");
            return;
        }

        // Same pipeline as getCode, so errors here also reach failed, which dismisses the dialog.
        RetrofitClient.getInstance().create(ApiService.class).confirmCode(phone.get(), verificationCode.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable ->
                        showDialog())
                .subscribe(this::confirmCodeSuccess,
                        t -> failed((ResponseThrowable) t));
    }
    private void confirmCodeSuccess(LoginEntity loginEntity){
        dismissDialog();
        if(loginEntity.isOk()){
            // Saving precedes navigation so the session data is written before MainActivity
            // starts; finish then closes this screen.
            saveInfo(loginEntity);
            startActivity(MainActivity.class);
            finish();
        }else {
            ToastUtils.showShort(loginEntity.errMsg);
        }
    }
    private void saveInfo(LoginEntity loginEntity){
        // Clearing first removes every key of a previous session, so optional fields missing from
        // this response keep no old values; money defaults to "0".
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("APP_FIRST_START", false);
        SPUtils.getInstance().put("token", loginEntity.token);
        SPUtils.getInstance().put("user_id", loginEntity.appUserBean.id);
        SPUtils.getInstance().put("user_name", loginEntity.appUserBean.name);
        SPUtils.getInstance().put("user_phoneNumber", loginEntity.appUserBean.phoneNumber);
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.passWord)){
            SPUtils.getInstance().put("user_passWord", PasswordUtils.digest(loginEntity.appUserBean.passWord));
        }
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.userPhoto)){
            SPUtils.getInstance().put("user_Photo", loginEntity.appUserBean.userPhoto);
        }
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.status)){
            SPUtils.getInstance().put("user_status", loginEntity.appUserBean.status);
        }
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.registTime)){
            SPUtils.getInstance().put("user_registTime", loginEntity.appUserBean.registTime);
        }
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.verificationCode)){
            SPUtils.getInstance().put("user_verificationCode", loginEntity.appUserBean.verificationCode);
        }
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.userType)){
            SPUtils.getInstance().put("user_type", loginEntity.appUserBean.userType);
        }
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.money)){
            SPUtils.getInstance().put("user_money", loginEntity.appUserBean.money);
        }else {
            SPUtils.getInstance().put("user_money", "0");
        }
    }


    /**
     * Shared error path for both requests: it hides the dialog and shows the ResponseThrowable's
     * message.
     */
    private void failed(ResponseThrowable throwable){
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }
}
