/*
 * Backs the charging pile detail screen: it holds the scanned pile record and display fields,
 * works out the current unit price on resume, and runs the start-charging flow. startCharging
 * sends the digest with the operator and connector ids. On success the returned session
 * identifiers are stored, and prepareCharging polls the start result up to maxNum times, two
 * seconds apart, under one loading dialog. A confirmed start opens ChargingActivity and finishes
 * this screen. A balance error (code -2), any other error, or running out of polls re-enables the
 * button through uc.isCanClick, and the balance case also toggles uc.isShowDialog.
 */
package cn.com.elromex.newenergy.ui.scanning.chargingPileDetail;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.scanning.charging.ChargingActivity;
import cn.com.elromex.newenergy.ui.scanning.electricityPricesDetail.ElectricityPricesDetailActivity;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.GetORCodeInfo;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.DoubleUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.wechat.pay.MD5;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述：电桩详情
 */

public class ChargingPileDetailViewModel extends ToolbarViewModel {
    public ObservableField<GetORCodeInfo.GetORCodeInfoObject> entity = new ObservableField<>();
    public ObservableField<StartChargingEntity.StartChargingInfo> startChargingInfo = new ObservableField<>();
    /**
     * Stays "0" until onResume finds a price period that matches the current time.
     */
    public ObservableField<String> electricityPrices = new ObservableField<>("0");
    public ObservableField<String> money = new ObservableField<>("0");
    public ObservableField<String> stationName = new ObservableField<>("----");
    public ObservableField<String> operatorName = new ObservableField<>("----");
    public ObservableField<String> power = new ObservableField<>("--");

    /**
     * Number of result polls made for the current start; it is reset to 0 before the first poll
     * and raised at the start of each one.
     */
    private int num;
    private int maxNum = 5;


    public ChargingPileDetailViewModel(@NonNull Application application) {
        super(application);
        setTitleText("电桩详情");
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //        弹出充值提示框
        public ObservableBoolean isShowDialog = new ObservableBoolean(false);
        //        开启充电按钮是否可点击
        public ObservableBoolean isCanClick = new ObservableBoolean(true);
    }


    //    开启充电
    public void startCharging(String verificationMessage) {
        // entity must already hold the scanned record. The loading dialog shown on subscribe is
        // closed by whichever callback runs.
        RetrofitClient.getInstance().create(ApiService.class)
                .startCharging(verificationMessage,
                        entity.get().OperatorId, entity.get().ConnectorID
                )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(o -> showDialog())
                .subscribe(this::startChargingSuccess, t -> failed((ResponseThrowable) t));
    }

    //    开启充电回调
    public void startChargingSuccess(StartChargingEntity entity) {

        // The request's dialog is closed first; on success a second one with the preparing text
        // replaces it and stays open across all polls.
        dismissDialog();
        if (entity.isOk()) {
            startChargingInfo.set(entity.object);
            showDialog("充电准备中...");
            num = 0;
            prepareCharging();
        } else {
            if (entity.code == -2) {
                uc.isCanClick.set(true);
                // The value is inverted rather than set to true so that it changes on every -2
                // reply, since an ObservableBoolean only notifies when its value differs.
                uc.isShowDialog.set(!uc.isShowDialog.get());
            } else {
                uc.isCanClick.set(true);
                ToastUtils.showShort(entity.errMsg);
            }
        }
    }

    //      Api请求失败回调
    private void failed(ResponseThrowable t) {
        uc.isCanClick.set(true);
        dismissDialog();
        ToastUtils.showShort(t.message);
    }


    //    查看电价详情
    public BindingCommand electricityPricesDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", entity.get());
            startActivity(ElectricityPricesDetailActivity.class, bundle);
        }
    });

    @Override
    public void onResume() {
        super.onResume();

        //        用户余额
        money.set(SPUtils.getInstance().getString("user_money"));


        String s = DateTimeUtil.getCurrentDateHHMMSS();
        // PolicyInfos is read as ordered periods: each runs from its StartTime to the next entry's
        // StartTime, and the last runs to 23:59:59. For StartTimes "000000" and "0800" at
        // 09:00:00, entry 0 covers 00:00:00 to 08:00:00 and does not match. Entry 1 (08:00:00 to
        // 23:59:59) does, so the price becomes its ElecPrice plus SevicePrice, for example 0.6 +
        // 0.4, formatted by decimalTwoPlaces. With no match the previous price stays. entity must
        // be set before resume.
        if (EmptyUtils.isNotEmpty(entity.get().PolicyInfos)) {
            for (int i = 0; i < entity.get().PolicyInfos.size(); i++) {

                if (i == entity.get().PolicyInfos.size() - 1) {
                    if (DateTimeUtil.isEffectiveDate(s,
                            getTime(entity.get().PolicyInfos.get(i).StartTime),
                            "23:59:59"
                    )) {
                        double money = entity.get().PolicyInfos.get(i).ElecPrice + entity.get().PolicyInfos.get(i).SevicePrice;
                        electricityPrices.set(DoubleUtils.decimalTwoPlaces(String.valueOf(money)));
                        break;
                    }

                } else {

                    if (DateTimeUtil.isEffectiveDate(s,
                            getTime(entity.get().PolicyInfos.get(i).StartTime),
                            getTime(entity.get().PolicyInfos.get(i + 1).StartTime)
                    )) {
                        double money = entity.get().PolicyInfos.get(i).ElecPrice + entity.get().PolicyInfos.get(i).SevicePrice;
                        electricityPrices.set(DoubleUtils.decimalTwoPlaces(String.valueOf(money)));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Turns an HHmmss or HHmm string into HH:mm:ss: "083015" becomes "08:30:15" and "0830" becomes
     * "08:30:00"; any other length yields an empty string.
     */
    private String getTime(String time) {
        String newTime = "";
        if (time.length() == 6) {
            newTime = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
        } else if (time.length() == 4) {
            newTime = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + "00";
        }

        return newTime;
    }

    private void prepareCharging() {
        // The counter is raised before the request, so the callbacks compare attempts already
        // made. With maxNum 5, a failed fifth poll stops, giving at most five polls and four
        // 2-second waits.
        num += 1;
        JSONObject json = new JSONObject();
        try {
            json.put("StartChargeSeq", startChargingInfo.get().StartChargeSeq);
            json.put("OperatorId", startChargingInfo.get().OperatorId);
            json.put("ConnectorID", startChargingInfo.get().ConnectorID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The user id + token digest is recomputed for each poll from the currently stored values.
        String verificationMessageDigest = SPUtils.getInstance().getString("user_id") +
                SPUtils.getInstance().getString("token");

        RetrofitClient.getInstance().create(ApiService.class)
                .getStartChargingResult(MD5.getMessageDigest(verificationMessageDigest.getBytes()), json.toString())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::getStartChargingResultSuccess, t -> getStartChargingResultFailed((ResponseThrowable) t));
    }

    //    充电结果回调
    public void getStartChargingResultSuccess(BaseEntity entity) {

        // On confirmation the session identifiers and a start time string go to ChargingActivity,
        // and this screen finishes so it is removed from the back stack.
        if (entity.isOk()) {
            dismissDialog();
            Bundle bundle = new Bundle();
            bundle.putString("StartChargeSeq", startChargingInfo.get().StartChargeSeq);
            bundle.putString("OperatorId", startChargingInfo.get().OperatorId);
            bundle.putString("ConnectorID", startChargingInfo.get().ConnectorID);
            bundle.putString("time", DateTimeUtil.getSWAHDate());
            startActivity(ChargingActivity.class, bundle);
            finish();
        } else {
            // A reply that does not yet confirm the start schedules another poll after 2000 ms,
            // until num reaches maxNum.
            if (num < maxNum) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prepareCharging();
                    }
                }, 2000);
            } else {
                uc.isCanClick.set(true);
                dismissDialog();
                ToastUtils.showShort(entity.errMsg);
            }
        }
    }

    private void getStartChargingResultFailed(ResponseThrowable t) {
        // Request errors are retried exactly like an unconfirmed reply and share the same num
        // budget.
        if (num < maxNum) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareCharging();
                }
            }, 2000);
        } else {
            uc.isCanClick.set(true);
            dismissDialog();
            ToastUtils.showShort(t.message);
        }
    }

}
