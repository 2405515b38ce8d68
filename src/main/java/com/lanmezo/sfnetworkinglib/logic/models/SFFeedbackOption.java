package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFFeedbackOptionEntity;

/**
 * One reason a member can give with a rating.
 */
public class SFFeedbackOption {

    private int id;
    private String text;

    public SFFeedbackOption(SFFeedbackOptionEntity sfFeedbackOptionEntity) {
        this.id = sfFeedbackOptionEntity.getId();
        this.text = sfFeedbackOptionEntity.getText();
    }
}
