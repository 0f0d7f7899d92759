package cn.com.elromex.newenergy.utils;

import android.support.annotation.ColorRes;

/**
 * Colour lookup with the application context; the same as CommonUtils.getColor.
 */
public class UIUtils {

    public static int getColor(@ColorRes int resId) {
        return CommonUtils.getColor(resId);
    }
}
