/*
 * Drives the account-and-password login screen through data-bound fields and commands. login
 * checks both fields, then calls the login endpoint asynchronously through Retrofit while a dialog
 * is shown. A response with a body goes to success. On an ok result, success stores the session
 * and profile in shared preferences through saveInfo, opens MainActivity and closes this screen.
 * Every other outcome ends in a toast, and each callback dismisses the dialog first.
 */
package cn.com.elromex.newenergy.viewmodel.me.account.login;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.elromex.newenergy.entity.LoginEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.PasswordUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The username starts from the phone number saveInfo stored at the last login; the password always
 * starts empty. pSwitchObservable starts false, and each click on the visibility command flips it.
 */
public class AccountPwdLoginViewModel extends BaseViewModel {
    //uc(View Changed)
    public UIChangeObservable uc = new UIChangeObservable();
    //用户名
    public final ObservableField<String> username = new ObservableField<>(SPUtils.getInstance().getString("user_phoneNumber"));
    //用户密码
    public final ObservableField<String> password = new ObservableField<>("");
    //密码开关观察者
    public class UIChangeObservable {
        //密码开关观察者
        public ObservableBoolean pSwitchObservable = new ObservableBoolean(false);
    }

    //记住密码
    public ObservableBoolean savePassword = new ObservableBoolean(SPUtils.getInstance().getBoolean("savePassword"));

    public AccountPwdLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 密码显示开关的封装
     */
    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand<>(() -> uc.pSwitchObservable.set(!uc.pSwitchObservable.get()));

    /**
     * 登录
     */
    public BindingCommand loginOnClickCommand = new BindingCommand<>(this::login);

    /**
     * Rejects an empty or null username first, then an empty password, each with its own toast and
     * without sending any request.
     */
    private void login() {
        if(TextUtils.isEmpty(username.get())){
            ToastUtils.showShort("请输入账户名称！");
            return;
        }
        if(TextUtils.isEmpty(password.get())){
            ToastUtils.showShort("请输入账户密码！");
            return;
        }
        // 登陆
        showDialog();
        // A new Retrofit instance with a Gson converter is built on every attempt, and the reply
        // is parsed from JSON straight into LoginEntity.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://platform.example/APP/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.login(username.get(), password.get()).enqueue(new Callback<LoginEntity>() {
            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                dismissDialog();
                // Retrofit leaves the body null for a non-2xx reply, so that case reaches the else
                // branch and the toast shows the status, e.g. 登录失败：500.
                if(EmptyUtils.isNotEmpty(response)&&EmptyUtils.isNotEmpty(response.body())){
                    success(response.body());
                }else {
                    ToastUtils.showShort("登录失败：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                // Network and conversion errors land here, and the exception message is shown as
                // is.
                dismissDialog();
                ToastUtils.showShort(t.getMessage());
            }
        });
    }
    /**
     * The HTTP call worked; isOk decides whether the server accepted the credentials, otherwise
     * errMsg is shown and the screen stays open.
     */
    private void success(LoginEntity loginEntity){
        if(loginEntity.isOk()){
            // Storing precedes navigation so the token is written before MainActivity starts;
            // finish removes this screen from the back stack.
            saveInfo(loginEntity);
            startActivity(MainActivity.class);
            finish();
        }else {
            ToastUtils.showShort(loginEntity.errMsg);
        }
    }
    private void saveInfo(LoginEntity loginEntity){
        // Clearing first drops every key from a previous session, so an optional field missing
        // here is absent rather than stale.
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
        // Money always gets a key: an empty value is stored as the string "0".
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.money)){
            SPUtils.getInstance().put("user_money", loginEntity.appUserBean.money);
        }else {
            SPUtils.getInstance().put("user_money", "0");
        }
    }

}
