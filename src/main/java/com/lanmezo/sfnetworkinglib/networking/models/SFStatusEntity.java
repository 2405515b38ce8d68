package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Status block inside every 2xx reply body. An errorCode of 0 means the request succeeded; any
 * other value is an SFErrorHelper id, with the server text in errorDescription.
 */
public class SFStatusEntity {

    private int errorCode;
    private String errorDescription;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
