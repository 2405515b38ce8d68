package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * The stamp a credit update recorded.
 */
public class SFStampEntity {

    private int stampId;

    public int getStampId() {
        return stampId;
    }
}
