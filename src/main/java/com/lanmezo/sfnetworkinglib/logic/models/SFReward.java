/*
 * Holds one reward of a tier, with name, description and two images. The owning tier's id is
 * passed in from outside, because the entity does not carry it. It is not Serializable.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFRewardEntity;

/**
 * A reward of a loyalty tier; idUserTier is the id of its tier.
 */
public class SFReward {

    private int id;
    /**
     * Links the reward to a row of the tier table. It is set from the constructor argument or from
     * setIdUserTier.
     */
    private int idUserTier;
    private String name;
    private String description;
    private String image1;
    private String image2;

    public SFReward() {}

    /**
     * The tier id comes first and the entity fields follow. A null entity throws
     * NullPointerException at the first getter.
     */
    public SFReward(int idUserTier, SFRewardEntity sfRewardEntity) {
        this.idUserTier = idUserTier;
        this.id = sfRewardEntity.getId();
        this.name = sfRewardEntity.getName();
        this.description = sfRewardEntity.getDescription();
        this.image1 = sfRewardEntity.getImage1();
        this.image2 = sfRewardEntity.getImage2();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUserTier() {
        return idUserTier;
    }

    public void setIdUserTier(int idUserTier) {
        this.idUserTier = idUserTier;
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
}
