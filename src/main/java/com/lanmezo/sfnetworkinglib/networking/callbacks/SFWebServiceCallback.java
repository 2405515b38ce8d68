package com.lanmezo.sfnetworkinglib.networking.callbacks;

/**
 * Receives the outcome of an SFWebService request on the thread Retrofit delivers callbacks on
 * (the main thread on Android).
 */
public interface SFWebServiceCallback {

    /**
     * @param response the decoded reply body, or the okhttp3.Headers of a HEAD reply
     */
    void onFinished(Object response);

    /**
     * @param httpCode HTTP status, or 504/999 for a transport failure
     * @param errorId  SFErrorHelper id from the error body
     * @param detail   the server's text
     */
    void onError(int httpCode, int errorId, String detail);
}
