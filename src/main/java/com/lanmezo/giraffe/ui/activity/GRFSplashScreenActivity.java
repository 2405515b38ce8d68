/*
 * Drives app start-up: it checks location settings and permission, asks GRFSplashPresenter for a
 * location sync, stores the result and then opens the menu or main screen. setupView builds the
 * Google API client, the location request and the settings request, connects, and asks for a
 * settings check whose answer arrives in onResult. Success, an unfixable setting or an accepted
 * resolution dialog leads to initView or a permission request, and each of these ends in
 * syncLocation. updateCurrentLocation saves the coordinates on GRFApp and requests syncData.
 * synchronizedData then picks the next screen from the stored session.
 */
package com.lanmezo.giraffe.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.onesignal.OneSignal;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.GRFApp;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.presenter.GRFSplashPresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFISplashView;
import com.lanmezo.giraffe.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

public class GRFSplashScreenActivity extends BaseActivity implements GRFISplashView , DialogInterface.OnClickListener ,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult> {

    /**
     * Request codes that tie each answer to its request: REQUEST_LOCATION comes back in
     * onRequestPermissionsResult, and REQUEST_CHECK_SETTINGS comes back in onActivityResult.
     */
    private static final int REQUEST_LOCATION = 0;
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    static final String TAG = "GRFSplashScreen";

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;

    private GRFSplashPresenter splashPresenter;

    @Override
    protected GRFSplashPresenter getPresenter() {
        if (splashPresenter == null) {
            splashPresenter = new GRFSplashPresenter(this, this);
        }

        return splashPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void setupView() {
        // Order matters: buildLocationSettingsRequest reads mLocationRequest, so
        // createLocationRequest must run first or a null request would be added.
        buildGoogleApiClient();
        createLocationRequest();
        buildLocationSettingsRequest();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
            checkLocationSettings();
        }
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    /**
     * Either requests the permission or goes straight to syncLocation; onResult and
     * onActivityResult reach this only after repeating the same check.
     */
    public void initView() {
        // Without fine-location permission the request is made first, and the permission answer
        // then calls syncLocation itself.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else {
            getPresenter().syncLocation();
        }
    }


    /**
     * Receives the synced location; the application context is cast to GRFApp, so it must be that
     * class.
     */
    @Override
    public void updateCurrentLocation(double latitude, double longitude) {
        ((GRFApp) getApplication().getApplicationContext()).setCurrentLatitude(latitude);
        ((GRFApp) getApplication().getApplicationContext()).setCurrentLongitude(longitude);

        getPresenter().syncData();
    }

    @Override
    public void synchronizedData() {

        SFSession sfSession = SFSessionUtils.getSession(this);
        // An empty user id clears the OneSignal tag and the Crashlytics key by sending null.
        if (!sfSession.getUserId().equalsIgnoreCase("")) {

            OneSignal.sendTag("SF_user_ID", sfSession.getUserId());
            Crashlytics.setString("SF_user_ID", sfSession.getUserId());
        }
        else {
            OneSignal.sendTag("SF_user_ID", null);
            Crashlytics.setString("SF_user_ID", null);

        }

        // A non-empty session key opens the menu, otherwise the main screen opens. Either way,
        // clear-top, new-task and finish keep the splash off the back stack.
        if (!sfSession.getSessionKey().equalsIgnoreCase("")) {
            Intent intent = new Intent(this, GRFMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        } else {
            Intent intent = new Intent(this, GRFMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Connection state reported here is ignored.
     */
    @Override
    public void connectionService(boolean isConnected) {
    }

    @Override
    public void availableService(boolean isAvailable) {
        if (!isAvailable) {

            // This activity is passed as the dialog's click listener, so the dialog's buttons land
            // in onClick below.
            MessageDialog.showMessageDialog(this, "Meerkat needs your location in order to confirm your visit and give you your rewards. Please turn on the Google Play services, then close the app and start again. See you soon.", "Go to Settings", this, this);
        }
    }

    private void requestLocationPermission() {
        // Below API 23 nothing is requested and no permission callback follows, so start-up goes
        // no further from this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION: {
                // Both branches call syncLocation, so start-up continues whether the permission
                // was granted or denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPresenter().syncLocation();
                }
                else {
                    getPresenter().syncLocation();
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Negative closes the screen. Positive opens the system location settings and also closes
        // this screen, so nothing resumes here afterwards. Any other button does nothing.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                finish();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                Intent callGPSSettingIntent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(callGPSSettingIntent);
                finish();
                break;
        }
    }

    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        // This activity receives both connection callbacks and connection failures; only
        // LocationServices.API is added.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Uses an interval of 5000 ms, a fastest interval of 20 ms and high accuracy. In this
        // class the request only describes what the settings check must satisfy.
        mLocationRequest.setInterval(5000L);
        mLocationRequest.setFastestInterval(20L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    public void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        mGoogleApiClient,
                        mLocationSettingsRequest
                );
        // The answer arrives asynchronously in onResult.
        result.setResultCallback(this);
    }


    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Log.i(TAG, "All location settings are satisfied.");
                // Permission is checked again here because satisfied settings say nothing about
                // the app's runtime permission.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();

                } else {
                    // SUCCESS, a resolved dialog and settings that can't be changed all lead
                    // onward through initView.
                    initView();
                }
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to" +
                        "upgrade location settings ");
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // When sending fails the error is only logged and no later step runs, so
                    // start-up stops on this screen.
                    Log.i(TAG, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
            default:
                Log.i(TAG, "Location settings are inadequate, and cannot be " +
                        "fixed here. Dialog not created.");
                // Start-up goes on; the location sync tells the user when it has no location.
                initView();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            // Disconnects before the superclass teardown; the null check covers a destroy that
            // happens before setupView ran.
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The connection callbacks only log.
        Log.i(TAG, "CONNECTED");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "CONNECTION SUPENDED");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i(TAG, "CONNECTION FAILED");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check for the integer request code originally supplied to startResolutionForResult().
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // Cancelling the settings dialog closes this screen; any other result goes on the same
            // way as SUCCESS in onResult.
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            } else {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                } else {
                    initView();
                }
            }
        }
        // super runs for every request code, including REQUEST_CHECK_SETTINGS.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
