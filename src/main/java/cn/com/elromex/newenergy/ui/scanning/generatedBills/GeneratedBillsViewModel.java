/*
 * Waits for a charging order to be settled. timeDown sends the first settlement query and starts a
 * one-second countdown shown through time. Each query that is not ok, or that fails, schedules
 * another one five seconds later on the Handler. A successful response opens EndChargingActivity
 * with the bill; the countdown reaching zero instead opens MyOrderActivity with a notice. The
 * navigated flag stops the second of these from also navigating. The Activity must set the three
 * query fields and activity before calling timeDown.
 */
package cn.com.elromex.newenergy.ui.scanning.generatedBills;

import android.app.Activity;
import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.me.myOrder.MyOrderActivity;
import cn.com.elromex.newenergy.ui.scanning.endCharging.EndChargingActivity;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneratedBillsViewModel extends ToolbarViewModel {

    public ObservableField<String> startChargeSeq = new ObservableField<>();
    public ObservableField<String> operatorId = new ObservableField<>();
    public ObservableField<String> connectorID = new ObservableField<>();
    public ObservableField<String> stationName = new ObservableField<>();

    /**
     * Starts as "60" so the label has a value before the first tick.
     */
    public final ObservableField<String> time = new ObservableField<>("60");
    /**
     * A one-element array so the anonymous TimerTask can change it. It counts from 60 down to 0,
     * one step per tick.
     */
    final int[] second = {60};
    private Timer timer;
    /** Set on the UI thread by whichever navigation runs first, so only one runs. */
    private boolean navigated;

    public Activity activity;

    public GeneratedBillsViewModel(@NonNull Application application) {
        super(application);
        setTitleText("账单生成");
    }


    public void timeDown() {
        // Sends the first query at once rather than after the five-second retry delay.
        queryResultOrder();

        // Ticks start after 100 ms and repeat every 1000 ms on the Timer's own background thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (second[0] >= 0) {
                    time.set(second[0] + "");
                    // Reaches "0" on the 61st tick, about 60.1 s after scheduling: 60 at 100 ms,
                    // 59 at 1100 ms, and so on.
                    if (time.get().equals("0")) {
                        // Starting an activity and finishing must happen on the UI thread, not on
                        // the Timer thread, so the work is posted through activity.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (navigated) return;
                                navigated = true;
                                ToastUtils.showShort("订单结算中,请稍后在我的订单中查看！");
                                startActivity(MyOrderActivity.class);
                                finish();
                            }
                        });
                    }
                    // After showing 0 the counter drops to -1, so the next tick takes the else
                    // branch and cancels the timer.
                    second[0] = second[0] - 1;
                } else {
                    timer.cancel();
                    //在倒计时完成后
                    Looper.prepare();
                }
            }
        }, 100, 1000);
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view model,
     * and the retry task runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * A single retry step, shared by the not-ok path and the failure path.
     */
    private Runnable task = new Runnable() {
        public void run() {
            queryResultOrder();
        }
    };

    /**
     * 查询充电结算订单详情
     */
    public void queryResultOrder() {
        // With Android's org.json, putting a null value removes the key, so an unset field is left
        // out of the request body entirely.
        JSONObject json = new JSONObject();
        try {
            json.put("StartChargeSeq", startChargeSeq.get());
            json.put("OperatorId", operatorId.get());
            json.put("ConnectorID", connectorID.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is bound to the lifecycle provider. The error callback casts to
        // ResponseThrowable, relying on exceptionTransformer to deliver that type.
        RetrofitClient.getInstance().create(ApiService.class)
                .queryResultOrder(json.toString())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::queryResultOrderSuccess, t -> queryResultOrderFailed((ResponseThrowable) t));
    }

    private void queryResultOrderSuccess(BillEntity billEntity) {
        // Only an ok response ends the wait; any other response counts as not yet settled and is
        // polled again.
        if (billEntity.isOk()) {
            if (navigated) return;
            navigated = true;
            // Stops further countdown ticks once this screen hands over to the bill screen.
            if (timer != null) timer.cancel();
            Bundle bundle = new Bundle();
            // Only the inner BillInfoEntity is passed on, under the key "data".
            bundle.putSerializable("data", billEntity.object);
            startActivity(EndChargingActivity.class, bundle);
            finish();
        } else {
            //五秒后再次查询
            handler.postDelayed(task, 5000);
        }

    }

    private void queryResultOrderFailed(ResponseThrowable responseThrowable) {
        // Shows the error's message, then schedules one more query; nothing counts how many
        // attempts have been made.
        ToastUtils.showShort(responseThrowable.message);

        //五秒后再次查询
        handler.postDelayed(task, 5000);
    }


    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot navigate after the screen is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();

    }
}
