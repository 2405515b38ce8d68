package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;

/**
 * {@link IBaseView} that handles the events of the change password screen
 */
public interface GRFIChangePasswordView extends IBaseView {

    /**
     * Listener to track when a new password was sent
     */
    void onNewPasswordSent();
}
