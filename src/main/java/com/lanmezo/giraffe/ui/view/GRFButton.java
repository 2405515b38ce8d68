/*
 * A Button whose typeface comes from GRFFontCache for the font path in GRFTextView.FONT, so it
 * matches the app's text views.
 */
package com.lanmezo.giraffe.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanmezo.giraffe.util.GRFFontCache;

/**
 * The app's Button, in the app's font.
 */
public class GRFButton extends Button {

    public GRFButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super applies the layout attributes, so this font overrides any typeface given
        // there.
        setTypeface(GRFFontCache.getFont(context, GRFTextView.FONT));
    }
}
