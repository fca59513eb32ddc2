/*
 * Shows a user screen with a dark-red status bar and a back button that finishes the activity.
 */
package com.prirozo.hanzi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.huanglaodao.voc.lianzitie.R;

public class UserActivity extends AppCompatActivity {

    private ImageButton back;

    /**
     * Acts only from Lollipop on. The flag lets the window paint its own status-bar colour, and
     * any exception is printed and then ignored.
     */
    public final void setStatusBarColor(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void useLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Applies from Marshmallow on, and it replaces every other system UI visibility flag
            // with this single one.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        getSupportActionBar().hide();

        useLightStatusBar();
        setStatusBarColor(this, Color.parseColor("#84101b"));



        this.back = this.findViewById(R.id.back);
        // Finishing this activity returns to whatever screen lies beneath it in the back stack.
        this.back.setOnClickListener(view -> {
            this.finish();
        });

    }

}
