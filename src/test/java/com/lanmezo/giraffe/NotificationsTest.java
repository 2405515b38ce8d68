/*
 * Tests three paths a OneSignal push takes into the app, all entered through the SDK's own calls.
 * Opening a push whose additional data holds "Load_URL" starts the web screen on that URL as a new
 * task. Opening a push with no additional data starts the splash screen. A push id handed to the
 * SDK's ids handler is sent to the platform at the next sign-in. Each test reads what the app
 * started from AppTestSupport.nextStarted.
 */
package com.lanmezo.giraffe;

import static com.lanmezo.giraffe.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanmezo.giraffe.ui.activity.GRFSplashScreenActivity;
import com.lanmezo.giraffe.ui.activity.GRFWebActivity;
import com.lanmezo.stubs.platform.PlatformServer;
import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Pushes as OneSignal hands them to the app: its notifications are opened through the SDK's own
 * entry point, which builds the notification objects from the push payload.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** A push payload as OneSignal delivers it; its additional data travels in "custom"."a". */
    private static JSONArray push(JSONObject additionalData) throws Exception {
        // "custom" is added in its string form below, so the SDK parses it from text; "i" is the
        // notification's id inside it.
        JSONObject custom = new JSONObject().put("i", "4c5b2f9e-0000-4000-8000-000000000001");
        // With null no "a" key is written, which gives the plain notification used by
        // openingAPlainNotificationStartsTheApp.
        if (additionalData != null) {
            custom.put("a", additionalData);
        }
        return new JSONArray().put(new JSONObject().put("alert", "Spring menu is here").put("custom", custom.toString()));
    }

    @Test
    public void openingANotificationWithAUrlShowsThatPage() throws Exception {
        // The push is a one-element array passed to the SDK's open entry point, so the app's
        // opened-notification handling runs as it does on a device.
        OneSignal.handleNotificationOpen(RuntimeEnvironment.getApplication(),
                push(new JSONObject().put("Load_URL", "http://www.giraffe.example/offers/spring-menu")), false, null);
        Intent web = nextStarted();
        assertEquals(GRFWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.giraffe.example/offers/spring-menu", web.getStringExtra("url"));
        // An activity started from a non-activity context must carry FLAG_ACTIVITY_NEW_TASK, so
        // the flag bit has to be set here.
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openingAPlainNotificationStartsTheApp() throws Exception {
        OneSignal.handleNotificationOpen(RuntimeEnvironment.getApplication(), push(null), false, null);
        assertEquals(GRFSplashScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePushIdReachesThePlatformAtTheNextSignIn() throws Exception {
        PlatformServer server = AppTestSupport.startServer();
        AppTestSupport.deviceAt(AppTestSupport.LONDON_LATITUDE, AppTestSupport.LONDON_LONGITUDE);
        // idsAvailableHandler is a static field, so handler.get(null) reads it; calling
        // idsAvailable by hand delivers the push id "9f3e2a10-push-id", with a null second
        // argument.
        Field handler = OneSignal.class.getDeclaredField("idsAvailableHandler");
        handler.setAccessible(true);
        ((OneSignal.IdsAvailableHandler) handler.get(null)).idsAvailable("9f3e2a10-push-id", null);

        // The sign-in has to come after the id is handed over, since the assertion reads the id
        // from the member record the sign-in updates on the server.
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        assertEquals("9f3e2a10-push-id", server.member("demo@giraffe.example").oneSignalId);
        server.stop();
    }
}
