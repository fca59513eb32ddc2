package com.prirozo.hanzi.util;

/**
 * Shared splash-ad state: whether the current ad is shown. Both close paths of SplashActivity read
 * it in click-eye mode.
 */
public final class AdSettings {

    private static final AdSettings INSTANCE = new AdSettings();
    private boolean shown;

    private AdSettings() {
    }

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /** Back to the state before any ad. */
    public void reset() {
        shown = false;
    }
}
