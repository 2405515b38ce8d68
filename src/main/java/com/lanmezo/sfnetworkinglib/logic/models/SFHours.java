/*
 * Holds one opening-hours span for a location: start day and hour and end day and hour, all kept
 * as Strings with no parsing, plus the id of the location it belongs to. The entity constructor
 * takes locationId from its argument because it reads only the four day and hour values from
 * SFHoursEntity, which must not be null.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFHoursEntity;

import java.io.Serializable;

public class SFHours implements Serializable {

    /**
     * Zero for an instance from the no-arg constructor until setLocationId is called.
     */
    private int locationId;
    private String fromDay;
    private String fromHour;
    private String toDay;
    private String toHour;

    public SFHours (){}

    public SFHours(int locationId, SFHoursEntity sfHoursEntity) {

        this.locationId = locationId;
        this.fromDay = sfHoursEntity.getFromDay();
        this.fromHour = sfHoursEntity.getFromHour();
        this.toDay = sfHoursEntity.getToDay();
        this.toHour = sfHoursEntity.getToHour();
    }


    public String getToHour() {
        return toHour;
    }

    public void setToHour(String toHour) {
        this.toHour = toHour;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getFromDay() {
        return fromDay;
    }

    public void setFromDay(String fromDay) {
        this.fromDay = fromDay;
    }

    public String getFromHour() {
        return fromHour;
    }

    public void setFromHour(String fromHour) {
        this.fromHour = fromHour;
    }

    public String getToDay() {
        return toDay;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }
}
