/*
 * Holds the loyalty tiers of a reply next to the inherited status; the getter returns the stored
 * list itself, not a copy.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFLoyaltyTierEntity;

import java.util.ArrayList;

/**
 * Reply of getUserTiers.
 */
public class UserTiersResponse extends BaseResponse {

    private ArrayList<SFLoyaltyTierEntity> loyaltyTiers;

    public ArrayList<SFLoyaltyTierEntity> getLoyaltyTiers() {
        return loyaltyTiers;
    }
}
