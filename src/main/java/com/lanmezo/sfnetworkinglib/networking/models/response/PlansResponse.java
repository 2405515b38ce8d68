/*
 * Holds the member's plans from a reply next to the inherited status; the getter returns the
 * stored list itself.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFPlanEntity;

import java.util.ArrayList;

/**
 * Reply of getUserPlans.
 */
public class PlansResponse extends BaseResponse {

    private ArrayList<SFPlanEntity> plans;

    public ArrayList<SFPlanEntity> getPlans() {
        return plans;
    }
}
