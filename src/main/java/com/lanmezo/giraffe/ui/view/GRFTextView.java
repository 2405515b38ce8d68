package com.lanmezo.giraffe.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmezo.giraffe.util.GRFFontCache;

/**
 * The app's TextView, in the app's font.
 */
public class GRFTextView extends TextView {

    /** The font of the GRF widgets, in the assets. */
    public static final String FONT = "fonts/DejaVuSans.ttf";

    public GRFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(GRFFontCache.getFont(context, GRFTextView.FONT));
    }
}
