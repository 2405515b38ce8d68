/*
 * Holds one page of locations next to the inherited status; the getter returns the stored page
 * object itself.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFLocationPageEntity;

/**
 * Reply of getLocationsList.
 */
public class LocationsResponse extends BaseResponse {

    private SFLocationPageEntity locationPage;

    public SFLocationPageEntity getLocationPage() {
        return locationPage;
    }
}
