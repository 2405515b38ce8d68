/*
 * Holds one address of a location, as read from the server or from the address table. The entity
 * constructor copies every field except locationId, which the caller passes in because the entity
 * does not carry it. The no-argument constructor plus setters serve rows read back from the
 * database. Being Serializable, an instance can be written with Java serialization, for example as
 * an Intent extra.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFAddressEntity;

import java.io.Serializable;

/**
 * The address and position of a location.
 */
public class SFAddress implements Serializable {

    /**
     * The server's address id. It sits in a plain INTEGER column, so the same id may appear under
     * several locations.
     */
    private int id;
    /**
     * Links the address to its location row. It is set only by the caller, never from the entity.
     */
    private int locationId;
    private String address;
    private String countryCode;
    private String postCode;
    private String town;
    /**
     * Latitude, longitude and distance are stored as REAL columns. The distance is taken as the
     * server computed it and is not recomputed from the coordinates.
     */
    private double latitude;
    private double longitude;
    private double distanceMiles;

    /**
     * Leaves the numbers at 0 and the strings null until the setters fill them.
     */
    public SFAddress() {}

    /**
     * A null sfAddressEntity throws NullPointerException on the first getter call.
     */
    public SFAddress(int locationId, SFAddressEntity sfAddressEntity) {
        this.locationId = locationId;
        this.id = sfAddressEntity.getId();
        this.address = sfAddressEntity.getAddress();
        this.countryCode = sfAddressEntity.getCountryCode();
        this.postCode = sfAddressEntity.getPostcode();
        this.town = sfAddressEntity.getTown();
        this.latitude = sfAddressEntity.getLatitude();
        this.longitude = sfAddressEntity.getLongitude();
        this.distanceMiles = sfAddressEntity.getDistanceMiles();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistanceMiles() {
        return distanceMiles;
    }

    public void setDistanceMiles(double distanceMiles) {
        this.distanceMiles = distanceMiles;
    }
}
