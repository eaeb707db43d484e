package com.galsalia.zh_mall.entity;

/**
 * Share info of a goods: name (headline), title (description), url (public page) and picture.
 * toString() is the text shared to WeChat and Weibo.
 */
public class GoodsShareResponse {
    private String name;
    private String title;
    private String url;
    private String picture;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public String toString() {
        return name + "\n" + title + "\n" + url;
    }
}
