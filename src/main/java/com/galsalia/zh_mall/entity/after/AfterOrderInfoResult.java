/*
 * Holds an amount kept as a String and a list of AfterSaleGoodsResult items, both set and read
 * through plain getters and setters.
 */
package com.galsalia.zh_mall.entity.after;

import java.util.List;

public class AfterOrderInfoResult {

    private String maxAfterMoney;
    private List<AfterSaleGoodsResult> list;

    public String getMaxAfterMoney() {
        return maxAfterMoney;
    }

    public void setMaxAfterMoney(String maxAfterMoney) {
        this.maxAfterMoney = maxAfterMoney;
    }

    public List<AfterSaleGoodsResult> getList() {
        return list;
    }

    public void setList(List<AfterSaleGoodsResult> list) {
        this.list = list;
    }
}
