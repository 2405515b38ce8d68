/*
 * Holds one promotion's text, two images, two subtitles and an end date. It is built from the
 * server entity or left empty for the setters used when reading the promotion table. It is not
 * Serializable, so it cannot travel as a Serializable extra.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFPromotionEntity;

/**
 * A promotion near the user.
 */
public class SFPromotion {

    /**
     * The server's promotion id, stored in a plain INTEGER column.
     */
    private int id;
    private String title;
    private String description;
    private String subtitle1;
    private String subtitle2;
    private String image1;
    private String image2;
    /**
     * The end date stays as the server's text and is not parsed or checked against today.
     */
    private String toDate;

    /**
     * Fields stay null and the id stays 0 until the setters run.
     */
    public SFPromotion() {}

    /**
     * Copies field by field. Each getter maps to the field of the same name.
     */
    public SFPromotion(SFPromotionEntity sfPromotionEntity) {
        this.id = sfPromotionEntity.getId();
        this.title = sfPromotionEntity.getTitle();
        this.description = sfPromotionEntity.getDescription();
        this.subtitle1 = sfPromotionEntity.getSubtitle1();
        this.subtitle2 = sfPromotionEntity.getSubtitle2();
        this.image1 = sfPromotionEntity.getImage1();
        this.image2 = sfPromotionEntity.getImage2();
        this.toDate = sfPromotionEntity.getToDate();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public void setSubtitle1(String subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
