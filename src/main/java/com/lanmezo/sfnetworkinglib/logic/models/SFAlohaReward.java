package com.lanmezo.sfnetworkinglib.logic.models;

/**
 * A reward the user is eligible for in an SFStanding. Its id is text.
 */
public class SFAlohaReward {

    private String id;
    private String description;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
