/*
 * A text view that draws its text in the typeface loaded from the asset named by fontUri.
 */
package com.prirozo.hanzi.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ZSLfont extends AppCompatTextView {

    private String fontUri = "褚遂良楷书.ttf";

    public ZSLfont(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads a new Typeface from assets for every instance created.
        Typeface typeface= Typeface.createFromAsset(context.getAssets(), fontUri);
        setTypeface(typeface);
    }
}
