/*
 * Copies a server userProfile into the client model, field for field, keeping the server's names.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFUserProfileEntity;

/**
 * Personal details of the user, as getUser returns them.
 */
public class SFUserProfile {

    private String birthday;
    private String gender;
    private String countryCode;
    private String language;
    private String businessSector;

    /**
     * Each value is taken exactly as the entity holds it, so a key missing from the reply stays
     * null here.
     */
    public SFUserProfile(SFUserProfileEntity sfUserProfileEntity) {
        this.birthday = sfUserProfileEntity.getBirthday();
        this.gender = sfUserProfileEntity.getGender();
        this.countryCode = sfUserProfileEntity.getCountryCode();
        this.language = sfUserProfileEntity.getLanguage();
        this.businessSector = sfUserProfileEntity.getBusinessSector();
    }

    public String getBirthday() {
        return birthday;
    }
}
