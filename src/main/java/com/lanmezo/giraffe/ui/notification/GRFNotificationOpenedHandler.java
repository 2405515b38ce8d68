/*
 * Handles a tapped OneSignal notification. If the payload's additional data has a Load_URL key,
 * that URL opens in GRFWebActivity. If there is no additional data and the display type's string
 * equals "Notification", the splash screen opens instead. Both launches go through the application
 * context, which is why NEW_TASK is set.
 */
package com.lanmezo.giraffe.ui.notification;

import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.lanmezo.giraffe.GRFApp;
import com.lanmezo.giraffe.ui.activity.GRFSplashScreenActivity;
import com.lanmezo.giraffe.ui.activity.GRFWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GRFNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private static final String TYPE_NOTIFICATION = "Notification";

    public GRFNotificationOpenedHandler() {
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Log.e("NOTIFICATION", "Llego NotificationOpenedHandler");

        JSONObject data = result.notification.payload.additionalData;

        // Additional data without Load_URL opens nothing, and the splash branch runs only when
        // additional data is absent.
        if (data != null) {
            if (data.has("Load_URL")) {
                try {
                    String urlReceived = data.getString("Load_URL");
                    Intent intent = new Intent(GRFApp.getContext(), GRFWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title","Example");
                    intent.putExtra("url",urlReceived);
                    GRFApp.getContext().startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if(result.notification.displayType.toString().equals(TYPE_NOTIFICATION)) {
            Intent intent = new Intent(GRFApp.getContext(), GRFSplashScreenActivity.class);
            // REORDER_TO_FRONT brings an existing splash activity in the task to the front instead
            // of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            GRFApp.getContext().startActivity(intent);
        }

    }
}
