/*
 * A text view that draws its text in the typeface loaded from the asset named by FontUri.
 */
package com.prirozo.hanzi.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class QGFont extends AppCompatTextView {

    private String FontUri = "启功字体简体";

    public QGFont(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Reads a new Typeface from assets for every instance created.
        Typeface typeface= Typeface.createFromAsset(context.getAssets(), FontUri);
        setTypeface(typeface);
    }

}
