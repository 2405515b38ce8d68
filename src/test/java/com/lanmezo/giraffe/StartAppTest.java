package com.lanmezo.giraffe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanmezo.giraffe.ui.activity.GRFMainActivity;
import com.lanmezo.giraffe.ui.activity.GRFSplashScreenActivity;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.stubs.platform.PlatformServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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

    private PlatformServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartSyncsAndShowsTheEntryScreen() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.deviceAt(AppTestSupport.LONDON_LATITUDE, AppTestSupport.LONDON_LONGITUDE);
        assertTrue(RuntimeEnvironment.getApplication() instanceof GRFApp);

        Robolectric.buildActivity(GRFSplashScreenActivity.class).setup();
        Intent next = AppTestSupport.nextStarted();
        Activity screen = AppTestSupport.launch(next);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        save(screen, new File("target/start-screen.png"));

        assertEquals(GRFMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, new SFLocationDAO(screen).getAllLocations().size());
        assertEquals(2, new SFBannerDAO(screen).getAllBanners().size());
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved: " + file.getAbsolutePath());
    }
}
