/*
 * A text view that draws its text in a typeface read from the asset file named by FontUri.
 */
package com.prirozo.hanzi.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BDSRFont extends AppCompatTextView {

    private String FontUri = "八大山人字体.ttf";

    /**
     * 加载自定义字体
     *
     * @param context     context
     * @param attributeSet attributeSet
     */
    public BDSRFont(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // createFromAsset throws if the file is missing from assets, which would make inflating
        // this view fail.
        Typeface typeface= Typeface.createFromAsset(context.getAssets(), FontUri);
        setTypeface(typeface);
    }

}
