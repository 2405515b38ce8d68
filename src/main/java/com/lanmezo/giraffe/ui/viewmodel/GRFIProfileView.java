package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;

/**
 * {@link IBaseView} that handles the events of the user's profile screen
 */
public interface GRFIProfileView extends IBaseView {

    /**
     * Listener to track when user successfully get user's information
     *
     * @param user,         Contains all logged user information
     * @param userProfile, Contains all logged user profile information
     */
    void onGetUser(SFUser user, SFUserProfile userProfile);

    /**
     * Listener to track when user successfully update user profile information
     */
    void onUpdateCompleted();
}
