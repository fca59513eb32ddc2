// Stand-in for the ad SDK, which no package registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A served splash ad. The stand-in serves a plain placeholder view with the word 广告; a tap on it
 * reports a click and closes the ad.
 */
public class CSJSplashAd {
    /** Close type reported when the user tapped the ad. */
    public static final int CLOSE_TYPE_CLICK = 1;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final TextView view;
    private SplashAdListener listener;

    CSJSplashAd(TextView view, AdSlot slot) {
        this.view = view;
        view.setLayoutParams(new FrameLayout.LayoutParams(slot.imageWidthPx, slot.imageHeightPx));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                    listener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_CLICK);
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The placeholder: one solid block with the word 广告 on it. */
    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#2e5c8a"));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The placeholder offers no download, so the listener stays idle. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        downloadListener.onIdle();
    }
}
