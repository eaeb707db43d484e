package com.galsalia.zh_mall.entity.after;

/**
 * A row of the after-sale list; its goods are loaded by AfterSaleGoodsListView from the id.
 */
public class AfterSaleOrderResult {
    private long id;
    private String afterNo;
    private String typeDesc;
    private String statusDesc;

    public long getId() {
        return id;
    }

    public String getAfterNo() {
        return afterNo;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
