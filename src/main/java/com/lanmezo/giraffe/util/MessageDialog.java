/*
 * Shows alert dialogs with fixed English button labels. The shorter overloads fill in a null title
 * and a null listener, then pass down to the four-argument one, which builds the dialog and shows
 * it at once. The five-argument overload is separate and builds an OK/Cancel style question with
 * its own labels and listeners.
 */
package com.lanmezo.giraffe.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's message dialogs.
 */
public class MessageDialog {

    /**
     * The dialog has no title bar, and because no listener is passed, the user can also close it
     * with the back key.
     */
    public static void showMessageDialog(Context context, String message) {
        showMessageDialog(context, null, message);
    }

    public static void showMessageDialog(Context context, String title, String message) {
        showMessageDialog(context, title, message, (DialogInterface.OnClickListener) null);
    }

    /**
     * The listener hears the OK button, the only way out of the dialog.
     */
    public static void showMessageDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // The dialog is cancelable only when no listener is given. With a listener, the back key
        // and outside touches cannot close it, so the caller's onClick always runs before the
        // dialog goes away.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(listener == null)
                .setPositiveButton("OK", listener)
                .show();
    }

    /**
     * A question: the positive button carries positiveLabel, the other one cancels.
     */
    public static void showMessageDialog(Context context, String message, String positiveLabel,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        // The builder's default leaves this dialog cancelable, so the back key closes it without
        // calling either listener. A null negativeListener still lets Cancel dismiss it.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveLabel, positiveListener)
                .setNegativeButton("Cancel", negativeListener)
                .show();
    }
}
