/*
 * Drives the splash screen's two startup tasks and reports their results to the splash view.
 * syncLocation gives a location manager the locationCallback, which runs connect, then an
 * availability check, then a location fetch, and passes each failure or the final coordinates to
 * the view. syncData registers requestCallback on the data manager and asks it to check the last
 * update. Finishing calls synchronizedData and an error opens a dialog. Both callbacks reach the
 * view only through getBaseView, which returns the view given to the constructor.
 */
package com.lanmezo.giraffe.presenter;

import android.content.Context;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BasePresenter;
import com.lanmezo.giraffe.ui.viewmodel.GRFISplashView;
import com.lanmezo.sfnetworkinglib.logic.SFDataManager;
import com.lanmezo.sfnetworkinglib.logic.SFLocationManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLocationCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class GRFSplashPresenter extends BasePresenter {

    private Context context;

    private GRFISplashView iView;

    private SFDataManager dataManager;
    private SFLocationManager locationManager;

    /**
     * Each step starts the next only on success: connected leads to verifyIsAvailable and
     * available leads to displayLocation, while a false result stops the chain and is passed to
     * the view instead.
     */
    private SFLocationCallback locationCallback = new SFLocationCallback() {

        @Override
        public void connectionService(boolean isConnected) {

            if (isConnected) {

                locationManager.verifyIsAvailable();

            } else {

                getBaseView().connectionService(false);

            }

        }

        @Override
        public void availableService(boolean isAvailable) {

            if (isAvailable) {

                locationManager.displayLocation();

            } else {

                getBaseView().availableService(false);

            }

        }

        @Override
        public void getLocationSuccess(double latitude, double longitude) {

            // Last step of the chain: the coordinates go to the view unchanged.
            getBaseView().updateCurrentLocation(latitude, longitude);

        }

    };

    /**
     * onStarted does nothing, so the view hears only about completion and errors.
     */
    private SFRequestCallback requestCallback = new SFRequestCallback() {

        @Override
        public void onStarted() {

        }

        @Override
        public void onFinished() {

            getBaseView().synchronizedData();

        }

        @Override
        public void onError(SFError error) {

            // The title and message of the SFError are shown as they are, and error is
            // dereferenced directly, so the manager must pass an instance.
            getBaseView().showErrorDialog(error.getTitle(), error.getMessage());

        }

    };

    public GRFSplashPresenter(Context context, GRFISplashView iView) {

        this.context = context;
        this.iView = iView;

        locationManager = new SFLocationManager(context);
        // The data manager is keyed with the app_key string resource and built once here, so every
        // syncData call reuses it.
        dataManager = new SFDataManager(context, context.getString(R.string.app_key));

    }

    public void syncLocation() {

        // Each call replaces the location manager built in the constructor with a new one. The
        // callback is set before initLocationService so the first connection result reaches it.
        locationManager = new SFLocationManager(context);
        locationManager.setLocationCallback(locationCallback);
        locationManager.initLocationService();

    }

    public void syncData() {

        // The callback is registered before verifyLastUpdateData so its onFinished or onError is
        // delivered here.
        dataManager.setCallback(requestCallback);
        dataManager.verifyLastUpdateData();

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public GRFISplashView getBaseView() {
        return iView;
    }
}
