/*
 * Carries both the session and the user from one reply, beside the inherited status, so the three
 * account calls share one shape.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFSessionEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFUserEntity;

/**
 * Reply of login, signup and getUser.
 */
public class UserAuthResponse extends BaseResponse {

    private SFSessionEntity session;
    private SFUserEntity user;

    public SFSessionEntity getSession() {
        return session;
    }

    public SFUserEntity getUser() {
        return user;
    }
}
