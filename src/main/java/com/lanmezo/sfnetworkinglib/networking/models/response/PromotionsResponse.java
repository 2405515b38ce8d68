/*
 * Holds the promotion list of a reply next to the inherited status; the getter returns the stored
 * list, not a copy.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFPromotionEntity;

import java.util.ArrayList;

/**
 * Reply of getPromotions.
 */
public class PromotionsResponse extends BaseResponse {

    private ArrayList<SFPromotionEntity> promotions;

    public ArrayList<SFPromotionEntity> getPromotions() {
        return promotions;
    }
}
