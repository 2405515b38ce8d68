package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * The userProfile object of a user, with the same keys the client sends at signup and in the
 * PATCH.
 */
public class SFUserProfileEntity {

    private String birthday;
    private String gender;
    private String countryCode;
    private String language;
    private String businessSector;

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getBusinessSector() {
        return businessSector;
    }
}
