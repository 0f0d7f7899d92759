/*
 * Looks up a scanned code on the server and sends the user on according to the reply. getORCode
 * sends the request and shows a progress dialog; success or failed then closes it. success opens
 * the charging pile detail screen or the operator info screen, or marks failure, and failed marks
 * failure. uc.isFail is the only state the view observes here.
 */
package cn.com.elromex.newenergy.ui.scanning.scanerCode;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.scanning.chargingPileDetail.ChargingPileDetailActivity;
import cn.com.elromex.newenergy.ui.scanning.operatorInfo.OperatorInfoActivity;
import cn.com.elromex.newenergy.utils.gson.GsonUtil;

import com.google.gson.JsonObject;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class ScanerCodeViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public ScanerCodeViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public UIChangeObservable() {
        }

        //网络请求是否失败
        public ObservableBoolean isFail = new ObservableBoolean(false);
    }

    public void getORCode(String orCode) {
        // The error handler casts to ResponseThrowable, so it relies on the exception transformer
        // before it having converted the error.
        RetrofitClient.getInstance().create(ApiService.class).getORCode(orCode).compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(request -> showDialog())
                .subscribe(this::success, t -> failed((ResponseThrowable) t));
    }

    public void success(JsonObject jsonObject) {
        dismissDialog();
        // If the reply can't be read or has no code, code stays 0 and the reply takes the failure
        // branch; code is read before errMsg, so a reply without errMsg keeps its code and shows
        // an empty message.
        int code = 0;
        String errMsg = "";
        try {
            JSONObject object = new JSONObject(jsonObject.toString());
            code = object.getInt("code");
            errMsg = object.getString("errMsg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code 1: only the nested object goes to the detail screen under the key data, and this
        // screen finishes.
        if (code == 1) {
            GetORCodeInfo data = GsonUtil.GsonToBean(jsonObject.toString(), GetORCodeInfo.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data.object);
            startActivity(ChargingPileDetailActivity.class, bundle);
            System.gc();
            finish();
        } else if (code == -3) {
            OpertorInfoEntity data = GsonUtil.GsonToBean(jsonObject.toString(), OpertorInfoEntity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            startActivity(OperatorInfoActivity.class, bundle);
        } else {
            uc.isFail.set(true);
            ToastUtils.showShort(errMsg);
        }

    }

    private void failed(ResponseThrowable responseThrowable) {
        dismissDialog();
        uc.isFail.set(true);
        ToastUtils.showShort(responseThrowable.message);
    }
}
