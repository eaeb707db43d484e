package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;

/**
 * A goods line of an order: picture, title, spec text, unit price, amount and its after-sale state
 * ("NoAfter" when no after-sale request was made).
 */
public class GoodsBeanResult {
    private long id;
    private String picture;
    private String title;
    private String specification;
    private BigDecimal unitPrice;
    private int amount;
    private String afterStatus;

    public long getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getSpecification() {
        return specification;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public int getAmount() {
        return amount;
    }

    public String getAfterStatus() {
        return afterStatus;
    }
}
