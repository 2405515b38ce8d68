/*
 * Application subclass that runs once per process start: it turns on crash reporting, starts
 * OneSignal push handling with the received and opened handlers, and registers the app key with
 * the networking library. It then reads the stored session and tags the push user with the
 * session's user id. It also saves the OneSignal user id into the session once OneSignal reports
 * it. Besides this it keeps a static application context for code without a Context, and latitude
 * and longitude values that other code sets and reads.
 */
package com.lanmezo.giraffe;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.notification.GRFNotificationOpenedHandler;
import com.lanmezo.giraffe.ui.notification.GRFNotificationReceiverHandler;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import io.fabric.sdk.android.Fabric;

public class GRFApp extends Application {
    /**
     * Both coordinates stay 0.0 until a setter is called.
     */
    private double currentLatitude;
    private double currentLongitude;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so getContext works anywhere; it returns null until onCreate has
        // run.
        context = getApplicationContext();
        Fabric.with(this, new Crashlytics());
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new GRFNotificationReceiverHandler()) // Add NotificationReceivedHandler to get notification event immediately
                .setNotificationOpenedHandler(new GRFNotificationOpenedHandler()) // Add NotificationOpenedHandler to handle when a user opens a notification
                .init();

        // The key comes from string resources and is set before the session is read below.
        SFSessionUtils.setAppKey(getApplicationContext(),getString(R.string.app_key));
        SFSession session = SFSessionUtils.getSession(getApplicationContext());
        // A non-empty id is sent as the SF_user_ID tag; an empty id sends null for the same tag.
        if(!session.getUserId().equalsIgnoreCase("")){
            OneSignal.sendTag("SF_user_ID", session.getUserId());
        }else{
            OneSignal.sendTag("SF_user_ID", null);
        }

        // Runs later, when OneSignal has its ids; only the OneSignal user id is stored, and the
        // registration id is ignored.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                SFSessionUtils.setSignalId(getApplicationContext(), userId);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public double getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(double currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public double getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(double currentLongitude) {
        this.currentLongitude = currentLongitude;
    }
}
