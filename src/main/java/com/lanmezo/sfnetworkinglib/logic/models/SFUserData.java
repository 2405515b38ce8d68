/*
 * Carries the single user-data row that SFUserDataDAO reads: an identifier and three hash strings,
 * one each for locations, banners and plans. The DAO fills it through the no-arg constructor and
 * the setters, while the four-argument constructor sets all fields at once.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

public class SFUserData {

    private int id;

    /**
     * Null for an instance from the no-arg constructor until the matching setter is called, as are
     * the banners and plans hashes.
     */
    private String lastUpdateHashLocations;
    private String lastUpdateHashBanners;
    private String lastUpdateHashPlans;

    public SFUserData (){}

    public SFUserData (int id, String lastUpdateHashLocations, String lastUpdateHashBanners, String lastUpdateHashPlans){
        this.id = id;
        this.lastUpdateHashLocations = lastUpdateHashLocations;
        this.lastUpdateHashBanners = lastUpdateHashBanners;
        this.lastUpdateHashPlans = lastUpdateHashPlans;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastUpdateHashLocations() {
        return lastUpdateHashLocations;
    }

    public void setLastUpdateHashLocations(String lastUpdateHashLocations) {
        this.lastUpdateHashLocations = lastUpdateHashLocations;
    }

    public String getLastUpdateHashBanners() {
        return lastUpdateHashBanners;
    }

    public void setLastUpdateHashBanners(String lastUpdateHashBanners) {
        this.lastUpdateHashBanners = lastUpdateHashBanners;
    }

    public String getLastUpdateHashPlans() {
        return lastUpdateHashPlans;
    }

    public void setLastUpdateHashPlans(String lastUpdateHashPlans) {
        this.lastUpdateHashPlans = lastUpdateHashPlans;
    }

}
