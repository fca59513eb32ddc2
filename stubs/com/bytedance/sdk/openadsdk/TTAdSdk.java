// Stand-in for the ad SDK, which no package registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The SDK's entry: init with the app id, then start; ads load only once it has started. */
public final class TTAdSdk {
    private static String appId;
    private static boolean started;

    private TTAdSdk() {
    }

    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
    }

    /** Starting needs an init first. */
    public static void start() {
        started = appId != null;
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
