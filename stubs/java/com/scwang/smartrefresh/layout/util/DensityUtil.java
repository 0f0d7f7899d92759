/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; no fitting version is served):
 * written from the app's callers, only what they use.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    /** dp to pixels with the screen's density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
