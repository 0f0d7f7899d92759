/*
 * Drives a registration screen where bound fields collect phone, password and SMS code, and view
 * commands send a code, register, toggle password display or open the user agreement. Sending a
 * code checks the phone, calls the code endpoint and, on an ok reply, starts a countdown on a
 * Timer that rewrites the button text each second. Registering checks that the three fields are
 * filled, posts them as JSON, and closes the screen on an ok reply. Both requests show a progress
 * dialog on subscribe, and every result or error path dismisses it and reports through a toast.
 */
package cn.com.elromex.newenergy.viewmodel.me.account.register;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.me.account.register.UserAgreementActivity;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterViewModel extends ToolbarViewModel {
    //用户名模型
    public final ObservableField<String> phone = new ObservableField<>();
    //密码模型
    public final ObservableField<String> password = new ObservableField<>();
    //验证码模型
    public final ObservableField<String> verificationCode = new ObservableField<>();
    //验证码文字模型
    public final ObservableField<String> sendAuthCode = new ObservableField<>("获取验证码");
    /**
     * Set true when a countdown starts and back to false when it ends or the view model is
     * destroyed, always alongside sendAuthCode's text.
     */
    public final ObservableBoolean hasSendAuthCode = new ObservableBoolean(false);
    /**
     * Sent unchanged as the userType field of the registration body; nothing here changes it from
     * "1".
     */
    public final ObservableField<String> userType = new ObservableField<>("1");//用户类型

    public class UIChangeObservable {
        //显示隐藏密码开关
        public ObservableBoolean pSwitchObservable = new ObservableBoolean(false);
    }

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    //显示隐藏密码监听
    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand<>(() -> uc.pSwitchObservable.set(!uc.pSwitchObservable.get()));
    //发送短信验证码
    public BindingCommand codeOnClickCommand = new BindingCommand<>(this::getCode);
    //注册
    public BindingCommand register = new BindingCommand<>(this::addUser);
    public BindingCommand userAgreement = new BindingCommand<>(() ->
            startActivity(UserAgreementActivity.class));


    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(CommonUtils.getString(R.string.regist));
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Checks run in order, empty first and then an exact mobile-number match, so bad input
        // gets one toast and no request.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号！");
            return;
        } else if (!RegexUtils.isMobileExact(phone.get())) {
            ToastUtils.showShort("请输入正确的手机号！");
            return;
        }
        // The lifecycle binding drops the call when the view goes away, and the cast in the error
        // lambda relies on exceptionTransformer having turned the error into a ResponseThrowable.
        RetrofitClient.getInstance().create(ApiService.class).getCode(phone.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe((o) -> {
                    showDialog();
                })
                .subscribe(this::codeSuccess, t -> failed((ResponseThrowable) t));
    }

    private void codeSuccess(BaseEntity entity) {
        dismissDialog();
        // Only an ok reply starts the countdown; otherwise the server's errMsg is shown and
        // hasSendAuthCode stays as it was.
        if (entity.isOk()) {
            timeDown();
        } else {
            ToastUtils.showShort(entity.errMsg);
        }
    }

    /**
     * Kept so onDestroy can cancel the countdown; each successful code request replaces it with a
     * new Timer.
     */
    private Timer timer;

    private void timeDown() {
        hasSendAuthCode.set(true);
        // A one-element array lets the anonymous TimerTask decrement the count, since captured
        // locals must be effectively final.
        final int[] second = {60};//设置倒计时60秒
        timer = new Timer();
        // The first tick runs after 100 ms and then every 1000 ms. Ticks show "60秒" down to "0秒"
        // (61 ticks), and the 62nd tick cancels the timer and restores the original text.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (second[0] >= 0) {
                    sendAuthCode.set(second[0] + "秒");
                    second[0]--;
                } else {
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
        // Stops a running countdown so its task no longer writes to the fields, then resets the
        // text and flag; if no code was ever sent there is no timer to cancel.
        if (timer != null) {
            timer.cancel();
            hasSendAuthCode.set(false);
            sendAuthCode.set("获取验证码");
        }
        super.onDestroy();
    }

    private void addUser() {
        // Only presence is checked here; the phone format is validated only when a code is
        // requested.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入密码");
            return;
        } else if (TextUtils.isEmpty(verificationCode.get())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userType", userType.get());
            jsonObject.put("phoneNumber", phone.get());
            jsonObject.put("passWord", password.get());
            jsonObject.put("verificationCode", verificationCode.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class).addAppUser(body)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe((o) -> {
                    showDialog();
                })
                .subscribe(this::success, t -> failed((ResponseThrowable) t));
    }

    /**
     * The server message is toasted on both ok and failed replies; only an ok reply closes the
     * screen.
     */
    private void success(BaseEntity entity) {
        dismissDialog();
        ToastUtils.showShort(entity.errMsg);
        if (entity.isOk()) {
            finish();
        }
    }

    /**
     * Shared error path for both requests: it closes the dialog opened in doOnSubscribe and shows
     * the converted error message.
     */
    private void failed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }
}
