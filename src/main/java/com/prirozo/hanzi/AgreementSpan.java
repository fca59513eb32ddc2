package com.prirozo.hanzi;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The 《…》 link in the privacy dialog: opens the agreement page.
 */
public class AgreementSpan extends ClickableSpan {

    private final Context context;

    public AgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        context.startActivity(new Intent(context, UserActivity.class));
    }
}
