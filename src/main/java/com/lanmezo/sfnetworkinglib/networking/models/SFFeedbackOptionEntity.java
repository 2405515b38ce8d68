package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * One reason a member can pick when rating a visit.
 */
public class SFFeedbackOptionEntity {

    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
