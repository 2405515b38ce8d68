package com.lanmezo.sfnetworkinglib.logic.utils;

import android.os.Build;

/**
 * Describes the device for updateDevice; the name is stable, as it is compared with the one stored
 * in SFUser.
 */
public class SFDeviceUtils {

    /**
     * Manufacturer and model, e.g. "Google Pixel 7"; the model alone when it already starts with
     * the manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
