package com.prirozo.hanzi;

import android.content.Context;

/**
 * Boolean flags kept in a named preferences file. A flag never written reads false.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
