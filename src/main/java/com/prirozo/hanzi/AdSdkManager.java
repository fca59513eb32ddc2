package com.prirozo.hanzi;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and hands out its manager. Ads load only after init and start.
 */
public final class AdSdkManager {

    private AdSdkManager() {
    }

    public static void init(Context context, String appId) {
        TTAdSdk.init(context.getApplicationContext(), appId);
    }

    public static void start(Context context) {
        TTAdSdk.start();
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
