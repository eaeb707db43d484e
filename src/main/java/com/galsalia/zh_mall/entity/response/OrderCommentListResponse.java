/*
 * Holds one of the user's past comments as read-only data, with the goods title and picture
 * alongside the comment text.
 */
package com.galsalia.zh_mall.entity.response;

/**
 * One of the user's comments in the evaluation center.
 */
public class OrderCommentListResponse {
    private int id;
    private String goodsTitle;
    private String goodsPicture;
    /**
     * star is a float, so half-star ratings such as 4.5 fit.
     */
    private float star;
    private String content;
    private String createTimeDate;

    public int getId() {
        return id;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public float getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeDate() {
        return createTimeDate;
    }
}
