package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFStatusEntity;

/**
 * Every 2xx reply body carries a status; replies with a payload extend this class.
 */
public class BaseResponse {

    private SFStatusEntity status;

    public SFStatusEntity getStatus() {
        return status;
    }
}
