/*
 * Tests what the splash screen decides at start. With no session it syncs and moves on to the main
 * screen, leaving 4 locations and 2 banners stored. With a stored session it goes to the member
 * menu. With location off it sends the user to the location settings, then asks again by dialog
 * after they return. With no location provider it shows the same dialog. save draws the reached
 * screen's window to a PNG file.
 */
package com.lanmezo.giraffe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.provider.Settings;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanmezo.giraffe.ui.activity.GRFMainActivity;
import com.lanmezo.giraffe.ui.activity.GRFMenuActivity;
import com.lanmezo.giraffe.ui.activity.GRFSplashScreenActivity;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start, as the README's start command runs it: the platform's stand-in is up, the
 * device knows its position and the location permission is granted; Robolectric creates GRFApp
 * from the manifest and launches the launcher activity. The screen reached is printed and its
 * window saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Rule
    public final AppTestSupport.Platform platform = new AppTestSupport.Platform();

    @Test
    public void firstStartSyncsAndShowsTheEntryScreen() throws Exception {
        // The manifest's application class is in use, so its startup code has run before the
        // splash is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GRFApp);

        Robolectric.buildActivity(GRFSplashScreenActivity.class).setup();
        // The splash's first started intent decides the next screen; launch creates that screen so
        // it can be drawn.
        Intent next = AppTestSupport.nextStarted();
        Activity screen = AppTestSupport.launch(next);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        // The path is relative to the working directory; if target/ is missing, FileOutputStream
        // throws FileNotFoundException.
        save(screen, new File("target/start-screen.png"));

        assertEquals(GRFMainActivity.class.getName(), next.getComponent().getClassName());
        // The counts are read back from the local database through the DAOs, so they show what the
        // sync stored.
        assertEquals(4, new SFLocationDAO(screen).getAllLocations().size());
        assertEquals(2, new SFBannerDAO(screen).getAllBanners().size());
    }

    @Test
    public void withAStoredSessionTheSplashOpensTheMemberArea() throws Exception {
        // Signing in before the splash is built is what leaves a session stored for it to find.
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");

        Robolectric.buildActivity(GRFSplashScreenActivity.class).setup();
        Intent next = AppTestSupport.nextStarted();

        assertEquals(GRFMenuActivity.class.getName(), next.getComponent().getClassName());
        // The first stored plan holds 1 current stamp, which shows the member's data was synced.
        assertEquals(1, new SFPlanDAO(RuntimeEnvironment.getApplication()).getAllPlans().get(0).getCurrentStamps());
    }

    @Test
    public void withLocationOffTheSplashAsksForTheSettings() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(false);

        GRFSplashScreenActivity splash = Robolectric.buildActivity(GRFSplashScreenActivity.class).setup().get();
        Intent settings = AppTestSupport.nextStarted();
        // With location off, the splash's first start is the location settings screen rather than
        // a next screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // back from the settings with location still off: the splash asks again, by dialog
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null);
        // The dialog appears only after the result is handled, so the test waits for it.
        AppTestSupport.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Go to Settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppTestSupport.nextStarted().getAction());
        // Choosing "Go to Settings" starts the settings again and finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoLocationProviderTheSplashTellsTheUser() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Removing both the GPS and network providers differs from turning location off; here the
        // test checks only that the dialog appears.
        shadowOf(locationManager).removeProvider(LocationManager.GPS_PROVIDER);
        shadowOf(locationManager).removeProvider(LocationManager.NETWORK_PROVIDER);

        Robolectric.buildActivity(GRFSplashScreenActivity.class).setup();
        AppTestSupport.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Go to Settings", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    /**
     * The decor view is drawn at its laid-out size into an ARGB_8888 bitmap; a width or height of
     * 0 makes createBitmap throw IllegalArgumentException.
     */
    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved: " + file.getAbsolutePath());
    }
}
