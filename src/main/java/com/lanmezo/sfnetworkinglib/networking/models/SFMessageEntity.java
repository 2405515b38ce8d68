/*
 * Gson fills the business's in-app message from the reply by field name, and the entity exposes it
 * only through getters.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * The in-app message of the business, shown once on the home page.
 */
public class SFMessageEntity {

    private int id;
    private int businessId;
    private String title;
    private String content;
    private String link;
    private String imgLink;
    private String actionButtonLabel;
    /**
     * Reads false when the key is absent, the same as a message the server marks not live.
     */
    private boolean live;

    public int getId() {
        return id;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getActionButtonLabel() {
        return actionButtonLabel;
    }

    public boolean isLive() {
        return live;
    }
}
