/*
 * Gson fills one branch of a locations page by field name, including the nested address and the
 * hours and fixedBonus lists. The client then reads it only through getters. Nested objects and
 * lists stay null when the reply lacks their keys, so callers need to check address, hours and
 * fixedBonus before using them.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * One restaurant of the locations list. The server calls it a branch; the client stores it as an
 * SFLocation with an SFBranch, an SFAddress, its hours and its bonuses. The description getter
 * keeps the spelling its caller uses.
 */
public class SFBranchEntity {

    /**
     * id and branchId are two separate JSON keys, and both are copied. Nothing here assumes they
     * are equal.
     */
    private int id;
    private int branchId;
    private String breakfastHours;
    private String categoryA;
    private String categoryB;
    private String enteringRegionMessage;
    private String leavingRegionMessage;
    private String website;
    /**
     * website1 to website6 are separate keys read one by one. Since field names must match the
     * JSON keys, a seventh would need its own field and getter.
     */
    private String website1;
    private String website2;
    private String website3;
    private String website4;
    private String website5;
    private String website6;
    private String websiteDeliver;
    private String websiteCollect;
    private String branchName;
    /**
     * The field name matches the branchDescription JSON key. Renaming the getter leaves decoding
     * untouched, but renaming the field would leave it null.
     */
    private String branchDescription;
    private String branchPhoneNumber;
    private String branchImageUrl;
    private String branchContent;
    private String branchHours;
    private SFAddressEntity address;
    /**
     * Null, not empty, when the reply has no hours key; an empty JSON array gives an empty list.
     */
    private ArrayList<SFHoursEntity> hours;
    /**
     * Singular here, while SFPlanEntity uses fixedBonuses. Each name follows the key of its own
     * reply.
     */
    private ArrayList<SFFixedBonusEntity> fixedBonus;

    public int getId() {
        return id;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBreakfastHours() {
        return breakfastHours;
    }

    public String getCategoryA() {
        return categoryA;
    }

    public String getCategoryB() {
        return categoryB;
    }

    public String getEnteringRegionMessage() {
        return enteringRegionMessage;
    }

    public String getLeavingRegionMessage() {
        return leavingRegionMessage;
    }

    public String getWebsite() {
        return website;
    }

    public String getWebsite1() {
        return website1;
    }

    public String getWebsite2() {
        return website2;
    }

    public String getWebsite3() {
        return website3;
    }

    public String getWebsite4() {
        return website4;
    }

    public String getWebsite5() {
        return website5;
    }

    public String getWebsite6() {
        return website6;
    }

    public String getWebsiteDeliver() {
        return websiteDeliver;
    }

    public String getWebsiteCollect() {
        return websiteCollect;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchDecription() {
        return branchDescription;
    }

    public String getBranchPhoneNumber() {
        return branchPhoneNumber;
    }

    public String getBranchImageUrl() {
        return branchImageUrl;
    }

    public String getBranchContent() {
        return branchContent;
    }

    public String getBranchHours() {
        return branchHours;
    }

    public SFAddressEntity getAddress() {
        return address;
    }

    public ArrayList<SFHoursEntity> getHours() {
        return hours;
    }

    public ArrayList<SFFixedBonusEntity> getFixedBonus() {
        return fixedBonus;
    }
}
