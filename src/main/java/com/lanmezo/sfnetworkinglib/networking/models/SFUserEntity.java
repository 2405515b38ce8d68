package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * User record returned by login, signup and getUser. The device fields come back as last sent
 * through updateDevice, so the client can skip an update that would change nothing.
 */
public class SFUserEntity {

    private String fullName;
    private String firstName;
    private String lastName;
    private String email;
    private String platform;
    private String device;
    private String osVersion;
    private String appId;
    private SFUserProfileEntity userProfile;

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPlatform() {
        return platform;
    }

    public String getDevice() {
        return device;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppId() {
        return appId;
    }

    public SFUserProfileEntity getUserProfile() {
        return userProfile;
    }
}
