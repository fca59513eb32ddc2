/*
 * A text view that draws its text in the typeface loaded from the asset named by fontUri.
 */
package com.prirozo.hanzi.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class WXZFont extends AppCompatTextView {
    private String fontUri = "王羲之书法字体.ttf";

    /**
     * attrs may be null, so the view can also be built in code as new WXZFont(context, null).
     */
    public WXZFont(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface= Typeface.createFromAsset(context.getAssets(), fontUri);
        setTypeface(typeface);

    }
}
