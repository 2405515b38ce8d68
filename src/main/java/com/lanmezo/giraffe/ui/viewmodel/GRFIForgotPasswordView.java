package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;

/**
 * {@link IBaseView} that handles the events of the forgot password screen
 */
public interface GRFIForgotPasswordView extends IBaseView {

    /**
     * Listener to track when a new password link was sent
     */
    void onEmailSent();
}
