package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;

/**
 * {@link IBaseView} that handles the events of the sign up screen
 */
public interface GRFISignupView extends IBaseView {

    /**
     * Listener to track when the signup is completed
     */
    void onSignupCompleted();

}
