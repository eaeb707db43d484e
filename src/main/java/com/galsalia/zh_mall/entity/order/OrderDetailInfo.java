/*
 * Parcelable carrier for an order's status, id, list position, a refresh flag and an action code.
 * The field defaults mark unset values: an empty status, -1 for id, position and action, and false
 * for refresh. The public constructors set everything except action, which only setAction changes.
 * writeToParcel and the Parcel constructor share one field order.
 */
package com.galsalia.zh_mall.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailInfo implements Parcelable {
    private String status = "";
    private int orderId = -1;
    private int orderPosition = -1;
    private boolean isRefresh = false;
    private int action = -1;

    protected OrderDetailInfo(Parcel in) {
        // A null status written to the parcel comes back null, replacing the empty default.
        status = in.readString();
        orderId = in.readInt();
        orderPosition = in.readInt();
        // The flag travels as a byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isRefresh = in.readByte() != 0;
        action = in.readInt();
    }

    /**
     * isRefresh stays false and action stays -1.
     */
    public OrderDetailInfo(String status, int orderId, int orderPosition) {
        this.status = status;
        this.orderId = orderId;
        this.orderPosition = orderPosition;
    }

    public OrderDetailInfo(String status, int orderId, int orderPosition, boolean isRefresh) {
        this.status = status;
        this.orderId = orderId;
        this.orderPosition = orderPosition;
        this.isRefresh = isRefresh;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(int orderPosition) {
        this.orderPosition = orderPosition;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public static final Creator<OrderDetailInfo> CREATOR = new Creator<OrderDetailInfo>() {
        @Override
        public OrderDetailInfo createFromParcel(Parcel in) {
            return new OrderDetailInfo(in);
        }

        @Override
        public OrderDetailInfo[] newArray(int size) {
            return new OrderDetailInfo[size];
        }
    };

    public static Creator<OrderDetailInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeInt(orderId);
        dest.writeInt(orderPosition);
        dest.writeByte((byte) (isRefresh ? 1 : 0));
        dest.writeInt(action);
    }
}
