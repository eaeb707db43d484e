package com.galsalia.zh_mall.entity;

/**
 * A preset recharge amount ("50", "100", ...) or the custom entry "其他".
 */
public class RechargeAmountEntity {
    private String amount;

    public RechargeAmountEntity(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
