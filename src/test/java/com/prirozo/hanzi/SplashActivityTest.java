/*
 * Robolectric tests drive the splash screen through its consent dialog, its ad display, its
 * half-size mode, a failed ad load and its date-expiry check, plus one button each on the main
 * screen and the agreement page. Consent is stored in the "FristOpen" preferences under
 * "isFristOpen", and that flag decides whether a start shows the dialog or goes straight to the
 * ad. The stubbed ad SDK posts its load results to the main looper, so each start must idle that
 * looper before asserting on the ad views.
 */
package com.prirozo.hanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.prirozo.hanzi.util.ScreenMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * setup() runs create, start and resume, and the idle then runs the ad-load results the SDK
     * posted to the main thread, so callers see the ad already placed.
     */
    private static SplashActivity start(Intent intent) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Writing the consent flag before the start skips the dialog, as the second start in the first
     * test shows.
     */
    private static SplashActivity agreed(Intent intent) {
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "FristOpen", "isFristOpen", true);
        return start(intent);
    }

    @Test
    public void agreeRecordsConsentAndShowsTheAdAndTheNextStartSkipsTheDialog() {
        SplashActivity activity = start(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", shadowOf(dialog).getTitle());

        // The message sits in the first child of the dialog's custom view container; its spans
        // carry the link and the bold text.
        Spanned text = (Spanned) ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getText();
        String msg = text.toString();
        AgreementSpan link = text.getSpans(0, text.length(), AgreementSpan.class)[0];
        // Span ends are exclusive, so the link covers 《 through 》 inclusive: with 《 at 10 and 》 at
        // 15 the span is [10, 16).
        assertEquals(msg.indexOf("《"), text.getSpanStart(link));
        assertEquals(msg.indexOf("》") + 1, text.getSpanEnd(link));
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        // The bold run starts at the first "A" and ends just after the first "看", by the same
        // exclusive-end rule.
        assertEquals(msg.indexOf("A"), text.getSpanStart(bold));
        assertEquals(msg.indexOf("看") + 1, text.getSpanEnd(bold));
        // Passing a null view shows the span starts the agreement screen without using the clicked
        // widget.
        link.onClick(null);
        assertEquals(UserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHelper.getBoolean(activity, "FristOpen", "isFristOpen"));
        // After the looper drains, the served ad is the single child of the full-size container.
        assertEquals(1, activity.mSplashContainer.getChildCount());

        // With consent stored, this start shows no dialog, so the latest dialog is still the one
        // from the first start.
        start(null);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void disagreeLeavesWithoutConsent() {
        SplashActivity activity = start(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PrefsHelper.getBoolean(activity, "FristOpen", "isFristOpen"));
    }

    @Test
    public void tappingTheServedAdClosesItAndOpensTheMainScreen() {
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "FristOpen", "isFristOpen", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity activity = controller.get();
        // The ad is captured before a full pause-to-resume cycle, and the later assertSame shows
        // that cycle does not replace it.
        CSJSplashAd served = activity.splashAd;
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(served);
        assertSame(served, activity.splashAd);
        View ad = activity.mSplashContainer.getChildAt(0);
        // performClick returns true only because the stub ad view has a click listener; that
        // listener reports a click and then a close, which sends the activity to the main screen.
        assertTrue(ad.performClick());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void halfSizeModeShowsTheAdInTheHalfSizeLayout() {
        SplashActivity activity = agreed(new Intent().putExtra("is_half_size", true));
        assertEquals(View.VISIBLE, activity.mHalfSizeLayout.getVisibility());
        assertEquals(1, activity.mHalfSizeContainer.getChildCount());
        assertEquals(0, activity.mSplashContainer.getChildCount());
        // Expected height is four fifths of status bar plus screen height, truncated: 100 + 1900 =
        // 2000 gives 1600, and 2001 gives 1600.8, stored as 1600.
        int full = ScreenMetrics.getStatusBarHeight(activity) + ScreenMetrics.getScreenHeight(activity);
        assertEquals((int) (full * 4 / 5f), activity.mHalfSizeContainer.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void aFailedLoadGoesStraightToTheMainScreen() {
        SplashActivity activity = agreed(null);
        // This drains any start queued during launch, so the next check sees only the start caused
        // by the failure.
        shadowOf(activity).getNextStartedActivity();
        // The listener is called directly with an invented error, bypassing the SDK.
        new SplashLoadListener(activity, new SplashActivity.SplashAdCallback(activity, false)).onSplashLoadFail(1, "no fill");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void isExpiredTurnsTrueOnTheSecondDayAfterTheDateAndForAnUnparsableDate() {
        // No setup(), so isExpired runs on an activity that was never created.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        // Locale.ROOT keeps the formatted digits ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        Calendar day = Calendar.getInstance();
        // A date of yesterday is not yet expired, while the day before it is.
        day.add(Calendar.DATE, -1);
        assertFalse(activity.isExpired(format.format(day.getTime())));
        day.add(Calendar.DATE, -1);
        assertTrue(activity.isExpired(format.format(day.getTime())));
        // A month containing a letter cannot be parsed, and that counts as expired.
        assertTrue(activity.isExpired("2025.1O.16"));
    }

    @Test
    public void mainScreenOpensPractice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lianziBut).performClick();
        assertEquals(LianZiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementPageBackButtonClosesIt() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.back).performClick();
        assertTrue(user.isFinishing());
    }
}
