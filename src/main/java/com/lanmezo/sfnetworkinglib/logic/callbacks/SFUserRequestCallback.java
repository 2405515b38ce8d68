package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;

/**
 * SFUserRequestCallback is the interface to handle request events and results
 * when internal SDK call to update or change user profile information
 * */
public interface SFUserRequestCallback {

    /**
     * Called on request started
     * */
    void onStarted();

    /**
     * Called on request finish succesfully and return updated user information
     * @param user generic user information
     * @param userProfile personal profile information
     * */
    void onFinished(SFUser user, SFUserProfile userProfile);

    /**
     * Called on request finish with error
     * @param error error code and message
     * */
    void onError(SFError error);
}
