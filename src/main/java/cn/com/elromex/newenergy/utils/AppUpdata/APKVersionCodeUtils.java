/*
 * Reads the running app's own version code, version name and label from the package manager. The
 * two version getters share a single lookup of the app's own package.
 */
package cn.com.elromex.newenergy.utils.AppUpdata;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version and name, from the package manager.
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVerName(Context context) {
        return packageInfo(context).versionName;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail. If it does, the checked
            // exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
