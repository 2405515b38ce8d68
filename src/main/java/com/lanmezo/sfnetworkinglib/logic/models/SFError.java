package com.lanmezo.sfnetworkinglib.logic.models;

/**
 * A request failure as the user is told of it: a short title and a message (SFErrorHelper builds
 * them from the server's error ids).
 */
public class SFError {

    private String title;
    private String message;

    public SFError(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
