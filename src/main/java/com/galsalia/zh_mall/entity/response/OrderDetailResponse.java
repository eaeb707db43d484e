/*
 * Holds one order's details: identity, state, countdown, money, remark, step times, shipping
 * address and goods lines. Four fields have setters: id, orderNo, statusCode and timeout. So code
 * can build or adjust an order object locally, while status, statusDesc, the money, the times, the
 * address and the goods have no setters.
 */
package com.galsalia.zh_mall.entity.response;

import java.util.List;

/**
 * An order's details. status is the state key (WaitPay, WaitLogistics, WaitConfirm, WaitComment,
 * Complete, Cancel, Close); the times are "yyyy-MM-dd HH:mm:ss", empty until the step happens.
 */
public class OrderDetailResponse {
    private int id;
    private String orderNo;
    private int statusCode;
    private String status;
    private String statusDesc;
    /**
     * timeout is a long. setTimeout only stores it and leaves status, statusCode and statusDesc as
     * they were, so a caller changing one must keep the others consistent.
     */
    private long timeout;
    /**
     * Money fields are strings such as "12.50", so sums need parsing, e.g. new
     * BigDecimal(goodsMoney).add(new BigDecimal(postage)); new BigDecimal throws
     * NumberFormatException on empty or non-numeric text.
     */
    private String orderMoney;
    private String goodsMoney;
    private String postage;
    private String discountMoney;
    private String buyerRemark;
    private String createTime;
    private String payTime;
    private String sendTime;
    private String logisticsTime;
    private String receiveTime;
    private AddressBean address;
    private List<GoodsBean> goods;

    /**
     * The public no-argument constructor allows creating an empty order and filling the settable
     * fields; all other fields then stay null or 0.
     */
    public OrderDetailResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public String getPostage() {
        return postage;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getLogisticsTime() {
        return logisticsTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Recipient and address as plain strings; addr and addrDetail are separate, so a full address
     * line needs both.
     */
    public static class AddressBean {
        private String name;
        private String phone;
        private String addr;
        private String addrDetail;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr() {
            return addr;
        }

        public String getAddrDetail() {
            return addrDetail;
        }
    }

    /** A goods line of the order. */
    public static class GoodsBean extends OrderListResponse.GoodsBean {
    }
}
