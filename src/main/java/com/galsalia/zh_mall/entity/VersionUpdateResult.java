package com.galsalia.zh_mall.entity;

/**
 * The version check's answer: url is empty when the client is up to date.
 */
public class VersionUpdateResult {
    private String url;
    private String content;
    private boolean force;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isForce() {
        return force;
    }
}
