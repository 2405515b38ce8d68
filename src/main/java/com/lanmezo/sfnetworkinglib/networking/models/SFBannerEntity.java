/*
 * Read-only banner record that Gson fills from the getBanners reply, matching each JSON key to the
 * field of the same name.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * One banner of the getBanners replies. SFAccountManager and SFDataManager copy it into SFBanner,
 * renaming clickableUrl, messageImageUrl and messageName.
 */
public class SFBannerEntity {

    private int id;
    private String campaignName;
    private String clickableUrl;
    private String messageImageUrl;
    private String message;
    private String messageName;
    /**
     * messageType and state are kept as raw strings. Nothing here checks or maps their values, so
     * any text the server sends passes straight through.
     */
    private String messageType;
    private String state;

    public int getId() {
        return id;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getClickableUrl() {
        return clickableUrl;
    }

    public String getMessageImageUrl() {
        return messageImageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getState() {
        return state;
    }
}
