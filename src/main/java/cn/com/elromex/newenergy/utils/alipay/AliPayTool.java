package cn.com.elromex.newenergy.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import cn.com.elromex.newenergy.interfaces.OnSuccessAndErrorListener;

/**
 * Hands an order string from the server to the Alipay SDK and reports its answer on the main
 * thread: onSuccess(resultStatus, result) when paid ("9000"), onError(memo) otherwise.
 */
public class AliPayTool {
    private static final String PAID = "9000";

    public static void aliPay(final Activity activity, final String orderInfo, final OnSuccessAndErrorListener listener) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final String status = result.get("resultStatus");
            activity.runOnUiThread(() -> {
                if (PAID.equals(status)) {
                    listener.onSuccess(status, result.get("result"));
                } else {
                    listener.onError(result.get("memo"));
                }
            });
        }).start();
    }
}
