/*
 * Holds a pre-order as returned for checkout: its goods lines, four money amounts as BigDecimal,
 * the shipping address, the coupon choices and the temp order number. Only the address and a
 * DiscountsItem's id and title can be changed. That lets the checkout screen swap the address and
 * build its own coupon entry, while the goods and money stay as received.
 */
package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * A pre-order from the cart or from one product: its goods, money, the default address and the
 * user's coupons. tempOrderNo names the stored pre-order that createOrder turns into an order.
 */
public class FillOrderResponse {
    private List<GoodsBean> goods;
    private BigDecimal goodsPrice;
    private BigDecimal postage;
    private BigDecimal discountPrice;
    private BigDecimal totalPrice;
    private UserAddressResponse address;
    private List<DiscountsItem> discounts;
    private String tempOrderNo;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public BigDecimal getPostage() {
        return postage;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public UserAddressResponse getAddress() {
        return address;
    }

    /**
     * Replaces the whole address object; nothing here recomputes postage or totalPrice, so those
     * still reflect the address that came with the pre-order.
     */
    public void setAddress(UserAddressResponse address) {
        this.address = address;
    }

    public List<DiscountsItem> getDiscounts() {
        return discounts;
    }

    public String getTempOrderNo() {
        return tempOrderNo;
    }

    /**
     * A read-only goods line of the pre-order, with price as a BigDecimal and amount as an int
     * count.
     */
    public static class GoodsBean {
        private String title;
        private BigDecimal price;
        private String specification;
        private int amount;
        private String picture;

        public String getTitle() {
            return title;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getSpecification() {
            return specification;
        }

        public int getAmount() {
            return amount;
        }

        public String getPicture() {
            return picture;
        }
    }

    /**
     * One of the user's coupons (id > 0), or the "不使用优惠" entry the checkout adds (id -1).
     */
    public static class DiscountsItem {
        private int id;
        private String title;
        private BigDecimal limitAmount;
        private BigDecimal discountAmount;

        /**
         * The no-argument constructor plus setId and setTitle let code build an entry such as the
         * id -1 one; its limit and discount amounts then stay null, so callers must check for null
         * before using them.
         */
        public DiscountsItem() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BigDecimal getLimitAmount() {
            return limitAmount;
        }

        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }
    }
}
