/*
 * Callback for a request's start, its untyped result or its SFError.
 */
package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public interface SFLogicRequestCallback {
    void onStarted();

    void onFinished(Object object);

    void onError(SFError error);

}
