/*
 * Backs the order detail screen. It holds the order bean and formatted duration that the activity
 * sets for binding, and a flag that expands or collapses the cost list. Each resume refreshes the
 * stored user profile: the request uses the saved "user_id", a successful result is written back
 * to SPUtils by saveInfo, and failures show a toast. The loading dialog opens on subscribe and is
 * closed by both result handlers.
 */
package cn.com.elromex.newenergy.ui.scanning.endCharging;

import android.app.Activity;
import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.entity.LoginEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.AppOrderBean;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.PasswordUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EndChargingViewModel extends ToolbarViewModel {

    /**
     * Assigned by EndChargingActivity.initData; not read anywhere in this class.
     */
    public Activity activity;

    public ObservableField<AppOrderBean> appOrderBean = new ObservableField<>();
    /**
     * Formatted duration text such as "2时15分", filled in by the activity.
     */
    public ObservableField<String> time = new ObservableField<>();

    /**
     * 封装一个界面发生改变的观察者
     */
    public UIChangeObservable uc = new UIChangeObservable();


    /**
     * 成本详情展开和收缩点击事件
     */
    public BindingCommand costCheckDetails = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips isShow; the activity's property callback then updates the icon and list
            // visibility.
            uc.isShow.set(!uc.isShow.get());
        }
    });

    public BindingCommand evaluation = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public EndChargingViewModel(@NonNull Application application) {
        super(application);
        setTitleText("订单详情");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen fetches the user again.
        getNewUserBean();
    }

    private void getNewUserBean(){
        // The subscription is tied to the lifecycle provider. The error handler casts to
        // ResponseThrowable, relying on exceptionTransformer to have converted the error first.
        RetrofitClient.getInstance().create(ApiService.class).getNewUserBean(SPUtils.getInstance().getString("user_id"))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable->{
                    // Paired with dismissDialog in both getNewUserBeanSuccess and failed, so the
                    // dialog closes whichever way the request ends.
                    showDialog();
                }).subscribe(this::getNewUserBeanSuccess,t -> failed((ResponseThrowable) t));
    }

    private void getNewUserBeanSuccess(LoginEntity loginEntity){
        dismissDialog();
        // When isOk is false nothing is stored and only errMsg is shown.
        if(loginEntity.isOk()){
            saveInfo(loginEntity);
        }else{
            ToastUtils.showShort(loginEntity.errMsg);
        }
    }

    private void failed(ResponseThrowable responseThrowable){
        dismissDialog();
        ToastUtils.showShort(responseThrowable.message);
    }

    private void saveInfo(LoginEntity loginEntity){
        // Token, id, name and phone number are always overwritten. The optional fields below are
        // written only when non-empty, so a previously stored value stays when the server leaves
        // one out.
        SPUtils.getInstance().put("token",loginEntity.token);
        SPUtils.getInstance().put("user_id",loginEntity.appUserBean.id);
        SPUtils.getInstance().put("user_name",loginEntity.appUserBean.name);
        SPUtils.getInstance().put("user_phoneNumber",loginEntity.appUserBean.phoneNumber);

        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.passWord)){
            // Stores the PasswordUtils.digest result of the password, not the password as
            // received.
            SPUtils.getInstance().put("user_passWord",PasswordUtils.digest(loginEntity.appUserBean.passWord));
        }

        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.userPhoto)){
            SPUtils.getInstance().put("user_Photo",loginEntity.appUserBean.userPhoto);
        }

        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.status)){
            SPUtils.getInstance().put("user_status",loginEntity.appUserBean.status);
        }

        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.registTime)){
            SPUtils.getInstance().put("user_registTime",loginEntity.appUserBean.registTime);
        }

        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.verificationCode)){
            SPUtils.getInstance().put("user_verificationCode",loginEntity.appUserBean.verificationCode);
        }

        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.userType)){
            SPUtils.getInstance().put("user_type",loginEntity.appUserBean.userType);
        }

        // Unlike the other optional fields, an empty money value is written as "0", replacing any
        // earlier stored amount.
        if(EmptyUtils.isNotEmpty(loginEntity.appUserBean.money)){
            SPUtils.getInstance().put("user_money",loginEntity.appUserBean.money);
        }else{
            SPUtils.getInstance().put("user_money","0");
        }
    }


    /**
     * Holds isShow, which starts false, so the first costCheckDetails call sets it to true.
     */
    public class UIChangeObservable {

        //是否显示列表
        public ObservableBoolean isShow = new ObservableBoolean(false);

    }
}
