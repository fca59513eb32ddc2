// Stand-in for the ad SDK, which no package registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Loads ads; each load reports to its listener on the main thread. */
public interface TTAdNative {
    /** timeout: how long the load may take, in milliseconds; the stand-in answers at once. */
    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout);

    void loadBannerAd(AdSlot slot, BannerAdListener listener);

    interface CSJSplashAdListener {
        void onSplashLoadFail(int code, String message);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, int code, String message);
    }

    interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(View bannerView);
    }
}
