package com.lanmezo.giraffe.ui.viewmodel;

import com.lanmezo.giraffe.common.IBaseView;

/**
 * {@link IBaseView} that handles the events of the contact us screen
 */
public interface GRFIContactUsView extends IBaseView {

    /**
     * Listener to track when a contact us message was sent
     */
    void onMessageSent();
}
