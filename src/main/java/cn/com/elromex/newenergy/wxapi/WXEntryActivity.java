/*
 * Activity with no members of its own; all of its behaviour is inherited from the imported
 * WXCallbackActivity.
 */
package cn.com.elromex.newenergy.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
