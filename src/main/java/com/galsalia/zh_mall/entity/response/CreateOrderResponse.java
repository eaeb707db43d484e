/*
 * Holds a created order's number, its amount as text, a numeric id and a timeout, and can cross
 * Android component boundaries as a Parcelable. The Parcel constructor reads string, string, int
 * and long in the same order writeToParcel writes them. The four-argument constructor is the only
 * public way to build one, and the setters change fields afterwards.
 */
package com.galsalia.zh_mall.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderResponse implements Parcelable {
    private String orderNo;
    private String orderMoney;
    private int id;
    private long timeout;


    public CreateOrderResponse(String orderNo, String orderMoney, int id, long timeout) {
        this.orderNo = orderNo;
        this.orderMoney = orderMoney;
        this.id = id;
        this.timeout = timeout;
    }

    /**
     * Must mirror writeToParcel field for field; swapping the int and long reads would misread the
     * bytes.
     */
    protected CreateOrderResponse(Parcel in) {
        orderNo = in.readString();
        orderMoney = in.readString();
        id = in.readInt();
        timeout = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(orderMoney);
        dest.writeInt(id);
        dest.writeLong(timeout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateOrderResponse> CREATOR = new Creator<CreateOrderResponse>() {
        @Override
        public CreateOrderResponse createFromParcel(Parcel in) {
            return new CreateOrderResponse(in);
        }

        @Override
        public CreateOrderResponse[] newArray(int size) {
            return new CreateOrderResponse[size];
        }
    };

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * For example, orderNo A1, orderMoney 9.90, id 3 and timeout 60 give
     * CreateOrderResponse{orderNo='A1', orderMoney='9.90', id=3, timeout=60}.
     */
    @Override
    public String toString() {
        return "CreateOrderResponse{" +
                "orderNo='" + orderNo + '\'' +
                ", orderMoney='" + orderMoney + '\'' +
                ", id=" + id +
                ", timeout=" + timeout +
                '}';
    }
}
