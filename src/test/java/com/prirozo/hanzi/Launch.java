/*
 * Asks the package manager for the launch intent, loads the activity class it names and takes it
 * through setup, so whatever the launcher screen does on start runs as on a device. After queued
 * work runs, it draws the window's decor view into a bitmap, draws the latest dialog, if one is
 * showing, centred on top, and saves the result as a PNG.
 */
package com.prirozo.hanzi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts the app in its host as Android does, from the manifest's launcher activity,
 * prints the screen and dialog it shows and writes a picture of them to target/screen.png.
 * Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the screen to start is
        // not hard-coded here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Running queued main-thread work lets dialogs and views posted during start appear before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getSimpleName());

        View root = activity.getWindow().getDecorView();
        // The decor view has been laid out by setup, so its size is the screen size used for the
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle());
            View message = dialog.getWindow().getDecorView();
            // android.R.id.custom holds the view set on the dialog; its first child is cast to
            // TextView to print the message.
            ViewGroup custom = dialog.findViewById(android.R.id.custom);
            System.out.println("text: " + ((TextView) custom.getChildAt(0)).getText());
            // A uniform colour is painted over the whole screen picture before the dialog is drawn
            // on top.
            canvas.drawColor(0x99000000);
            // Centres the dialog: e.g. a 1080 px wide screen and a 900 px wide dialog give an x
            // offset of 90.
            canvas.translate((bitmap.getWidth() - message.getWidth()) / 2f, (bitmap.getHeight() - message.getHeight()) / 2f);
            message.draw(canvas);
        }
        // A relative path, so it resolves against the working directory the test runs in.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality argument is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
