/*
 * Backs an add-vehicle screen: a bound vin is sent to the addVehicle endpoint when the addVehicle
 * command fires, and a second command toggles a flag in uc that the view observes. An empty vin
 * stops with a toast before any request. Otherwise a progress dialog shows on subscribe, and both
 * the result path and the error path dismiss it.
 */
package cn.com.elromex.newenergy.viewmodel.me.myVehicle;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AddVehicleViewModel extends ToolbarViewModel {
    public final ObservableField<String> vin = new ObservableField<>();

    public class UIChangeObservable {
        //显示隐藏提示开关
        public ObservableBoolean pSwitchObservable = new ObservableBoolean(false);
    }

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Method reference to the private addVehicle below, so a click runs the empty check and then
     * the request.
     */
    public BindingCommand addVehicle = new BindingCommand(this::addVehicle);

    public BindingCommand prompt = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.pSwitchObservable.set(!uc.pSwitchObservable.get());
        }
    });

    public AddVehicleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(CommonUtils.getString(R.string.add_vehicle));
    }

    private void addVehicle() {
        if (TextUtils.isEmpty(vin.get())) {
            ToastUtils.showShort("请输入车架号！");
            return;
        }
        // The lifecycle binding cancels the call when the view goes away, and the cast in the
        // error lambda relies on exceptionTransformer delivering a ResponseThrowable.
        RetrofitClient.getInstance().create(ApiService.class).addVehicle(vin.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe((o) -> {
                    showDialog();
                })
                .subscribe(this::success, t -> failed((ResponseThrowable) t));
    }

    private void success(BaseEntity entity) {
        dismissDialog();
        // Both branches toast errMsg; only an ok reply finishes the screen, so after a failure the
        // user can edit the vin and retry.
        if (entity.isOk()) {
            ToastUtils.showShort(entity.errMsg);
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
