package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;

/**
 * To handle request events when internal SDK calls to authenticate the user
 * */
public interface SFUserAuthCallback  {

    /**
     * Called when request started
     * */
    void onStarted();

    /**
     * Called on request finish succesfully
     * */
    void onFinished();

    /**
     * Called on request finish with error
     * @param error error code and message
     * */
    void onError(SFError error);
}
