/*
 * Gson fills one tier reward by field name. SFUserTier wraps each one in an SFReward together with
 * the tier id.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A reward of a loyalty tier.
 */
public class SFRewardEntity {

    private int id;
    private String name;
    private String description;
    private String image1;
    private String image2;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }
}
