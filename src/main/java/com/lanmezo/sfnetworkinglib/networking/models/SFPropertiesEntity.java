package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * Business properties; only the feedback options are read.
 */
public class SFPropertiesEntity {

    private ArrayList<SFFeedbackOptionEntity> feedbackOptions;

    public ArrayList<SFFeedbackOptionEntity> getFeedbackOptions() {
        return feedbackOptions;
    }
}
