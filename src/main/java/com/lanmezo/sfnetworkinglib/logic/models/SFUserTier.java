/*
 * Client-side copy of a loyalty tier. It is built either from the server entity or field by field
 * through the no-argument constructor and the setters. The entity constructor also turns each
 * SFRewardEntity into an SFReward and passes this tier's id to it. Both constructors create the
 * rewards list, and there is no setter for it.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFLoyaltyTierEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFRewardEntity;

import java.util.ArrayList;

/**
 * A loyalty tier with its rewards; userTier marks the tier the user is in.
 */
public class SFUserTier {

    private int id;
    private int businessId;
    private String name;
    private String description;
    private int tierMovementWarning;
    private int fromVisits;
    /**
     * True when the server marks this tier as the user's own; it is read from the entity's
     * isUserTier.
     */
    private boolean userTier;
    private String image1;
    private String image2;
    private ArrayList<SFReward> rewards;

    /**
     * Starting with an empty list means getRewards never returns null, even for a tier built
     * through setters.
     */
    public SFUserTier() {
        this.rewards = new ArrayList<>();
    }

    public SFUserTier(SFLoyaltyTierEntity sfLoyaltyTierEntity) {
        // This must be assigned before the reward loop below, which passes this.id to each
        // SFReward. If it were moved after the loop, every reward would receive id 0.
        this.id = sfLoyaltyTierEntity.getId();
        this.businessId = sfLoyaltyTierEntity.getBusinessId();
        this.name = sfLoyaltyTierEntity.getName();
        this.description = sfLoyaltyTierEntity.getDescription();
        this.tierMovementWarning = sfLoyaltyTierEntity.getTierMovementWarning();
        this.fromVisits = sfLoyaltyTierEntity.getFromVisits();
        this.userTier = sfLoyaltyTierEntity.isUserTier();
        this.image1 = sfLoyaltyTierEntity.getImage1();
        this.image2 = sfLoyaltyTierEntity.getImage2();
        this.rewards = new ArrayList<>();
        // A reply without a rewards key leaves the entity's list null. This check keeps the tier's
        // list empty instead of failing in the loop.
        if (sfLoyaltyTierEntity.getRewards() != null) {
            for (SFRewardEntity rewardEntity : sfLoyaltyTierEntity.getRewards()) {
                this.rewards.add(new SFReward(this.id, rewardEntity));
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTierMovementWarning() {
        return tierMovementWarning;
    }

    public void setTierMovementWarning(int tierMovementWarning) {
        this.tierMovementWarning = tierMovementWarning;
    }

    public int getFromVisits() {
        return fromVisits;
    }

    public void setFromVisits(int fromVisits) {
        this.fromVisits = fromVisits;
    }

    public boolean isUserTier() {
        return userTier;
    }

    public void setUserTier(boolean userTier) {
        this.userTier = userTier;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    /**
     * Returns the tier's own list, not a copy, so adding to it changes this tier.
     */
    public ArrayList<SFReward> getRewards() {
        return rewards;
    }
}
