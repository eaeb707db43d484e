/*
 * Carries one payment's state between Android components as a Parcelable: order id, type and
 * number, a timestamp, the pay type, the result and a team id. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so a new field must be added at the same
 * position in both. The int constants name the allowed codes, and the static getters return them.
 */
package com.galsalia.zh_mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {
    /**
     * Result codes for payResult; a PayInfo built with the empty constructor holds 0, which equals
     * PAY_FAILED.
     */
    public static final int PAY_FAILED = 0;
    public static final int PAY_SUCCESS = 1;
    /**
     * Pay-type codes, then order-type codes. They reuse the numbers of the result codes, so a bare
     * 1 has meaning only once its field is known.
     */
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;
    public static final int PAY_TYPE_UNIONPAY = 3;
    public static final int ORDER_TYPE_RECHARGE = 1;
    public static final int ORDER_TYPE_BUY = 2;
    private int orderId;
    private int orderType;
    private String orderNo;
    private long currentTime;
    private int payType;
    private int payResult;
    private int teamId;

    /**
     * Reads int, int, string, long, int, int, int; any mismatch with writeToParcel shifts every
     * later field.
     */
    protected PayInfo(Parcel in) {
        orderId = in.readInt();
        orderType = in.readInt();
        orderNo = in.readString();
        currentTime = in.readLong();
        payType = in.readInt();
        payResult = in.readInt();
        teamId = in.readInt();
    }

    public PayInfo() {

    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeInt(orderType);
        dest.writeString(orderNo);
        dest.writeLong(currentTime);
        dest.writeInt(payType);
        dest.writeInt(payResult);
        dest.writeInt(teamId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a PayInfo from a Parcel through the protected constructor and create
     * typed arrays of a given size.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    public static int getPaySuccess() {
        return PAY_SUCCESS;
    }

    public static int getPayFailed() {
        return PAY_FAILED;
    }

    public static int getPayTypeAlipay() {
        return PAY_TYPE_ALIPAY;
    }

    public static int getPayTypeWechat() {
        return PAY_TYPE_WECHAT;
    }

    public static int getPayTypeUnionpay() {
        return PAY_TYPE_UNIONPAY;
    }

    public static int getOrderTypeRecharge() {
        return ORDER_TYPE_RECHARGE;
    }

    public static int getOrderTypeBuy() {
        return ORDER_TYPE_BUY;
    }
}
