/*
 * Validates the old, new and confirmed passwords typed into the form and, once they pass, posts
 * the new password to the server for the stored user id. The confirm command runs its checks in
 * order and stops at the first failure with a toast, so only a full pass reaches changeUserInfo.
 * On success the locally stored password digest is rewritten and the screen closes, so the next
 * change is compared against the new password.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changePassword;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.PasswordUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordViewModel extends ToolbarViewModel {

    public ObservableField<String> oldPwd = new ObservableField<>();
    public ObservableField<String> newPwd = new ObservableField<>();
    public ObservableField<String> confirmNewPwd = new ObservableField<>();
    /**
     * Checks run in this order: empty old password, empty new password, empty confirmation, old
     * password against the stored digest, then new password equal to the confirmation; for example
     * a correct old password with new "abc" and confirmation "abd" fails only the last check.
     */
    public BindingCommand confirm = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (EmptyUtils.isEmpty(oldPwd.get())){
                ToastUtils.showShort("请输入原密码！");
            }else if (EmptyUtils.isEmpty(newPwd.get())){
                ToastUtils.showShort("请输入新密码！");
            }else if (EmptyUtils.isEmpty(confirmNewPwd.get())){
                ToastUtils.showShort("请确认新密码！");
            }else if (!PasswordUtils.matches(oldPwd.get(), SPUtils.getInstance().getString("user_passWord"))){
                ToastUtils.showShort("原密码输入错误！");
            }else if (!newPwd.get().equals(confirmNewPwd.get())){
                ToastUtils.showShort("确认密码错误！");
            }else {
                changeUserInfo();
            }
        }
    });

    public ChangePasswordViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(CommonUtils.getString(R.string.change_password));
    }

    private void changeUserInfo() {

        JSONObject param = new JSONObject();
        try {
            param.put("id", SPUtils.getInstance().getString("user_id"));
            param.put("passWord", newPwd.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is the JSON text of param; if a put throws, the exception is only printed and
        // the body carries whatever keys were added before it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        RetrofitClient.getInstance().create(ApiService.class).changeUserInfo(body)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(this::success, t -> failed((ResponseThrowable) t));
    }

    private void success(BaseEntity baseEntity) {
        dismissDialog();
        if (baseEntity.isOk()){
            ToastUtils.showShort("修改密码成功！");
            SPUtils.getInstance().put("user_passWord", PasswordUtils.digest(newPwd.get()));
            finish();
        }else {
            ToastUtils.showShort(baseEntity.errMsg);
        }
    }

    /**
     * The cast to ResponseThrowable relies on exceptionTransformer having converted the error
     * earlier in the chain.
     */
    private void failed(ResponseThrowable e) {
        dismissDialog();
        ToastUtils.showShort(e.message);
    }
}
