/*
 * Stand-in for Google Play services' location settings check. It answers from Android's own
 * LocationManager: SUCCESS when the GPS or the network provider is on, SETTINGS_CHANGE_UNAVAILABLE
 * when the device has neither, else RESOLUTION_REQUIRED, whose resolution opens the system's
 * location settings.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        int statusCode = isProviderEnabled(client.getContext()) ? LocationSettingsStatusCodes.SUCCESS
                : manager.hasProvider(LocationManager.GPS_PROVIDER) || manager.hasProvider(LocationManager.NETWORK_PROVIDER)
                ? LocationSettingsStatusCodes.RESOLUTION_REQUIRED : LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE;
        return new PendingResult<>(new LocationSettingsResult(new Status(statusCode)));
    }

    static boolean isProviderEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
