package com.lanmezo.giraffe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.activity.GRFSplashScreenActivity;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.datasource.DataBaseHelper;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.networking.api.SFApiClient;
import com.lanmezo.stubs.platform.PlatformServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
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

    /** A test's stand-in platform, with the app pointed at it, and the device in London. */
    public static final class Platform extends ExternalResource {
        public PlatformServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
            deviceAt(LONDON_LATITUDE, LONDON_LONGITUDE);
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    public static PlatformServer startServer() throws Exception {
        // Robolectric gives each test a new application but keeps the classes' static state, so
        // the process-wide singletons start again with it
        SFAccountManager.instance = null;
        Field database = DataBaseHelper.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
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

    /** Starts the app from its launcher screen and runs its start-up sync; returns the screen it opens. */
    public static Intent startApp() throws Exception {
        Robolectric.buildActivity(GRFSplashScreenActivity.class).setup();
        return nextStarted();
    }

    /** Signs in through the library, as the sign-in screen does, and waits for the whole chain. */
    public static void signIn(String email, String password) throws Exception {
        assertEquals("signed in", signInOutcome(email, password));
    }

    /** "signed in", or the title of the error the library reports. */
    public static String signInOutcome(String email, String password) throws Exception {
        final String[] outcome = new String[1];
        SFAccountManager accountManager = SFAccountManager.getInstance();
        accountManager.setContext(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getString(R.string.app_key));
        accountManager.loginWithEmail(new SFRequestCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onFinished() {
                outcome[0] = "signed in";
            }

            @Override
            public void onError(SFError error) {
                outcome[0] = error.getTitle();
            }
        }, email, password);
        settle(() -> outcome[0] != null);
        return outcome[0];
    }

    /**
     * Runs the main looper, where the network answers arrive, until the condition holds; its clock
     * moves on a frame at a time, so animations run too.
     */
    public static void settle(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** Waits for a message dialog, and returns its title and message; a test resets them first. */
    public static String awaitDialog() throws Exception {
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.reset();
        return dialog.getTitle() + " | " + dialog.getMessage();
    }

    /** Types into the field of this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view of this id, once the app has handled what came before, as a person would. */
    public static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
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

    /** The simple name of the screen an intent starts. */
    public static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
