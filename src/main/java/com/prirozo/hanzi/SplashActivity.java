/*
 * Shows a privacy-consent dialog at launch. Once the user has agreed, it starts the analytics and
 * ad SDKs, loads a full-screen or four-fifths-height splash ad, and then opens MainActivity.
 * onResume picks one of the two paths from a stored flag. initSdks runs at most once per instance,
 * and it reads the launch intent's flags into fields before calling loadSplashAd, which depends on
 * them. The shared AdSettings shown flag is cleared before each load and read by both goToMain and
 * SplashAdCallback, which skip navigation in click-eye mode when it is set.
 */
package com.prirozo.hanzi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import android.support.multidex.MultiDex;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.huanglaodao.voc.lianzitie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.prirozo.hanzi.util.AdSettings;
import com.prirozo.hanzi.util.ScreenMetrics;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class SplashActivity extends AppCompatActivity {

  /**
   * Created in initSdks and null until then, so loadSplashAd must only run after that assignment.
   */
  private TTAdNative mTTAdNative;
  FrameLayout mSplashContainer;
  LinearLayout mHalfSizeLayout;
  FrameLayout mHalfSizeContainer;
  /**
   * These flags come from the launch intent in readIntentExtras and stay false when the intent
   * lacks them.
   */
  private boolean mIsExpress = false;
  CSJSplashAd splashAd;
  boolean mIsHalfSize = false;
  private boolean mIsSplashClickEye = false;

  private static final String TAG = "SplashActivity";

    /**
     * Captured at construction as this same activity and used where prefs calls need a Context.
     */
    Context context = SplashActivity.this;

    /**
     * Kept so showPrivacyDialog can dismiss a dialog left from an earlier resume before building a
     * new one.
     */
    private AlertDialog alertDialog = null;
    private AlertDialog.Builder alertDialogBuilder = null;



    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nsplash);

      // Goes full screen and hides the action bar so the splash ad can use the whole display.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getSupportActionBar().hide();



      mSplashContainer = findViewById(R.id.splash_container);

      mHalfSizeLayout = findViewById(R.id.splash_half_size_layout);
      mHalfSizeContainer = findViewById(R.id.splash_container_half_size);
    }

  @Override
  protected void onResume() {
    // This runs on every resume, not only at launch, so coming back to this screen shows the
    // dialog again; initSdks starts the SDKs and loads the ad once per screen.
    boolean agreed = PrefsHelper.getBoolean(this, "FristOpen", "isFristOpen");

    // Until consent is stored, only the dialog appears and nothing is initialised.
    if (!agreed) {
      showPrivacyDialog();
    } else {
      // Writes isonTimeout as true on each agreed resume; initSdks reads it back after loading the
      // ad.
      PrefsHelper.putBoolean(context, "FristOpen", "isonTimeout", true);
      initSdks();
    }
    super.onResume();
  }

    /**
     * Set when the activity stops and never cleared, so initSdks can tell it is running after a
     * stop.
     */
    private boolean mStop;
  @Override
  protected void onStop() {
      super.onStop();
      mStop = true;
  }

  /**
   * With no intent, the three flags keep their current values; a missing extra falls back to
   * false.
   */
  private void readIntentExtras() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    String rit = intent.getStringExtra("splash_rit");


    mIsExpress = intent.getBooleanExtra("is_express", false);
    mIsHalfSize = intent.getBooleanExtra("is_half_size", false);
    mIsSplashClickEye = intent.getBooleanExtra("is_splash_click_eye", false);
  }

  /**
   * In click-eye mode, this returns and leaves the screen in place when the shared shown flag is
   * set, and otherwise resets AdSettings first. Outside that mode it always opens MainActivity,
   * then clears the container's children before finishing.
   */
  final void goToMain() {
    boolean isShown = AdSettings.getInstance().isShown();
    if (mIsSplashClickEye) {
      if (isShown) {
        return;
      } else {
        AdSettings.getInstance().reset();
      }
    }
    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
    startActivity(intent);
    if (mSplashContainer != null) {
      mSplashContainer.removeAllViews();
    }
    finish();
  }

  /**
   * Logs download states for ads that offer an app download. The active state is logged only on
   * its first report for each listener instance, while the other states log every time.
   */
  public static class DownloadLogger implements TTAppDownloadListener {
    private boolean hasShow = false;

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
      if (!hasShow) {
        Log.d(TAG, "下载中...");
        hasShow = true;
      }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                 String appName) {
      Log.d(TAG, "下载暂停...");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
      Log.d(TAG, "下载失败...");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
      Log.d(TAG, "下载完成...");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
      Log.d(TAG, "安装完成...");
    }
  }

  private void loadSplashAd() {
    // Clears the shown flag so the click-eye checks in goToMain and SplashAdCallback start from
    // false for this ad.
    AdSettings.getInstance().setShown(false);
    DisplayMetrics dm = new DisplayMetrics();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
      getWindowManager().getDefaultDisplay().getRealMetrics(dm);


    int statusBarHeightPx = ScreenMetrics.getStatusBarHeight(this);
    float realWidthDp = ScreenMetrics.getScreenWidthDp(this);
    int imgSizeWidthPx = ScreenMetrics.getScreenWidth(this);
    // Full height is the screen height plus the status bar, because the window is full screen.
    // Sizes go to the slot in dp for express ads and in px for image ads.
    int imgSizeHeightPx = statusBarHeightPx + ScreenMetrics.getScreenHeight(this);

    float realHeightDp = ScreenMetrics.pxToDp(this, imgSizeHeightPx);

    // For a half-size ad, both heights shrink to four-fifths; for example, 2400 px becomes 1920
    // px.
    if(mIsHalfSize) {
      realHeightDp = realHeightDp*4/5f;
      imgSizeHeightPx = (int)(imgSizeHeightPx*4/5f);
    }


    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setExpressViewAcceptedSize(realWidthDp, realHeightDp)
            .setImageAcceptedSize(imgSizeWidthPx, imgSizeHeightPx)
            .build();

    SplashAdCallback adCallback = new SplashAdCallback(this, mIsSplashClickEye);
    TTAdNative.CSJSplashAdListener adListener = new SplashLoadListener(this, adCallback);
    // Waits up to 3000 ms for the ad; the callback built above, which opens MainActivity when the
    // ad closes, is handed to the load listener.
    mTTAdNative.loadSplashAd(adSlot, adListener, 3000);

  }


    /**
     * Holds the activity weakly so a late ad callback neither keeps a finished activity in memory
     * nor starts MainActivity from it.
     */
    public static class SplashAdCallback implements CSJSplashAd.SplashAdListener {
        private boolean isSplashClickEye;
        public WeakReference<Activity> splashContext;

        public SplashAdCallback(Activity splashContext,boolean isSplashClickEye) {
            this.splashContext = new WeakReference<Activity>(splashContext);
            this.isSplashClickEye = isSplashClickEye;
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG,"onAdShow");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG,"onAdClicked");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            goMainPage(isSplashClickEye);
        }

        /**
         * Follows the same click-eye rule as goToMain, but works through the weak reference and
         * returns early once the activity is gone.
         */
        private void goMainPage(boolean isSplashClickEye) {
            if (splashContext.get() == null) return;
            boolean isShown = AdSettings.getInstance().isShown();

            if (isSplashClickEye) {
                if (isShown) {
                    return;
                } else {
                    AdSettings.getInstance().reset();
                }
            }

            Intent intent = new Intent(splashContext.get(), MainActivity.class);
            splashContext.get().startActivity(intent);
            splashContext.get().finish();
        }
    }

  private boolean mSdksStarted;

  final void initSdks() {
    // A return from the ad's landing page resumes this screen; the ad shown then stays.
    if (mSdksStarted) {
      return;
    }
    mSdksStarted = true;
    // The ad SDK is only initialised and started once isExpired reports that the fixed date is at
    // least two days past; analytics below starts either way.
    if(isExpired("2025.10.16")) {
      AdSdkManager.init(this,"YOUR_PANGLE_APP_ID");
      AdSdkManager.start(this);
    }
      UMConfigure.init(this,"YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,"");
      MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    MultiDex.install(this);

    mTTAdNative = AdSdkManager.get().createAdNative(this);

    // Intent flags must be read before loadSplashAd, which uses mIsHalfSize and mIsSplashClickEye.
    readIntentExtras();
    loadSplashAd();
    Boolean isonTimeout = PrefsHelper.getBoolean(context, "FristOpen", "isonTimeout");


    if(mStop) {
      // the stored flag is only read here; nothing follows from it
      isonTimeout.booleanValue();
    }
  }

    public void showPrivacyDialog() {
        // Dismisses a dialog left from an earlier resume so repeated resumes do not stack dialogs.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;
        alertDialogBuilder = new AlertDialog.Builder(SplashActivity.this);
        // The negative button gets no listener here; its click handler is attached after show().
        alertDialog = alertDialogBuilder.setIcon(null).setTitle("温馨提示").setMessage("").setNegativeButton("不同意", null)
                .setPositiveButton("同意并继续", new AgreeClickListener(this))
                .create();

        TextView tx = new TextView(this);
        String msg = getString(R.string.kaitou);
        tx.setTextColor(getResources().getColor(android.R.color.black));
        tx.setGravity(Gravity.CENTER);
        tx.setTextSize(15);
        SpannableString spannableString = new SpannableString(msg);


        // Makes the text from the first 《 through the first 》 clickable. The end index adds one
        // because span ends are exclusive, so 》 itself is included.
        if (msg.indexOf("《") != -1 && msg.indexOf("》") != -1) {
            AgreementSpan agreement = new AgreementSpan(SplashActivity.this);
            spannableString.setSpan(agreement, msg.indexOf("《"), msg.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Bolds the text from the first Latin A through the first 看, including 看 in the same way.
        if (msg.indexOf("A") != -1 && msg.indexOf("看") != -1) {
            StyleSpan sspan =  new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(sspan, msg.indexOf("A"), msg.indexOf("看") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }


        tx.setText(spannableString);
        // Without LinkMovementMethod, the clickable span would not react to taps.
        tx.setMovementMethod(LinkMovementMethod.getInstance());


        alertDialog.setView(tx);

        // Back presses and outside touches cannot close it, so the user must pick a button.
        alertDialog.setCancelable(false);

        alertDialog.show();

        // getButton returns null until the dialog is shown, so this must follow show(). Setting
        // the button's own listener also bypasses the dialog's default close-on-click.
        Button notCancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        notCancelButton.setOnClickListener(new DisagreeClickListener(this));
    }

    /**
     * True once today is at least two days past the given "yyyy.MM.dd" date,
     * or when the date cannot be parsed.
     */
    public boolean isExpired (String str){
        boolean isOver = false;
        try{
            String[] raw = str.split("\\.");

            if (raw.length == 3) {
                int year = Integer.parseInt(raw[0]);
                // Calendar months count from zero, so month 3 in the string becomes index 2.
                int month = Integer.parseInt(raw[1]) - 1;
                int day = Integer.parseInt(raw[2]);
                Calendar endDate = Calendar.getInstance();
                endDate.set(year, month, day, 0, 0, 0);
                // Example: a day part of 5 gives an end of day 7 at 00:00:00. Lenient Calendar
                // rolls an out-of-range day, such as 31 in a 30-day month, into the next month.
                endDate.add(Calendar.DATE,+2);

                // The six-field set leaves the milliseconds taken from getInstance, so they are
                // zeroed to compare whole midnights.
                endDate.set(Calendar.MILLISECOND, 0);
                Calendar startDate = Calendar.getInstance();
                startDate.set(Calendar.HOUR_OF_DAY,0);
                startDate.set(Calendar.MINUTE,0);
                startDate.set(Calendar.SECOND,0);
                startDate.set(Calendar.MILLISECOND,0);

                // True when today's midnight equals or follows the end, so in the example it is
                // already true on day 7.
                isOver = !startDate.before(endDate);
            }
            else{
                // A string without exactly three dot-separated parts counts as not expired, unlike
                // an unparsable number, which counts as expired.
                isOver = false;
            }
        }
        catch (NumberFormatException e) {
            isOver = true;
        }
        catch (ArrayIndexOutOfBoundsException e){
            isOver = true;
        }

        return isOver;
    }
}
