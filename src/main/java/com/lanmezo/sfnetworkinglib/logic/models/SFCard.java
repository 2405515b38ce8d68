/*
 * Holds one card's settings as plain fields: ids of the card, its plan, branch and business, stamp
 * and point thresholds, mid reward settings, display texts and date strings. An instance is either
 * built empty and filled through the setters, or built from a network SFCardEntity. Every field is
 * a primitive or a String, so Java serialization of the class needs no extra handling.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFCardEntity;

import java.io.Serializable;

public class SFCard implements Serializable {
    private int id;
    /**
     * Zero for an instance from the no-arg constructor until setPlanId is called.
     */
    private int planId;
    private String backgroundImageURL;
    private int branchId;
    private int businessId;
    private int cardIndex;
    /**
     * Free-form String; the class compares it with nothing, so any card type text is accepted.
     */
    private String cardType;
    private int code;
    private String displayName;
    private int initialStamps;
    /**
     * midRewardActive, midRewardLabel and midRewardStamps are stored independently, so code that
     * shows the label or uses the stamp count has to check this flag itself.
     */
    private boolean midRewardActive;
    private String midRewardLabel;
    private int midRewardStamps;
    private String name;
    /**
     * The point fields and the stamp fields below sit side by side with no check between them, and
     * the class never computes points from pointsFactor.
     */
    private int pointsFactor;
    private int pointsRequired;
    private String reward;
    private int stampsRequired;
    private String style;
    private String terms;
    /**
     * Kept as the raw String from the entity with no parsing or format check, as is lastVisit, so
     * any date comparison has to parse it first.
     */
    private String expirationDate;
    /**
     * A day count kept apart from expirationDate; the class does not derive either one from the
     * other.
     */
    private int creditExpirationDays;
    private String lastVisit;

    /**
     * Leaves every int field 0, midRewardActive false and every String null, for filling through
     * the setters.
     */
    public SFCard(){}

    /**
     * planId is taken from the argument, not from the entity; every other field is copied one to
     * one from sfCardEntity, which must not be null.
     */
    public SFCard(int planId, SFCardEntity sfCardEntity){
        this.id = sfCardEntity.getId();
        this.planId = planId;
        this.backgroundImageURL = sfCardEntity.getBackgroundImageURL();
        this.branchId = sfCardEntity.getBranchId();
        this.businessId = sfCardEntity.getBusinessId();
        this.cardIndex = sfCardEntity.getCardIndex();
        this.cardType = sfCardEntity.getCardType();
        this.code = sfCardEntity.getCode();
        this.displayName = sfCardEntity.getDisplayName();
        this.initialStamps = sfCardEntity.getInitialStamps();
        this.midRewardActive = sfCardEntity.isMidRewardActive();
        this.midRewardLabel = sfCardEntity.getMidRewardLabel();
        this.midRewardStamps = sfCardEntity.getMidRewardStamps();
        this.name = sfCardEntity.getName();
        this.pointsFactor = sfCardEntity.getPointsFactor();
        this.pointsRequired = sfCardEntity.getPointsRequired();
        this.reward = sfCardEntity.getReward();
        this.stampsRequired = sfCardEntity.getStampsRequired();
        this.style = sfCardEntity.getStyle();
        this.terms = sfCardEntity.getTerms();
        this.expirationDate = sfCardEntity.getExpirationDate();
        this.creditExpirationDays = sfCardEntity.getCreditExpirationDays();
        this.lastVisit = sfCardEntity.getLastVisit();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanId() {
        return planId;
    }

    /**
     * This replaces the value that the entity constructor took from its planId argument.
     */
    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }

    public void setBackgroundImageURL(String backgroundImageURL) {
        this.backgroundImageURL = backgroundImageURL;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getInitialStamps() {
        return initialStamps;
    }

    public void setInitialStamps(int initialStamps) {
        this.initialStamps = initialStamps;
    }

    public boolean isMidRewardActive() {
        return midRewardActive;
    }

    public void setMidRewardActive(boolean midRewardActive) {
        this.midRewardActive = midRewardActive;
    }

    public String getMidRewardLabel() {
        return midRewardLabel;
    }

    public void setMidRewardLabel(String midRewardLabel) {
        this.midRewardLabel = midRewardLabel;
    }

    public int getMidRewardStamps() {
        return midRewardStamps;
    }

    public void setMidRewardStamps(int midRewardStamps) {
        this.midRewardStamps = midRewardStamps;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPointsFactor() {
        return pointsFactor;
    }

    public void setPointsFactor(int pointsFactor) {
        this.pointsFactor = pointsFactor;
    }

    public int getPointsRequired() {
        return pointsRequired;
    }

    /**
     * Stores any int, including zero or negative values, with no check against pointsFactor or
     * stampsRequired.
     */
    public void setPointsRequired(int pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getStampsRequired() {
        return stampsRequired;
    }

    /**
     * No check against initialStamps or midRewardStamps, so a mid reward threshold above this
     * value is stored as given.
     */
    public void setStampsRequired(int stampsRequired) {
        this.stampsRequired = stampsRequired;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Accepts any String, including null or empty.
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getCreditExpirationDays() {
        return creditExpirationDays;
    }

    public void setCreditExpirationDays(int creditExpirationDays) {
        this.creditExpirationDays = creditExpirationDays;
    }

    /**
     * Returns the String as stored, or null if it was never set.
     */
    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }
}
