/*
 * Tells whether WeChat or Alipay is installed by asking the package manager for each app's package
 * name. Both checks share one helper.
 */
package cn.com.elromex.newenergy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the payment apps are installed, by their package names.
 */
public class IsInstallWeChatOrAliPay {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so catching
     * that exception is how the helper answers false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
