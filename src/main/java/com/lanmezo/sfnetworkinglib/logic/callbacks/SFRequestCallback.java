package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;

/**
 * To handle request events when internal SDK does not return any object
 */
public interface SFRequestCallback {
    /**
     * Called on start request
     */
    void onStarted();

    /**
     * Called on request finish succesfully
     */
    void onFinished();

    /**
     * Called on request finish with error
     * @param error error code and message
     */
    void onError(SFError error);
}
