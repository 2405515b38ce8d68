/*
 * Tests the callback chain of SFLocationManager. initLocationService reports the connection; the
 * callback then calls verifyIsAvailable, which reports availability; that callback calls
 * displayLocation, which reports the position. Each answer is appended to answers, and locate
 * waits until all three are in.
 */
package com.lanmezo.sfnetworkinglib.logic;

import static org.junit.Assert.assertEquals;

import com.lanmezo.giraffe.AppTestSupport;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLocationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SFLocationManagerTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();

    /** Drives the manager the way its callers do: connect, then check, then read the position. */
    private void locate() throws Exception {
        final SFLocationManager manager = new SFLocationManager(RuntimeEnvironment.getApplication());
        manager.setLocationCallback(new SFLocationCallback() {
            @Override
            public void connectionService(boolean connected) {
                answers.add("connected " + connected);
                // Each callback starts the next step, so the order in answers is fixed:
                // connection, availability, position.
                manager.verifyIsAvailable();
            }

            @Override
            public void availableService(boolean available) {
                answers.add("available " + available);
                manager.displayLocation();
            }

            @Override
            public void getLocationSuccess(double latitude, double longitude) {
                answers.add("at " + latitude + "," + longitude);
            }
        });
        manager.initLocationService();
        AppTestSupport.settle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three answers, one per step; if a step never answers, settle keeps waiting.
                return answers.size() == 3;
            }
        });
    }

    @Test
    public void reportsThePositionOfTheLocationService() throws Exception {
        AppTestSupport.deviceAt(51.5, -0.12);
        locate();
        assertEquals("[connected true, available true, at 51.5,-0.12]", answers.toString());
    }

    @Test
    public void withoutAFixTheChainStillEndsAtZero() throws Exception {
        // No position is set in this test, yet displayLocation still answers, with 0.0,0.0.
        locate();
        assertEquals("[connected true, available true, at 0.0,0.0]", answers.toString());
    }
}
