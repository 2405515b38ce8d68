/*
 * Serializable model of one location: an id, free-text fields for categories, breakfast hours,
 * region entry and exit messages and several website strings, plus an address, a branch and lists
 * of hours and bonuses. There is only the default constructor, so every field starts as 0 or null
 * and is filled through the setters. Nothing here checks or links the fields, so callers decide
 * which of them are present.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SFLocation implements Serializable {

    private int id;
    private String breakfastHours;
    private String categoryA;
    private String categoryB;
    private String enteringRegionMessage;
    private String leavingRegionMessage;
    private String website;
    private String website1;
    private String website2;
    /**
     * Spelled webSite3 with a capital S, unlike website1 to website6, and its accessors follow
     * that spelling as getWebSite3 and setWebSite3.
     */
    private String webSite3;
    private String website4;
    private String website5;
    private String website6;
    /**
     * webSiteDeliver and webSiteCollect are kept apart from the numbered website fields and
     * nothing here falls back from one to another.
     */
    private String webSiteDeliver;
    private String webSiteCollect;

    /**
     * For an instance to serialize, the SFAddress, SFBranch and SFBonus objects it holds must be
     * serializable too; SFHours and ArrayList are.
     */
    private SFAddress address;
    private SFBranch branch;
    /**
     * Null until setListHours is called, so callers must check before iterating.
     */
    private ArrayList<SFHours>listHours;
    private ArrayList<SFBonus>listBonus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBreakfastHours() {
        return breakfastHours;
    }

    public void setBreakfastHours(String breakfastHours) {
        this.breakfastHours = breakfastHours;
    }

    public String getCategoryA() {
        return categoryA;
    }

    public void setCategoryA(String categoryA) {
        this.categoryA = categoryA;
    }

    public String getCategoryB() {
        return categoryB;
    }

    public void setCategoryB(String categoryB) {
        this.categoryB = categoryB;
    }

    public String getEnteringRegionMessage() {
        return enteringRegionMessage;
    }

    public void setEnteringRegionMessage(String enteringRegionMessage) {
        this.enteringRegionMessage = enteringRegionMessage;
    }

    public String getLeavingRegionMessage() {
        return leavingRegionMessage;
    }

    public void setLeavingRegionMessage(String leavingRegionMessage) {
        this.leavingRegionMessage = leavingRegionMessage;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebsite1() {
        return website1;
    }

    public void setWebsite1(String website1) {
        this.website1 = website1;
    }

    public String getWebsite2() {
        return website2;
    }

    public void setWebsite2(String website2) {
        this.website2 = website2;
    }

    public String getWebSite3() {
        return webSite3;
    }

    public void setWebSite3(String webSite3) {
        this.webSite3 = webSite3;
    }

    public SFAddress getAddress() {
        return address;
    }

    public void setAddress(SFAddress address) {
        this.address = address;
    }

    public SFBranch getBranch() {
        return branch;
    }

    public void setBranch(SFBranch branch) {
        this.branch = branch;
    }

    public ArrayList<SFHours> getListHours() {
        return listHours;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show up in
     * this location.
     */
    public void setListHours(ArrayList<SFHours> listHours) {
        this.listHours = listHours;
    }

    public ArrayList<SFBonus> getListBonus() {
        return listBonus;
    }

    /**
     * Stores the caller's list reference as is; passing null makes getListBonus return null.
     */
    public void setListBonus(ArrayList<SFBonus> listBonus) {
        this.listBonus = listBonus;
    }

    public String getWebsite4() {
        return website4;
    }

    public void setWebsite4(String website4) {
        this.website4 = website4;
    }

    public String getWebsite5() {
        return website5;
    }

    public void setWebsite5(String website5) {
        this.website5 = website5;
    }

    public String getWebsite6() {
        return website6;
    }

    public void setWebsite6(String website6) {
        this.website6 = website6;
    }

    public String getWebSiteDeliver() {
        return webSiteDeliver;
    }

    public void setWebSiteDeliver(String webSiteDeliver) {
        this.webSiteDeliver = webSiteDeliver;
    }

    public String getWebSiteCollect() {
        return webSiteCollect;
    }

    public void setWebSiteCollect(String webSiteCollect) {
        this.webSiteCollect = webSiteCollect;
    }
}
