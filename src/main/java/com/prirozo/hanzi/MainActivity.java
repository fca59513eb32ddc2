/*
 * Shows the home layout and sends its one button to the practice screen; it gives no banner
 * container, so BaseActivity loads no banner here.
 */
package com.prirozo.hanzi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen after the splash: opens the practice screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.lianziBut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without extras, so the practice screen opens with whatever text and
                // settings are stored.
                startActivity(new Intent(MainActivity.this, LianZiActivity.class));
            }
        });
    }
}
