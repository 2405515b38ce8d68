package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A bonus attached to a branch or to a plan: a named offer with its validity dates and the stamps
 * it is worth.
 */
public class SFFixedBonusEntity {

    private int id;
    private int cardId;
    private String name;
    private String description;
    private String fromDate;
    private String toDate;
    private int stamps;
    private String image;

    public int getId() {
        return id;
    }

    public int getCardId() {
        return cardId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public int getStamps() {
        return stamps;
    }

    public String getImage() {
        return image;
    }
}
