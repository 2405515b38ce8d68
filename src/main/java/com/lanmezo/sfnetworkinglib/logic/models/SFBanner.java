/*
 * Carries one banner's campaign, content, image and message text, all filled through setters
 * because there is no converting constructor. The fields match the columns of the banner table one
 * for one. The class is not Serializable, unlike most of the other models.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

/**
 * A banner (offer) as stored locally; the managers fill it with setters from SFBannerEntity.
 */
public class SFBanner {

    /**
     * The server's banner id, kept in a plain INTEGER column.
     */
    private int id;
    private String campaignName;
    /**
     * The URLs are kept as raw strings and are neither parsed nor checked.
     */
    private String contentURLString;
    private String imageURLString;
    private String message;
    private String messageTitle;
    private String messageType;
    private String state;
    /**
     * The clickable flag is kept as text, as received, and stored in a TEXT column. Callers
     * compare strings rather than test a boolean.
     */
    private String clickable;
    /**
     * The content type is kept as free text and is not limited to a set of values here.
     */
    private String contentType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getContentURLString() {
        return contentURLString;
    }

    public void setContentURLString(String contentURLString) {
        this.contentURLString = contentURLString;
    }

    public String getImageURLString() {
        return imageURLString;
    }

    public void setImageURLString(String imageURLString) {
        this.imageURLString = imageURLString;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getClickable() {
        return clickable;
    }

    public void setClickable(String clickable) {
        this.clickable = clickable;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
