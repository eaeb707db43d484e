package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;

/**
 * A coupon: "满limitAmount减discountAmount" valid from startTime to endTime. In the coupon center
 * received tells whether the user has it; in my coupons status is 0 unused, 1 used, 2 expired.
 */
public class CouponResponse {
    private int id;
    private String title;
    private BigDecimal limitAmount;
    private BigDecimal discountAmount;
    private String startTime;
    private String endTime;
    private boolean received;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isReceived() {
        return received;
    }

    public int getStatus() {
        return status;
    }
}
