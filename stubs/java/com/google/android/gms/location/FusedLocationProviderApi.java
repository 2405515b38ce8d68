/*
 * Stand-in for Google Play services' fused location provider. It answers from Android's own
 * LocationManager: available when the GPS or the network provider is on; the last location is the
 * newest last known location of its enabled providers, or null without one; without location
 * permission it throws SecurityException, as the real one does.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    public LocationAvailability getLocationAvailability(GoogleApiClient client) {
        return new LocationAvailability(SettingsApi.isProviderEnabled(client.getContext()));
    }

    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
