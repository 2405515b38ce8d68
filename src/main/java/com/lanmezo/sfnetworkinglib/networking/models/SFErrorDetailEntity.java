package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Body of a non-2xx reply, {"id":N,"detail":"..."}. SFApiClient.parseError builds one of these for
 * every failed reply, also when the body is missing or not JSON.
 */
public class SFErrorDetailEntity {

    private int id;
    private String detail;

    public SFErrorDetailEntity(int id, String detail) {
        this.id = id;
        this.detail = detail;
    }

    public int getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }
}
