package com.galsalia.zh_mall.entity.common;

public class HomeBannerResult {
    private int id;
    private String picture;
    private String linkUrl;

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
