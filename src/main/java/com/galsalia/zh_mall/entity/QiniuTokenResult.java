package com.galsalia.zh_mall.entity;

/**
 * An upload token; the uploaded file's URL is domain + key (domain ends with "/").
 */
public class QiniuTokenResult {
    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
