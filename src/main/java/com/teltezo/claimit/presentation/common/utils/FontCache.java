/*
 * Caches typefaces loaded from assets in a static map keyed by asset path, so each font file is
 * loaded at most once per process.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> fontCacheTypeFace = new HashMap<String, Typeface>();

    private FontCache() {
    }

    /**
     * Get typeface.
     *
     * @param name      the name
     * @param mActivity the m activity
     * @return the typeface
     */
    public static Typeface get(String name, Context mActivity) {
        Typeface tf = fontCacheTypeFace.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(mActivity.getAssets(), name);
            } catch (Exception e) {
                return null;
            }
            fontCacheTypeFace.put(name, tf);
        }
        return tf;
    }
}
