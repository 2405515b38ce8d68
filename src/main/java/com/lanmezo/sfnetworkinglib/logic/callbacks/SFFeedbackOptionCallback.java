package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.logic.models.SFFeedbackOption;

import java.util.ArrayList;

/**
 * To handle request events when internal SDK calls to request feedback options
 * */
public interface SFFeedbackOptionCallback {

    /**
     * Called when request started.
     * */
    void onStarted();

    /**
     * Called on request finish succesfully
     * @param userInfo feedback list of internal options
     * */
    void onFinished(ArrayList<SFFeedbackOption> userInfo);

    /**
     * Called on request finish with error
     * @param error error code and message
     * */
    void onError(SFError error);

}
