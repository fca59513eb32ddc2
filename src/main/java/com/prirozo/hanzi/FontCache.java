/*
 * Creates each asset font once and hands out that same Typeface on every later request for its
 * file name.
 */
package com.prirozo.hanzi;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Asset fonts by file name, each created once.
 */
public final class FontCache {

    /**
     * Lives for the whole process; ChoosersTest relies on getting the identical instance back.
     */
    private static final HashMap<String, Typeface> CACHE = new HashMap<>();

    private FontCache() {
    }

    public static Typeface getTypeface(String name, Context context) {
        Typeface typeface = CACHE.get(name);
        // Only a first request reads the asset; later ones are map hits.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), name);
            CACHE.put(name, typeface);
        }
        return typeface;
    }
}
