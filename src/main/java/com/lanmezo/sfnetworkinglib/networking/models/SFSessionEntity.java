package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Session handed out by login and signup. userId is a primitive int so that String.valueOf never
 * gives "null".
 */
public class SFSessionEntity {

    private int userId;
    private String sessionKey;
    private String alohaCardNumber;

    public int getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getAlohaCardNumber() {
        return alohaCardNumber;
    }
}
