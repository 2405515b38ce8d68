package com.lanmezo.giraffe.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads and stores new fonts for android activities
 * */
public class GRFFontCache {

    /**
     * Fonts map
     */
    private static Map<String, Typeface> fontMap = new HashMap<String, Typeface>();

    /**
     * Method to get a font from map or generate a new one from the assets
     * @param context, Android activity context
     * @param fontName, key/path to font
     * @return new font is generated or from map
     */
    public static Typeface getFont(Context context, String fontName) {
        Typeface font;
        // Typefaces stay cached per asset path for the life of the process. The static HashMap has
        // no synchronization.
        if (fontMap.containsKey(fontName)) {
            font = fontMap.get(fontName);
        } else {
            AssetManager manager = context.getAssets();
            // createFromAsset fails on a missing or invalid asset path, and nothing is cached
            // then.
            font = Typeface.createFromAsset(manager, fontName);
            fontMap.put(fontName, font);
        }
    return font;
    }
}
