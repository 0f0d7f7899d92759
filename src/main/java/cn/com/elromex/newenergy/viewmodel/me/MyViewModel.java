/*
 * Drives the user profile screen. Each onResume fills three observable fields (name, masked phone
 * and balance) from shared preferences. It then asks the server for the current user record,
 * stores it, and fills the same fields again from the new values. Shared preferences are the only
 * state passed between the request handler, saveInfo and the fields, so saveInfo must run before
 * the fields are re-read. The other members are click commands that open a related activity or
 * show a toast.
 */
package cn.com.elromex.newenergy.viewmodel.me;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.entity.LoginEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.me.InviteFriends.InviteFriendsActivity;
import cn.com.elromex.newenergy.ui.me.aboutUs.AboutUsActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.integral.MyIntegralActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.MyInfoActivity;
import cn.com.elromex.newenergy.ui.me.myOrder.MyOrderActivity;
import cn.com.elromex.newenergy.ui.me.myVehicle.MyVehicleActivity;
import cn.com.elromex.newenergy.ui.me.set.SetActivity;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.PasswordUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyViewModel extends BaseViewModel {

    public final ObservableField<String> userName = new ObservableField<>();
    /**
     * Filled at construction from the stored number, so the phone shows masked even before the
     * first onResume.
     */
    public final ObservableField<String> phoneNumber = new ObservableField<>(Phone(SPUtils.getInstance().getString("user_phoneNumber")));
    public final ObservableField<String> money = new ObservableField<>();

    /**
     * Masks the middle digits: "12345678901" keeps indices 0–2 and 7–10 and becomes "123 ****
     * 8901". A null value or anything shorter than 11 characters comes back unchanged. Characters
     * past index 10 are dropped.
     */
    public String Phone(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + " **** " + phone.substring(7, 11);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows cached values at once, before any network reply arrives.
        userName.set(SPUtils.getInstance().getString("user_name"));
        phoneNumber.set(Phone(SPUtils.getInstance().getString("user_phoneNumber")));
        money.set(SPUtils.getInstance().getString("user_money"));
        // Sends a new request on every resume, and a successful reply overwrites the same three
        // fields.
        getNewUserBean();
    }

    public MyViewModel(@NonNull Application mApplication) {
        super(mApplication);
    }

    /**
     * Opens the same BalanceActivity as myBalanceOnClickCommand.
     */
    public BindingCommand myAccountBindingClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(BalanceActivity.class);
        }
    });

    public BindingCommand myHeadInfoBindingClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MyInfoActivity.class);
        }
    });

    /**
     * 我的车辆
     */
    public BindingCommand myVehicle = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("source", 0);
            startActivity(MyVehicleActivity.class, bundle);
        }
    });
    /**
     * 邀请朋友
     */
    public BindingCommand inviteFriends = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(InviteFriendsActivity.class);
        }
    });
    /**
     * 充值记录
     */
    public BindingCommand rechargeRecord = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MyOrderActivity.class);
        }
    });


    /**
     * 关于我们
     */
    public BindingCommand aboutUs = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutUsActivity.class);
        }
    });
    /**
     * 我的余额
     */
    public BindingCommand myBalanceOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(BalanceActivity.class);
        }
    });
    /**
     * 我的积分
     */
    public BindingCommand myIntegral = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MyIntegralActivity.class);
        }
    });
    /**
     * 我的代金券
     */
    public BindingCommand vouchers = new BindingCommand(new BindingAction() {
        // Like coupons, myCollection, integralMall and helpCenter below, this command only shows
        // the same toast and opens nothing.
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    /**
     * 优惠劵
     */
    public BindingCommand coupons = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    /**
     * 我的收藏
     */
    public BindingCommand myCollection = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    /**
     * 积分商城
     */
    public BindingCommand integralMall = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    /**
     * 帮助中心
     */
    public BindingCommand helpCenter = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    /**
     * 设置
     */
    public BindingCommand setUp = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SetActivity.class);
        }
    });


    //获取最新的用户信息
    private void getNewUserBean() {
        // Looks up the user by the stored user_id. The transformers tie the request to the
        // lifecycle provider, set its threads and map errors. The error lambda casts to
        // ResponseThrowable, so it relies on exceptionTransformer handing errors on in that type.
        RetrofitClient.getInstance().create(ApiService.class).getNewUserBean(SPUtils.getInstance().getString("user_id"))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(this::getNewUserBeanSuccess, t -> failed((ResponseThrowable) t));
    }

    /**
     * On an ok reply, the new record is saved first and the fields are then read back from
     * preferences. The fields therefore show exactly what saveInfo stored, including a "0" balance
     * when none was sent. Otherwise errMsg is toasted and the fields keep their cached values.
     */
    private void getNewUserBeanSuccess(LoginEntity entity) {
        if (entity.isOk()) {
            saveInfo(entity);
            userName.set(SPUtils.getInstance().getString("user_name"));
            phoneNumber.set(Phone(SPUtils.getInstance().getString("user_phoneNumber")));
            money.set(SPUtils.getInstance().getString("user_money"));
        } else {
            ToastUtils.showShort(entity.errMsg);
        }
    }

    /**
     * Only toasts the error message; the fields keep whatever onResume last set.
     */
    private void failed(ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
    }

    //保存用户信息
    private void saveInfo(LoginEntity entity) {
        // Token, id, name and phone are written even when empty. appUserBean must be non-null
        // here, or the first access throws NullPointerException.
        SPUtils.getInstance().put("token", entity.token);
        SPUtils.getInstance().put("user_id", entity.appUserBean.id);
        SPUtils.getInstance().put("user_name", entity.appUserBean.name);
        SPUtils.getInstance().put("user_phoneNumber", entity.appUserBean.phoneNumber);
        // The password is kept here only as the output of PasswordUtils.digest, and an empty value
        // leaves any earlier stored digest as it was.
        if (EmptyUtils.isNotEmpty(entity.appUserBean.passWord))
            SPUtils.getInstance().put("user_passWord", PasswordUtils.digest(entity.appUserBean.passWord));
        // For these optional fields an empty value skips the write, so the previously stored value
        // stays.
        if (EmptyUtils.isNotEmpty(entity.appUserBean.userPhoto))
            SPUtils.getInstance().put("user_Photo", entity.appUserBean.userPhoto);
        if (EmptyUtils.isNotEmpty(entity.appUserBean.status))
            SPUtils.getInstance().put("user_status", entity.appUserBean.status);
        if (EmptyUtils.isNotEmpty(entity.appUserBean.registTime))
            SPUtils.getInstance().put("user_registTime", entity.appUserBean.registTime);
        if (EmptyUtils.isNotEmpty(entity.appUserBean.verificationCode))
            SPUtils.getInstance().put("user_verificationCode", entity.appUserBean.verificationCode);
        if (EmptyUtils.isNotEmpty(entity.appUserBean.userType))
            SPUtils.getInstance().put("user_type", entity.appUserBean.userType);
        // Balance is handled differently: an empty value is stored as "0", so user_money is
        // written on every save.
        if (EmptyUtils.isNotEmpty(entity.appUserBean.money))
            SPUtils.getInstance().put("user_money", entity.appUserBean.money);
        else SPUtils.getInstance().put("user_money", "0");
    }

}
