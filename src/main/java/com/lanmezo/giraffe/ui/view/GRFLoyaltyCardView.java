/*
 * Groups the views of one loyalty card into public fields that the constructor sets once. Callers
 * read and change the fields directly; the class itself does nothing with them.
 */
package com.lanmezo.giraffe.ui.view;

import android.view.View;
import android.widget.TextView;

public class GRFLoyaltyCardView {

    public View view;
    public View frContent;
    public View frView;
    public TextView txtUnder;
    public TextView txtSubTitle;
    public TextView txtTitle;
    public TextView txtBody;

    public GRFLoyaltyCardView (View view, View frContent, View frView, TextView txtUnder, TextView txtSubTitle, TextView txtTitle, TextView txtBody) {

        this.view = view;
        this.frContent = frContent;
        this.frView = frView;
        this.txtUnder = txtUnder;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
        this.txtBody = txtBody;

    }
}
