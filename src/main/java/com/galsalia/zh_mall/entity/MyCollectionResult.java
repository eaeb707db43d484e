/*
 * Read-only holder for one entry of the collection list.
 */
package com.galsalia.zh_mall.entity;

import java.math.BigDecimal;

/**
 * One collected goods.
 */
public class MyCollectionResult {
    private int goodsId;
    private String title;
    private String picture;
    /**
     * BigDecimal keeps the price's decimal digits exact, so 19.90 stays 19.90.
     */
    private BigDecimal price;

    public int getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
