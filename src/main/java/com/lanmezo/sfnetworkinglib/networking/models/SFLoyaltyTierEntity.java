/*
 * Gson fills a loyalty tier and its reward list from the reply by field name. SFUserTier copies
 * every field and wraps each reward.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * A loyalty tier of the business; isUserTier marks the tier the user is in.
 */
public class SFLoyaltyTierEntity {

    private int id;
    private int businessId;
    private String name;
    private String description;
    private int tierMovementWarning;
    private int fromVisits;
    /**
     * Gson reads the JSON key with this exact name, so the field keeps the is prefix. SFUserTier
     * stores the value as userTier.
     */
    private boolean isUserTier;
    private String image1;
    private String image2;
    /**
     * Null when the reply has no rewards key, a case the SFUserTier constructor checks for.
     */
    private ArrayList<SFRewardEntity> rewards;

    public int getId() {
        return id;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getTierMovementWarning() {
        return tierMovementWarning;
    }

    public int getFromVisits() {
        return fromVisits;
    }

    public boolean isUserTier() {
        return isUserTier;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public ArrayList<SFRewardEntity> getRewards() {
        return rewards;
    }
}
