/*
 * Holds the banner list of a reply next to the inherited status; the getter returns the stored
 * list itself.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFBannerEntity;

import java.util.ArrayList;

/**
 * Reply of both getBanners calls.
 */
public class BannersResponse extends BaseResponse {

    private ArrayList<SFBannerEntity> banners;

    public ArrayList<SFBannerEntity> getBanners() {
        return banners;
    }
}
