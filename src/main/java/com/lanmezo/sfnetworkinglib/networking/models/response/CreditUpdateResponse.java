package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFStampEntity;

/**
 * Reply of creditUpdate: the stamp recorded and the plan's new stamp total.
 */
public class CreditUpdateResponse extends BaseResponse {

    private SFStampEntity stamp;
    private int currentStamps;

    public SFStampEntity getStamp() {
        return stamp;
    }

    public int getCurrentStamps() {
        return currentStamps;
    }
}
