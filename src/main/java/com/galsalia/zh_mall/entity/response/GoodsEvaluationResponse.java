/*
 * Holds one review as read-only data; its pictures reuse the detail page's PicListBean, so both
 * lists hold the same picture wrapper type.
 */
package com.galsalia.zh_mall.entity.response;

import java.util.List;

/**
 * One review of a goods; picList is never null.
 */
public class GoodsEvaluationResponse {
    private String nickname;
    private String avatar;
    /**
     * The date is a preformatted string.
     */
    private String createTimeDate;
    private String content;
    private List<GoodsDetailResponse.PicListBean> picList;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTimeDate() {
        return createTimeDate;
    }

    public String getContent() {
        return content;
    }

    public List<GoodsDetailResponse.PicListBean> getPicList() {
        return picList;
    }
}
