package com.lanmezo.sfnetworkinglib.logic;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationServices;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLocationCallback;

/**
 * Gets the device position through Play services' fused location provider, one step per call; the
 * caller moves on from each answer. Every step answers its SFLocationCallback on the main thread:
 * initLocationService with connectionService, verifyIsAvailable with availableService and
 * displayLocation with getLocationSuccess. Without a last known position, or without the location
 * permission, the position reported is 0,0.
 */
public class SFLocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SFLocationCallback locationCallback;
    private GoogleApiClient googleApiClient;

    public SFLocationManager(Context context) {
        this.context = context;
    }

    public void setLocationCallback(SFLocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    public void initLocationService() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    public void verifyIsAvailable() {
        LocationAvailability availability = LocationServices.FusedLocationApi.getLocationAvailability(googleApiClient);
        final boolean available = availability != null && availability.isLocationAvailable();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                locationCallback.availableService(available);
            }
        });
    }

    public void displayLocation() {
        Location location = null;
        try {
            location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        } catch (SecurityException e) {
            // No location permission: the position stays unknown.
        }
        final double latitude = location != null ? location.getLatitude() : 0;
        final double longitude = location != null ? location.getLongitude() : 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                locationCallback.getLocationSuccess(latitude, longitude);
            }
        });
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        locationCallback.connectionService(true);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        locationCallback.connectionService(false);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        locationCallback.connectionService(false);
    }
}
