package cn.com.elromex.newenergy.utils.wechat.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.com.elromex.newenergy.interfaces.OnSuccessAndErrorListener;

/**
 * Hands a prepaid WeChat order to the WeChat app. WeChat answers through wxapi.WXPayEntryActivity,
 * which passes the answer to onResp and so to the listener of the payment in progress.
 */
public class WechatPayTools {
    private static OnSuccessAndErrorListener pending;

    public static void wechatPayApp(Activity activity, String appid, String mch_id, String prepay_id,
                                    String nonce_str, String timeString, String sign, OnSuccessAndErrorListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid, false);
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = mch_id;
        req.prepayId = prepay_id;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce_str;
        req.timeStamp = timeString;
        req.sign = sign;
        pending = listener;
        if (!api.sendReq(req)) {
            pending = null;
            listener.onError("无法打开微信支付");
        }
    }

    /** WeChat's answer to the payment in progress. */
    public static void onResp(BaseResp resp) {
        OnSuccessAndErrorListener listener = pending;
        if (listener == null || resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        pending = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess(String.valueOf(resp.errCode), resp.errStr);
        } else {
            listener.onError(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : "支付失败");
        }
    }
}
