package com.prirozo.hanzi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.prirozo.hanzi.util.ScreenMetrics;

/**
 * Base of the app's screens: a screen that gives a banner container gets a banner ad in it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 获取广告条容器. Null, the default, means the screen shows no banner.
     */
    protected ViewGroup getBannerViewContainer() {
        return null;
    }

    /** Runs after the subclass's onCreate, so its layout is set and the container can be found. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final ViewGroup container = getBannerViewContainer();
        if (container == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setImageAcceptedSize(ScreenMetrics.getScreenWidth(this), LianZiActivity.dip2px(this, 50))
                .build();
        AdSdkManager.get().createAdNative(this).loadBannerAd(slot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("BaseActivity", "banner failed: " + code + " " + message);
            }

            @Override
            public void onBannerAdLoad(View bannerView) {
                container.removeAllViews();
                container.addView(bannerView);
            }
        });
    }
}
