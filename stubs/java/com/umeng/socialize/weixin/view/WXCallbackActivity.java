/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served). Sign-in is a service that
 * can't be had here: every authorisation answers through the listener that none could be made.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** The entry that WeChat calls back after a sign-in; nothing calls back here, so it just closes. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
