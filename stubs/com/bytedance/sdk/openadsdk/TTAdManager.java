// Stand-in for the ad SDK, which no package registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Hands out the ad loaders. Their results arrive later on the main thread, as from a network. */
public class TTAdManager {
    static final int ERROR_NOT_STARTED = 4000;
    static final int ERROR_NO_SIZE = 4001;

    public TTAdNative createAdNative(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeout) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TTAdSdk.isSdkReady()) {
                            listener.onSplashLoadFail(ERROR_NOT_STARTED, "the SDK has not started");
                            return;
                        }
                        CSJSplashAd ad = new CSJSplashAd(CSJSplashAd.placeholder(context), slot);
                        if (slot.imageWidthPx <= 0 || slot.imageHeightPx <= 0) {
                            listener.onSplashRenderFail(ad, ERROR_NO_SIZE, "no size to render in");
                        } else {
                            listener.onSplashRenderSuccess(ad);
                        }
                    }
                });
            }

            @Override
            public void loadBannerAd(final AdSlot slot, final BannerAdListener listener) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TTAdSdk.isSdkReady()) {
                            listener.onError(ERROR_NOT_STARTED, "the SDK has not started");
                            return;
                        }
                        TextView view = CSJSplashAd.placeholder(context);
                        view.setTextSize(16);
                        view.setLayoutParams(new LinearLayout.LayoutParams(slot.imageWidthPx, slot.imageHeightPx));
                        listener.onBannerAdLoad(view);
                    }
                });
            }
        };
    }
}
