/*
 * Holds the cart as two lists of the same line type plus a totals object. A line's amount and
 * checked flag can be set locally, but the totals have no setters. They therefore keep the values
 * last received and do not follow local edits.
 */
package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * The user's cart: lines that can be bought, lines that no longer can (off sale, sold out) and the
 * totals over the checked lines.
 */
public class GoodsCartListResponse {
    private List<ListBean> list;
    private List<ListBean> disableList;
    private TotalBean total;

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getDisableList() {
        return disableList;
    }

    public TotalBean getTotal() {
        return total;
    }

    public static class ListBean {
        /**
         * id is the cart line id, distinct from goodsId, which is a long.
         */
        private int id;
        private long goodsId;
        private String goodsName;
        private String goodsPic;
        private BigDecimal price;
        private String specification;
        private int amount;
        private int checked;

        public int getId() {
            return id;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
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

        /**
         * Only writes the field; totalPrice is not recomputed, e.g. raising amount from 1 to 3
         * leaves TotalBean unchanged.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getChecked() {
            return checked;
        }

        /**
         * checked is an int flag rather than a boolean; this setter stores whatever value it is
         * given.
         */
        public void setChecked(int checked) {
            this.checked = checked;
        }
    }

    public static class TotalBean {
        private boolean totalChecked;
        private BigDecimal totalPrice;

        public boolean isTotalChecked() {
            return totalChecked;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }
    }
}
