/*
 * An EditText whose typeface comes from GRFFontCache for the font path in GRFTextView.FONT.
 */
package com.lanmezo.giraffe.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanmezo.giraffe.util.GRFFontCache;

/**
 * The app's EditText, in the app's font.
 */
public class GRFEditText extends EditText {

    public GRFEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the layout attributes are applied, so it replaces any typeface named in the
        // layout.
        setTypeface(GRFFontCache.getFont(context, GRFTextView.FONT));
    }
}
