package com.prirozo.hanzi.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the ad requests, in px unless the name says dp.
 */
public final class ScreenMetrics {

    private ScreenMetrics() {
    }

    /** The status bar's height as the system declares it, 0 where it declares none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float pxToDp(Context context, float px) {
        return px / metrics(context).density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
