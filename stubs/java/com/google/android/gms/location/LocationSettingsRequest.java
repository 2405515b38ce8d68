/*
 * Stand-in for Google Play services' LocationSettingsRequest: the location requests whose settings
 * the check asks for (see LocationRequest).
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
