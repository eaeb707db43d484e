/*
 * Read-only holder for one of the user's comments as answered by comment/detail, with each picture
 * wrapped in a PicListBean.
 */
package com.galsalia.zh_mall.entity;

import java.util.List;

/**
 * One of the user's comments with its pictures and the merchant's reply (null when none).
 */
public class EvaluationDetailsResponse {
    private String goodsPicture;
    /**
     * star is a float, so ratings between whole stars, such as 4.5, fit.
     */
    private float star;
    private String createTimeDate;
    private String content;
    private String replyContent;
    private List<PicListBean> picList;

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public float getStar() {
        return star;
    }

    public String getCreateTimeDate() {
        return createTimeDate;
    }

    public String getContent() {
        return content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public static class PicListBean {
        private String picture;

        public String getPicture() {
            return picture;
        }

        /**
         * PicListBean is the only mutable part; the outer fields have getters only.
         */
        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
