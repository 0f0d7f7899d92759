/*
 * Receives the outcome of a WeChat payment: it hands its launching intent to the WeChat API, which
 * reports back through this handler, and then closes at once.
 */
package cn.com.elromex.newenergy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.com.elromex.newenergy.utils.wechat.pay.WechatPayTools;

/**
 * The entry WeChat opens by name after a payment; it passes the answer on and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is handled before finish so the payment answer reaches onResp while the
        // activity still exists.
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Incoming requests are ignored; only responses are passed on, unchanged, to WechatPayTools.
     */
    @Override
    public void onResp(BaseResp resp) {
        WechatPayTools.onResp(resp);
    }
}
