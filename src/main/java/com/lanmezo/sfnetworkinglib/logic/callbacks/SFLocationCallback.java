package com.lanmezo.sfnetworkinglib.logic.callbacks;

/**
 * SFLocationCallback is a interface used for check lat/lng information of the location.
 * It triggers the internal events of location service.
 */
public interface SFLocationCallback {

    /**
     * Called when internal location service changed connection status.
     * @param connected indicates if make connection or not.
     */
    void connectionService(boolean connected);

    /**
     * Called when internal location service changed availability status.
     * @param available indicates if location availability is ready.
     */
    void availableService(boolean available);

    /**
     * Called when internal location is retrieved by internal location service.
     * @param latitude location coordinate.
     * @param longitude location coordinate.
     */
    void getLocationSuccess(double latitude, double longitude);
}
