/*
 * Backs the personal-info screen. Bound commands either open the nickname and password screens or
 * flip flags in uc that the view watches. The view passes a local image path to uploadPhoto, which
 * posts the file, stores the returned web path in preferences, flips uploadPhotoSuccess and then
 * sends that path with the stored user id through changeUserInfo. userName is reread on every
 * resume, so a nickname saved elsewhere shows on return.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.myInfo;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changeName.ChangeNameActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changePassword.ChangePasswordActivity;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import java.io.File;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInfoViewModel extends ToolbarViewModel {
    public final ObservableField<String> userName = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();

    //头像
    public BindingCommand headPortrait = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flipping instead of setting true makes every tap a change, since ObservableBoolean
            // only notifies when the new value differs; setting true twice would notify once.
            uc.toTakingPictures.set(!uc.toTakingPictures.get());
        }
    });

    public BindingCommand confirm = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });

    // 昵称
    public BindingCommand nickname = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ChangeNameActivity.class);
        }
    });

    //常用地址
    public BindingCommand myAddress = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });

    public BindingCommand code = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });

    // 微信号
    public BindingCommand wechatBinding = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });

    public BindingCommand polite = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });

    // 设置密码
    public BindingCommand passwordSetClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ChangePasswordActivity.class);
        }
    });

    public MyInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(CommonUtils.getString(R.string.my_info));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this screen, so a name that ChangeNameViewModel saved under the
        // same key appears as soon as that screen finishes.
        userName.set(SPUtils.getInstance().getString("user_name"));
    }

    /**
     * 上传头像
     */
    public void uploadPhoto(String photoPath) {
        // The dialog opened here is closed in both onResponse and onFailure, so every outcome of
        // the enqueued call hides it.
        showDialog("上传中");

        File file = new File(photoPath);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The file goes under the form field "testFile" with its own name as the filename, e.g. a
        // path ending in /a.jpg is sent as a.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("testFile", file.getName(), requestBody);

        // Uses a Retrofit Callback, not the Rx chain of changeUserInfo, so this call is not bound
        // to the view model's lifecycle provider.
        RetrofitClient.getInstance().create(ApiService.class)
                .upImg(part)
                .enqueue(new Callback<UploadImgEntity>() {
                    @Override
                    public void onResponse(Call<UploadImgEntity> call, Response<UploadImgEntity> response) {
                        dismissDialog();

                        if (response.isSuccessful()) {
                            // The path is saved before the view is notified and before the profile
                            // update starts; changeUserInfo opens its own dialog because the
                            // upload dialog was dismissed above.
                            ToastUtils.showShort("上传头像成功");
                            //保存头像地址
                            SPUtils.getInstance().put("user_Photo", response.body().webAccessPath);
                            //通知页面上传成功
                            uc.uploadPhotoSuccess.set(!uc.uploadPhotoSuccess.get());
                            //通知接口地址
                            changeUserInfo(response.body().webAccessPath);
                        } else {
                            ToastUtils.showShort("上传头像失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImgEntity> call, Throwable t) {
                        dismissDialog();
                        ToastUtils.showShort("上传头像失败");
                    }
                });
    }

    /**
     * 修改个人信息
     */
    private void changeUserInfo(String photoUrl) {

        JSONObject object = new JSONObject();

        try {
            object.put("id", SPUtils.getInstance().getString("user_id"));
            object.put("userPhoto", photoUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        // bindToLifecycle ties the request to the view, the schedulers transformer sets the
        // threads, and the exception transformer maps errors to ResponseThrowable, which the cast
        // in the error lambda relies on.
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

        // Only a rejected reply is reported, because the upload toast has already confirmed the
        // photo.
        if (!entity.isOk()) {
            ToastUtils.showShort(entity.errMsg);
        }
    }

    private void failed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }

    /**
     * Each flag is a trigger whose value alternates per event, so observers must react to the
     * change rather than read true or false.
     */
    public class UIChangeObservable {
        public ObservableBoolean toTakingPictures = new ObservableBoolean(false);
        public ObservableBoolean uploadPhotoSuccess = new ObservableBoolean(false);
    }
}
