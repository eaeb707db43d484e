package com.galsalia.zh_mall.entity;

/**
 * One help article; its page is Constants.URL.SYSTEM_ARTICLE_DETAILS + id.
 */
public class HelpCenterListResponse {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
