/*
 * Gson fills this branch address from the locations reply, matching each JSON key to the field of
 * the same name. The entity offers only getters.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Address of a branch. distanceMiles is the distance from the position sent with the locations
 * query.
 */
public class SFAddressEntity {

    private int id;
    private String address;
    private String countryCode;
    private String postcode;
    private String town;
    /**
     * Latitude, longitude and distanceMiles read 0.0 when the reply omits them, the same value a
     * real zero would give.
     */
    private double latitude;
    private double longitude;
    private double distanceMiles;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getTown() {
        return town;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistanceMiles() {
        return distanceMiles;
    }
}
