/*
 * Shows the dialog_loading layout in a dialog the user cannot dismiss, with no title bar and a
 * transparent window background.
 */
package com.lanmezo.giraffe.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.lanmezo.client.android.R;

/**
 * Dialog to preload data from backend
 * */
public class LoaderDialog extends Dialog {

	/**
	 * Constructor
     * @param context, Android activity context
	 * */
	public LoaderDialog(Context context) {
		super(context);
		this.setCancelable(false);
		// This must run before setContentView, because Android rejects window features requested
		// after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
	}
}
