/*
 * Stand-in for Fabric, the crash reporting service's start-up call (not served). It only records
 * that the kits were started.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "started " + kits.length + " kit(s)");
    }
}
