/*
 * Gson fills a promotion from the reply by field name, and all of its fields are read-only.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A promotion near the user's position.
 */
public class SFPromotionEntity {

    private int id;
    private String title;
    private String description;
    private String subtitle1;
    private String subtitle2;
    private String image1;
    private String image2;
    /**
     * toDate is the server's string as sent. The entity parses no date, so comparing end dates is
     * left to callers.
     */
    private String toDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getToDate() {
        return toDate;
    }
}
