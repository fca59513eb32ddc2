package com.prirozo.hanzi;

import android.content.DialogInterface;

/**
 * "同意并继续": records the consent where SplashActivity.onResume reads it, then starts the SDKs as
 * onResume does once the consent is there.
 */
public class AgreeClickListener implements DialogInterface.OnClickListener {

    private final SplashActivity activity;

    public AgreeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsHelper.putBoolean(activity, "FristOpen", "isFristOpen", true);
        PrefsHelper.putBoolean(activity, "FristOpen", "isonTimeout", true);
        activity.initSdks();
    }
}
