package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;

/**
 * The SKU matching the chosen spec values: its id (the cart/order specification id), unit price,
 * team-buy price, spec text and picture.
 */
public class GoodsPriceResponse {
    private long id;
    private BigDecimal price;
    private BigDecimal teambuyPrice;
    private String specification;
    private String picture;

    public long getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getTeambuyPrice() {
        return teambuyPrice;
    }

    public String getSpecification() {
        return specification;
    }

    public String getPicture() {
        return picture;
    }
}
