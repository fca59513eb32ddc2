package com.prirozo.hanzi;

import android.view.View;

/**
 * "不同意": leaves the app without recording anything, so the next start asks again.
 */
public class DisagreeClickListener implements View.OnClickListener {

    private final SplashActivity activity;

    public DisagreeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
