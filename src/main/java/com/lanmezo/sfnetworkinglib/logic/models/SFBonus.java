/*
 * Holds one bonus with its validity dates, stamp count and image. It is built either from a server
 * entity with an owner id or empty for setters when reading the bonus table. Serializable, so it
 * can travel inside SFPlan, whose bonus list holds these objects.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFFixedBonusEntity;

import java.io.Serializable;

/**
 * A bonus offer. locationId holds its owner: the location for a restaurant's bonus, the plan for a
 * plan's bonus.
 */
public class SFBonus implements Serializable {

    /**
     * A plain INTEGER id. The same bonus id can be stored once per owner, so it alone does not
     * identify a row.
     */
    private int id;
    private int locationId;
    /**
     * The id of the card the bonus belongs to, copied from the entity.
     */
    private int cardId;
    private String description;
    /**
     * Both dates are kept as the text the server sends and are never parsed or compared here.
     */
    private String fromDate;
    private String toDate;
    private String name;
    /**
     * The number of stamps the bonus needs or gives. It is stored as INTEGER.
     */
    private int stamps;
    /**
     * Filled from the entity's single image field, although it is named as the first of several.
     */
    private String image1;

    public SFBonus() {}

    /**
     * Takes fixed and dynamic bonuses alike (SFDynamicBonusEntity carries the same fields).
     */
    public SFBonus(int ownerId, SFFixedBonusEntity sfBonusEntity) {
        // Whatever owner the caller passes, location or plan, lands in locationId. Readers must
        // know which kind they stored.
        this.locationId = ownerId;
        this.id = sfBonusEntity.getId();
        this.cardId = sfBonusEntity.getCardId();
        this.name = sfBonusEntity.getName();
        this.description = sfBonusEntity.getDescription();
        this.fromDate = sfBonusEntity.getFromDate();
        this.toDate = sfBonusEntity.getToDate();
        this.stamps = sfBonusEntity.getStamps();
        this.image1 = sfBonusEntity.getImage();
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

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStamps() {
        return stamps;
    }

    public void setStamps(int stamps) {
        this.stamps = stamps;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }
}
