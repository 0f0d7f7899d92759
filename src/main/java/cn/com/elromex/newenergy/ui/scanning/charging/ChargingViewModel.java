/*
 * Drives the live charging screen for one session, named by the sequence number, operator id and
 * connector id fields, which callers fill before any request. getChargingStatusOnTime fetches the
 * live status and copies it into the bound fields, and it opens the bill screen when the server
 * answers with code 5. stopCharging sends a stop request; if accepted, getStopChargingResult polls
 * for the outcome, retrying after 2000 ms until num reaches maxNum. Each request carries an MD5
 * digest of the stored user id joined to the token and is bound to the lifecycle.
 */
package cn.com.elromex.newenergy.ui.scanning.charging;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.GeneratedBillsActivity;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.DoubleUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.wechat.pay.MD5;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargingViewModel extends ToolbarViewModel {

    //充电流水号
    public ObservableField<String> startChargeSeq = new ObservableField<>();
    //充电站名
    public ObservableField<String> stationName = new ObservableField<>("");
    //运营商ID
    public ObservableField<String> operatorId = new ObservableField<>();
    //充电枪编号
    public ObservableField<String> connectorID = new ObservableField<>();
    //电压
    public ObservableField<String> voltage = new ObservableField<>("0");
    //电流
    public ObservableField<String> current = new ObservableField<>("0");
    //功率
    public ObservableField<String> power = new ObservableField<>("0");
    //充电时长
    public ObservableField<String> chargingTime = new ObservableField<>("0");
    //充电电量
    public ObservableField<String> electricity = new ObservableField<>("0");
    //充电金额
    public ObservableField<String> chargingAmount = new ObservableField<>("0");
    //可用余额
    public ObservableField<String> balance = new ObservableField<>("0");
    //充电开始时间
    public ObservableField<String> startTime = new ObservableField<>();
    //停止请求次数
    private int num;
    //最大停止请求次数
    private int maxNum = 5;

    public ChargingViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Flags the view observes for first-load state, the stop progress and the low-balance notice.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public ObservableField<Integer> soc = new ObservableField<>(0);
        /**
         * Turns true on the first accepted status reply so that startTime is captured only once.
         * Nothing in this class clears it.
         */
        public ObservableBoolean isFirstRequestSucess = new ObservableBoolean(false);
        /**
         * Set on the first rejected or failed status request and never cleared here, so the view
         * sees a single false-to-true change.
         */
        public ObservableBoolean isFirstRequestFaile = new ObservableBoolean(false);
        /**
         * Starts true and is set true again by stopCharging. Each path that gives up on a stop
         * sets it false.
         */
        public ObservableBoolean isStopRequest = new ObservableBoolean(true);
        //显示余额不足
        public ObservableBoolean isshowNotice = new ObservableBoolean(false);
    }

    /**
     * Builds the session JSON from the three id fields and requests the current status. A
     * JSONException is only printed, so the request still goes out with whatever keys were added.
     */
    public void getChargingStatusOnTime() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StartChargeSeq", startChargeSeq.get());
            jsonObject.put("OperatorId", operatorId.get());
            jsonObject.put("ConnectorID", connectorID.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The signature is the MD5 of user_id concatenated with token as stored in SPUtils. The
        // three request methods build it the same way.
        String key = SPUtils.getInstance().getString("user_id") + SPUtils.getInstance().getString("token");
        // The failure lambda casts every error to ResponseThrowable and relies on
        // exceptionTransformer to deliver that type.
        RetrofitClient.getInstance().create(ApiService.class)
                .getChargingStatusOnTime(MD5.getMessageDigest(key.getBytes()), jsonObject.toString())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::getChargingStatusOnTimeSuccess, t -> getChargingStatusOnTimeFailed((ResponseThrowable) t));
    }

    /**
     * On an accepted reply, copies appChargingStatusBean into the fields. On a rejected reply,
     * either ends the session (code 5) or records the first failure.
     */
    private void getChargingStatusOnTimeSuccess(ChargingEntity baseEntity) {

        if (baseEntity.isOk()) {
            //首次请求数据获取
            if (!uc.isFirstRequestSucess.get()) {
                // Only the first accepted reply sets startTime. Later replies leave it unchanged
                // even if the server's value differs.
                startTime.set(baseEntity.object.appChargingStatusBean.startTime);//时间
                uc.isFirstRequestSucess.set(true);
            }
            if (EmptyUtils.isNotEmpty(baseEntity.object.appChargingStatusBean.stationName))
                stationName.set(baseEntity.object.appChargingStatusBean.stationName);//充电站名
            // soc and the A-phase voltage and current are shown as received. Power is derived from
            // them on the next lines.
            uc.soc.set(baseEntity.object.appChargingStatusBean.soc);//电量
            voltage.set(String.valueOf(baseEntity.object.appChargingStatusBean.voltageA));//电压A相
            current.set(String.valueOf(baseEntity.object.appChargingStatusBean.currentA));//电流A相
            // Power is voltageA times currentA, passed through DoubleUtils.decimalTwoPlaces. For
            // example, 220 and 16 give 3520.
            power.set(DoubleUtils.decimalTwoPlaces(String.valueOf(DoubleUtils.mul(baseEntity.object.appChargingStatusBean.voltageA, baseEntity.object.appChargingStatusBean.currentA))));//功率

            electricity.set(baseEntity.object.appChargingStatusBean.totalPower);
            // totalMoney goes straight into chargingAmount, which must parse as a double for the
            // balance check. The charging time is DateTimeUtil.getMin of the reply's start and end
            // times.
            chargingAmount.set(baseEntity.object.appChargingStatusBean.totalMoney);
            //计算时间
            chargingTime.set(String.valueOf(DateTimeUtil.getMin(baseEntity.object.appChargingStatusBean.startTime, baseEntity.object.appChargingStatusBean.endTime)));
            //判断余额是否充足
            if (Double.valueOf(balance.get()) - Double.valueOf(chargingAmount.get()) < 10.20) {
                // Reached when balance minus chargingAmount is below 10.20. For example, balance
                // 50 and amount 40 leave 10, so the notice turns on. Nothing here turns it off
                // again.
                uc.isshowNotice.set(true);
            }
        } else {
            // Code 5 is handled as a stop made by the server. It shows the auto-stop toast and
            // opens the bill screen with the same bundle the manual stop path uses, then closes
            // this screen.
            if (baseEntity.code == 5){
                ToastUtils.showShort("自动停止");
                Bundle bundle = new Bundle();
                bundle.putString("StartChargeSeq",startChargeSeq.get());
                bundle.putString("OperatorId",operatorId.get());
                bundle.putString("ConnectorID",connectorID.get());
                bundle.putString("stationName",stationName.get());
                startActivity(GeneratedBillsActivity.class,bundle);
                finish();
            }else if (!uc.isFirstRequestFaile.get()){
                // Other rejected codes only raise the first-failure flag; later rejections change
                // nothing.
                uc.isFirstRequestFaile.set(true);
            }
        }
    }

    /**
     * A transport or parse failure shows its message and raises the same first-failure flag as a
     * rejected reply.
     */
    private void getChargingStatusOnTimeFailed(ResponseThrowable response) {
        ToastUtils.showShort(response.message);
        if (!uc.isFirstRequestFaile.get()){
            uc.isFirstRequestFaile.set(true);
        }
    }

    //停止充电
    public void stopCharging() {
        // Resetting num here gives each stop attempt its own poll budget, no matter how earlier
        // attempts ended.
        uc.isStopRequest.set(true);
        num = 0;
        showDialog("充电停止中");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StartChargeSeq", startChargeSeq.get());
            jsonObject.put("OperatorId", operatorId.get());
            jsonObject.put("ConnectorID", connectorID.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = SPUtils.getInstance().getString("user_id") + SPUtils.getInstance().getString("token");
        RetrofitClient.getInstance().create(ApiService.class)
                .stopCharging(MD5.getMessageDigest(key.getBytes()), jsonObject.toString())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::stopChargingSuccess, t -> stopChargingFailed((ResponseThrowable) t));
    }

    /**
     * The "charging stopping" dialog is closed before the outcome is polled; the poll opens its
     * own dialog.
     */
    private void stopChargingSuccess(BaseEntity baseEntity) {
        dismissDialog();
        // Acceptance only means the stop was received. The actual result comes from
        // getStopChargingResult.
        if (baseEntity.isOk()) {
            getStopChargingResult();
        } else {
            uc.isStopRequest.set(false);
            ToastUtils.showShort(baseEntity.errMsg);
        }
    }

    /**
     * A failed stop request ends the attempt with no polling and re-enables the stop state.
     */
    private void stopChargingFailed(ResponseThrowable response) {
        uc.isStopRequest.set(false);
        dismissDialog();
        ToastUtils.showShort(response.message);
    }

    //获取停止状态
    private void getStopChargingResult() {
        // Manual and retry polls pass type 0, so every retry shows the "getting stop result"
        // dialog text.
        getStopChargingResult(0);
    }
    /**
     * @param type 0：手动停止，1：自动停止
     */
    public void getStopChargingResult(int type) {
        // num counts the result polls of one stop attempt and stopCharging resets it. With maxNum
        // 5, the first poll makes num 1 and retries happen while num is 1 to 4. That gives at most
        // 5 polls with four 2000 ms waits.
        num++;
        // type only chooses the dialog text. A value other than 0 or 1 opens no new dialog.
        if (type == 0){
            showDialog("获取停止结果");
        }else if (type == 1){
            showDialog("自动停止中");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StartChargeSeq", startChargeSeq.get());
            jsonObject.put("OperatorId", operatorId.get());
            jsonObject.put("ConnectorID", connectorID.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = SPUtils.getInstance().getString("user_id") + SPUtils.getInstance().getString("token");
        RetrofitClient.getInstance().create(ApiService.class)
                .getStopChargingResult(MD5.getMessageDigest(key.getBytes()), jsonObject.toString())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::getStopChargingResultSuccess, t -> getStopChargingResultFailed((ResponseThrowable) t));
    }

    //获取停止状态成功
    private void getStopChargingResultSuccess(BaseEntity baseEntity) {
        // An accepted result opens the bill screen with the session ids and station name, then
        // finishes this screen.
        if (baseEntity.isOk()) {
            dismissDialog();
            ToastUtils.showShort("停止成功");
            Bundle bundle = new Bundle();
            bundle.putString("StartChargeSeq",startChargeSeq.get());
            bundle.putString("OperatorId",operatorId.get());
            bundle.putString("ConnectorID",connectorID.get());
            bundle.putString("stationName",stationName.get());
            startActivity(GeneratedBillsActivity.class,bundle);
            finish();
        } else {//失败
            // A rejected result counts against the same num budget. For example, after the 5th
            // poll num is 5, so it stops retrying and shows errMsg.
            if (num < maxNum) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getStopChargingResult();
                    }
                }, 2000);
            } else {
                // Giving up clears isStopRequest and closes the dialog that the last poll opened.
                uc.isStopRequest.set(false);
                dismissDialog();
                ToastUtils.showShort(baseEntity.errMsg);
            }
        }
    }

    //获取停止状态失败
    private void getStopChargingResultFailed(ResponseThrowable response) {
        // Network or parse failures use the same retry rule as rejected results, so both together
        // share at most 5 polls.
        if (num < maxNum) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getStopChargingResult();
                }
            }, 2000);
        } else {
            uc.isStopRequest.set(false);
            dismissDialog();
            ToastUtils.showShort(response.message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // balance is reloaded from the stored user_money on each resume. The low-balance check in
        // the status handler reads this value.
        balance.set(SPUtils.getInstance().getString("user_money"));
    }
}
