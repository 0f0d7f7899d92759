/*
 * Saves a new nickname. The toolbar's right-hand save command checks userName, and only when it is
 * non-empty and differs from oldUserName does changeUserInfo send the stored id and the name as
 * JSON. On an accepted reply the name is written to the "user_name" preference and the screen
 * finishes, so MyInfoViewModel picks it up in onResume; failures only show a toast.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changeName;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.utils.EmptyUtils;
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

public class ChangeNameViewModel extends ToolbarViewModel {
    /**
     * Set by ChangeNameActivity.initData from the same preference; while it is null, any non-empty
     * name counts as changed, because equals(null) is false.
     */
    public String oldUserName;
    /**
     * Read from preferences once, when the view model is built; the activity copies it into the
     * edit box.
     */
    public final ObservableField<String> userName = new ObservableField<>(SPUtils.getInstance().getString("user_name"));

    public ChangeNameViewModel(@NonNull Application application) {
        super(application);

        setTitleText("更改昵称");
        setRightTextVisible(View.VISIBLE);
        setRightText("保存");
    }

    @Override
    public BindingCommand rightTextOnClick() {
        return new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {

                if (EmptyUtils.isEmpty(userName.get())) {
                    ToastUtils.showShort("请输入昵称！");
                } else {
                    // Unchanged names send nothing: with oldUserName "Amy", tapping save on "Amy"
                    // does nothing, while "Bob" starts the request.
                    if (!userName.get().equals(oldUserName)) {
                        changeUserInfo();
                    }
                }
            }
        });
    }

    /**
     * 修改个人信息
     */
    private void changeUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", SPUtils.getInstance().getString("user_id"));
            object.put("name", userName.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        // Same chain as MyInfoViewModel.changeUserInfo; the cast in the error lambda relies on the
        // exception transformer having produced a ResponseThrowable.
        RetrofitClient.getInstance().create(ApiService.class)
                .changeUserInfo(body)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(this::success, t -> failed((ResponseThrowable) t));
    }

    private void success(BaseEntity entity) {
        dismissDialog();

        if (entity.isOk()) {
            // The name is stored and the screen closed only after the server accepts, so a
            // rejected name never replaces the saved one.
            ToastUtils.showShort("修改昵称成功！");
            //保存到本地
            SPUtils.getInstance().put("user_name", userName.get());
            finish();
        } else {
            ToastUtils.showShort(entity.errMsg);
        }
    }

    private void failed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }
}
