/*
 * Holds one after-sale request as read-only data: its type, status key and text, refund amount,
 * reason and tips, the order number, the apply time and that order's goods lines. Every field is
 * private with only a getter, and there is no constructor or setter, so nothing in the class
 * assigns them.
 */
package com.galsalia.zh_mall.entity.after;

import com.galsalia.zh_mall.entity.response.GoodsBeanResult;

import java.util.List;

/**
 * One after-sale request: typeCode 1 仅退款 / 2 退货退款, status key (WaitBusinessHandle,
 * WaitBuyerHandle, WaitBuyerReturn, WaitBusinessReceive, RefundSuccess, RefundClose), timeout of the
 * current step in epoch ms (0: none), amounts as "12.50".
 */
public class AfterSaleDetailsResult {
    private long id;
    /**
     * Time left in a countdown is timeout minus System.currentTimeMillis(), e.g. timeout
     * 1000060000 at a clock of 1000000000 leaves 60000 ms; check for 0 before subtracting.
     */
    private long timeout;
    private String status;
    private String statusDesc;
    private int typeCode;
    private String typeDesc;
    private String payWayDesc;
    private String afterPrice;
    private String tips;
    private String reason;
    private String orderNo;
    private String applyTime;
    private List<GoodsBeanResult> goods;

    public long getId() {
        return id;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    public String getAfterPrice() {
        return afterPrice;
    }

    public String getTips() {
        return tips;
    }

    public String getReason() {
        return reason;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public List<GoodsBeanResult> getGoods() {
        return goods;
    }
}
