package cn.com.elromex.newenergy.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Resource lookups with the application context, for code that holds no context of its own.
 */
public final class CommonUtils {

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(Utils.getContext(), resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(Utils.getContext(), resId);
    }

    public static String getString(@StringRes int resId) {
        return Utils.getContext().getString(resId);
    }
}
