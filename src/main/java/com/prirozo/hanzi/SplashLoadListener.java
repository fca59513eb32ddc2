package com.prirozo.hanzi;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Shows a served splash ad in SplashActivity's container, or in the half-size container with its
 * layout shown in half-size mode. A failed load or render goes straight on to the main screen.
 */
public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    private static final String TAG = "SplashLoadListener";
    private final SplashActivity activity;
    private final SplashActivity.SplashAdCallback callback;

    public SplashLoadListener(SplashActivity activity, SplashActivity.SplashAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSplashLoadFail(int code, String message) {
        Log.d(TAG, "load failed: " + code + " " + message);
        activity.goToMain();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        activity.splashAd = ad;
        ad.setSplashAdListener(callback);
        ad.setDownloadListener(new SplashActivity.DownloadLogger());
        ViewGroup container = activity.mSplashContainer;
        if (activity.mIsHalfSize) {
            activity.mHalfSizeLayout.setVisibility(View.VISIBLE);
            container = activity.mHalfSizeContainer;
        }
        container.removeAllViews();
        container.addView(ad.getSplashView());
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, int code, String message) {
        Log.d(TAG, "render failed: " + code + " " + message);
        activity.goToMain();
    }
}
