/*
 * Carries the business's in-app message: title, body, optional link, image and button label, and
 * whether it is live. It is built from the server entity or empty for setters when read from the
 * message table. Serializable, so it can be handed to a screen that displays it.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFMessageEntity;

import java.io.Serializable;

/**
 * The in-app message of the business. The id is a primitive int, because the managers compare ids
 * with !=.
 */
public class SFInAppMessage implements Serializable {

    /**
     * Copied unchanged from the entity. The no-argument constructor leaves it 0 until setId runs.
     */
    private int id;
    /**
     * The owning business's id, kept in its own INTEGER column.
     */
    private int businessId;
    private String title;
    private String content;
    /**
     * The link and button label are copied as given and may be null when the message has no
     * action.
     */
    private String link;
    private String imgLink;
    private String actionButtonLabel;
    /**
     * SQLite has no boolean type, so the table keeps this flag in an INTEGER column that readers
     * map back to true or false.
     */
    private boolean live;

    public SFInAppMessage() {}

    /**
     * Copies every field straight across. A null entity throws NullPointerException on the first
     * getter.
     */
    public SFInAppMessage(SFMessageEntity sfMessageEntity) {
        this.id = sfMessageEntity.getId();
        this.businessId = sfMessageEntity.getBusinessId();
        this.title = sfMessageEntity.getTitle();
        this.content = sfMessageEntity.getContent();
        this.link = sfMessageEntity.getLink();
        this.imgLink = sfMessageEntity.getImgLink();
        this.actionButtonLabel = sfMessageEntity.getActionButtonLabel();
        this.live = sfMessageEntity.isLive();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public String getActionButtonLabel() {
        return actionButtonLabel;
    }

    public void setActionButtonLabel(String actionButtonLabel) {
        this.actionButtonLabel = actionButtonLabel;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
}
