package com.galsalia.zh_mall.entity.response;

public class UserMsgResponse {
    private long id;
    private String title;
    private String content;
    private String createTime;
    private int isRead;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
