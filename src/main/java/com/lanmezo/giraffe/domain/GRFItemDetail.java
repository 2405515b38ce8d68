package com.lanmezo.giraffe.domain;

/**
 * One row of a restaurant's detail screen; type is one of GRFDetailAdapter's TYPE_ values (1 menu,
 * 2 button, 3 map, 4 hours title, 5 hours, 6 hours footer, 7 other options).
 */
public class GRFItemDetail {

    private int type;
    private int src;
    private String title;
    private String url;
    private String detail;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
