/*
 * Read-only goods row of a spike session, with two BigDecimal prices and two stock counts. No
 * setters exist, so it is filled reflectively.
 */
package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;

/**
 * A goods of a spike session; id is the goods id.
 */
public class TimedSpikeGoodsResponse {
    private int id;
    private String title;
    private String picture;
    /**
     * BigDecimal keeps decimal money exact. Compare prices with compareTo, since equals also
     * weighs scale.
     */
    private BigDecimal activityPrice;
    private BigDecimal salePrice;
    /**
     * Remaining stock is totalAmount minus saleAmount, e.g. 100 - 37 = 63. Neither getter checks
     * the pair.
     */
    private int totalAmount;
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

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getSaleAmount() {
        return saleAmount;
    }
}
