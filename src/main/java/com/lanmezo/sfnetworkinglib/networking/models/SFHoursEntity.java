package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * One opening-hours entry of a branch; toDay is null for a single day.
 */
public class SFHoursEntity {

    private String fromDay;
    private String fromHour;
    private String toDay;
    private String toHour;

    public String getFromDay() {
        return fromDay;
    }

    public String getFromHour() {
        return fromHour;
    }

    public String getToDay() {
        return toDay;
    }

    public String getToHour() {
        return toHour;
    }
}
