package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;

/**
 * {@link IBaseView} that handles the events of the splash screen
 */
public interface GRFISplashView extends IBaseView {

    /**
     * Listener to track when all data is synchronized
     */
    void synchronizedData();

    /**
     * Listener to track when sdk update user current location
     * @param latitude location coordinate
     * @param longitude location coordinate
     */
    void updateCurrentLocation(double latitude, double longitude);

    /**
     * Listener to track when sdk connection has changed
     * @param connected indicates if the connection was made
     */
    void connectionService(boolean connected);

    /**
     * Listener to track when sdk location has changed
     * @param available indicates if location is available
     */
    void availableService(boolean available);
}
