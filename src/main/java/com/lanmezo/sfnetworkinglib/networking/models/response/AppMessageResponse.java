package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFMessageEntity;

/**
 * Reply of inappMessage; message is null when the business has none.
 */
public class AppMessageResponse extends BaseResponse {

    private SFMessageEntity message;

    public SFMessageEntity getMessage() {
        return message;
    }
}
