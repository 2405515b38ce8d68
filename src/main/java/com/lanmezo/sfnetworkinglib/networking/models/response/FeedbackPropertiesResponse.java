/*
 * Holds the business properties of a reply next to the inherited status; nothing in this class
 * sets the field.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFPropertiesEntity;

/**
 * Reply of the business properties call.
 */
public class FeedbackPropertiesResponse extends BaseResponse {

    private SFPropertiesEntity properties;

    public SFPropertiesEntity getProperties() {
        return properties;
    }
}
