package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;

/**
 * {@link IBaseView} that handles the events of the login screen
 */
public interface GRFILoginView extends IBaseView {

    /**
     * Listener to track when the login is completed
     */
    void onLoginCompleted();
}
