/*
 * Stand-in for Google Play services: receives a PendingResult's result on the main thread.
 */
package com.google.android.gms.common.api;

import android.support.annotation.NonNull;

public interface ResultCallback<R> {
    void onResult(@NonNull R result);
}
