/*
 * Holds a location's branch record: name, description, phone, image, content and an hours text. It
 * has no converting constructor, so every field is set one by one, and each matches a column of
 * the branch table. Being Serializable, it can be passed in a Bundle with its location.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import java.io.Serializable;

/**
 * The restaurant details of a location: name, phone, picture and hours text.
 */
public class SFBranch implements Serializable {

    /**
     * The branch id, in a plain INTEGER column that is not unique.
     */
    private int id;
    /**
     * The location this branch belongs to. It is the column used to find the branch for a
     * location.
     */
    private int locationId;
    private String name;
    private String description;
    private String phoneNumber;
    private String image;
    private String content;
    /**
     * A single free-text hours value. The per-day ranges are kept separately in the hours table,
     * keyed by location id.
     */
    private String hours;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }
}
