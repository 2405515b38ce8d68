/*
 * Logs each received OneSignal notification and does nothing else; the notification's contents are
 * never read.
 */
package com.lanmezo.giraffe.ui.notification;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Class to manage received notifications
 */

public class GRFNotificationReceiverHandler implements OneSignal.NotificationReceivedHandler {


    @Override
    public void notificationReceived(OSNotification notification) {
        Log.e("NOTIFICATION", "Llego NotificationReceivedHandler");
    }


}
