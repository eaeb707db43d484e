/*
 * Read-only holder for one order row and its goods lines. Neither class has setters, so the
 * private fields stay at Java defaults (0, 0L, null) unless something fills them by reflection,
 * such as a JSON mapper.
 */
package com.galsalia.zh_mall.entity.response;

import java.util.List;

/**
 * One row of the order list. orderMoney is a plain number string; timeout is the pay deadline in
 * epoch ms.
 */
public class OrderListResponse {
    private int id;
    private String orderNo;
    private String statusDesc;
    private int statusCode;
    /**
     * goodsAmount is a count of its own. Nothing here derives it from the goods list, so the two
     * can differ.
     */
    private int goodsAmount;
    private String orderMoney;
    private long timeout;
    /**
     * goods stays null when the input has no such entry, so check it before iterating.
     */
    private List<GoodsBean> goods;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public long getTimeout() {
        return timeout;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private String title;
        /**
         * unitPrice is a string, unlike the BigDecimal prices of spike goods, so arithmetic needs
         * parsing first.
         */
        private String unitPrice;
        private String specification;
        private int amount;
        private String picture;

        public String getTitle() {
            return title;
        }

        public String getUnitPrice() {
            return unitPrice;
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
}
