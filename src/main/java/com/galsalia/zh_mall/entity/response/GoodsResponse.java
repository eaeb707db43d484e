package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;

/**
 * One goods row of the home, search and category lists. type: 2 spike/limit buy, 3 team buy, else
 * normal (passed on as goods_type).
 */
public class GoodsResponse {
    private int id;
    private int type;
    private String title;
    private String picture;
    private BigDecimal salePrice;
    private int saleAmount;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public int getSaleAmount() {
        return saleAmount;
    }
}
