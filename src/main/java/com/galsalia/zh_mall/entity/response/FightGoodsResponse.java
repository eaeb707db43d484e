/*
 * Holds one team-buy goods row as read-only data, with prices as BigDecimal so display and
 * arithmetic avoid binary rounding.
 */
package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;

/**
 * A goods with a running team-buy: team price (activityPrice), single price, team size, sold units.
 */
public class FightGoodsResponse {
    private int id;
    private String title;
    private String picture;
    private BigDecimal activityPrice;
    private BigDecimal salePrice;
    /**
     * teambuy is the team size and saleAmount the sold units, both plain ints with no range check
     * here.
     */
    private int teambuy;
    private int saleAmount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public int getTeambuy() {
        return teambuy;
    }

    public int getSaleAmount() {
        return saleAmount;
    }
}
