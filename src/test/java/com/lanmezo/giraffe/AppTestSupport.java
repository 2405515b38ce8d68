package com.lanmezo.giraffe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.lanmezo.sfnetworkinglib.networking.api.SFApiClient;
import com.lanmezo.stubs.platform.PlatformServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * What the tests share: the platform's stand-in on a free port with the app pointed at it, a
 * device with its location set, the main looper run until something happens, and the next screen
 * the app starts.
 */
public final class AppTestSupport {

    public static final double LONDON_LATITUDE = 51.5033, LONDON_LONGITUDE = -0.1196;

    private AppTestSupport() {
    }

    public static PlatformServer startServer() throws Exception {
        PlatformServer server = PlatformServer.start(0);
        System.setProperty(SFApiClient.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Location permission granted and a position known to Android's location service. */
    public static void deviceAt(double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Runs the main looper, where the network answers arrive, until the condition holds. */
    public static void settle(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** Waits for the app to start an activity, and returns that intent. */
    public static Intent nextStarted() throws Exception {
        final Intent[] started = new Intent[1];
        settle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
