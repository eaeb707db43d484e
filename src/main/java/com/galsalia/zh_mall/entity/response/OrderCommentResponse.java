package com.galsalia.zh_mall.entity.response;

/**
 * A goods line of an order that can still be commented; id is the order line id.
 */
public class OrderCommentResponse {
    private int id;
    private String goodsPicture;

    public int getId() {
        return id;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }
}
