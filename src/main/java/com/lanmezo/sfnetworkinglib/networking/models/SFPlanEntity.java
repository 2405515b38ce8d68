/*
 * Gson fills a plan, its nested card and both bonus lists from the reply by field name.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * A user's plan: the stamps and points collected on one card, with the card itself and its
 * bonuses.
 */
public class SFPlanEntity {

    private int id;
    private int currentPoints;
    private int currentStamps;
    /**
     * totalSpend is an int, so a fractional amount in the JSON makes Gson fail the parse.
     */
    private int totalSpend;
    private int vouchersLimit;
    private SFCardEntity card;
    /**
     * Declared with the subclass type so Gson builds SFDynamicBonusEntity objects, which carry the
     * fixed-bonus fields. Either list is null when its key is missing.
     */
    private ArrayList<SFDynamicBonusEntity> dynamicBonuses;
    private ArrayList<SFFixedBonusEntity> fixedBonuses;

    public int getId() {
        return id;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public int getCurrentStamps() {
        return currentStamps;
    }

    public int getTotalSpend() {
        return totalSpend;
    }

    public int getVouchersLimit() {
        return vouchersLimit;
    }

    public SFCardEntity getCard() {
        return card;
    }

    public ArrayList<SFDynamicBonusEntity> getDynamicBonuses() {
        return dynamicBonuses;
    }

    public ArrayList<SFFixedBonusEntity> getFixedBonuses() {
        return fixedBonuses;
    }
}
