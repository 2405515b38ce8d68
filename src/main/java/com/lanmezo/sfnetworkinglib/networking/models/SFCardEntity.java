/*
 * Gson fills the card of a plan from the reply by field name, and the entity has getters only.
 * Numbers missing from the reply read as 0 and booleans as false. For example, a card with no
 * midRewardActive key has its mid reward off, and creditExpirationDays reads 0.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * The loyalty card of a plan: how many stamps make a reward, its QR code and its credit expiry.
 */
public class SFCardEntity {

    private int id;
    /**
     * The upper-case URL is part of the key. Gson matches backgroundImageURL exactly, so a
     * backgroundImageUrl key from the server would leave this null.
     */
    private String backgroundImageURL;
    private int branchId;
    private int businessId;
    private int cardIndex;
    private String cardType;
    /**
     * code is an int, so a JSON value with a fraction or beyond int range makes Gson fail the
     * whole parse.
     */
    private int code;
    private String displayName;
    private int initialStamps;
    private boolean midRewardActive;
    private String midRewardLabel;
    private int midRewardStamps;
    private String name;
    private int pointsFactor;
    private int pointsRequired;
    private String reward;
    private int stampsRequired;
    private String style;
    private String terms;
    /**
     * expirationDate and lastVisit are kept as the server's strings, and no date parsing happens
     * here.
     */
    private String expirationDate;
    private int creditExpirationDays;
    private String lastVisit;

    public int getId() {
        return id;
    }

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public String getCardType() {
        return cardType;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getInitialStamps() {
        return initialStamps;
    }

    public boolean isMidRewardActive() {
        return midRewardActive;
    }

    public String getMidRewardLabel() {
        return midRewardLabel;
    }

    public int getMidRewardStamps() {
        return midRewardStamps;
    }

    public String getName() {
        return name;
    }

    public int getPointsFactor() {
        return pointsFactor;
    }

    public int getPointsRequired() {
        return pointsRequired;
    }

    public String getReward() {
        return reward;
    }

    public int getStampsRequired() {
        return stampsRequired;
    }

    public String getStyle() {
        return style;
    }

    public String getTerms() {
        return terms;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getCreditExpirationDays() {
        return creditExpirationDays;
    }

    public String getLastVisit() {
        return lastVisit;
    }
}
