/*
 * Shipping address that can travel between Android components as a Parcelable. writeToParcel
 * flattens the seven fields in a fixed order. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The public no-argument constructor leaves every field at its
 * default for reflective filling.
 */
package com.galsalia.zh_mall.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address. address is the region text (e.g. "广东省广州市天河区"), detailAddress the
 * street part; isDefault 1 marks the user's default address.
 */
public class UserAddressResponse implements Parcelable {
    private long id;
    private String name;
    private String phone;
    private long cityId;
    private String address;
    private String detailAddress;
    private int isDefault;

    public UserAddressResponse() {
    }

    /**
     * Reads must mirror writeToParcel exactly: long, String, String, long, String, String, int.
     * Adding or moving a field on one side only shifts every later read and corrupts the values.
     */
    protected UserAddressResponse(Parcel in) {
        id = in.readLong();
        name = in.readString();
        phone = in.readString();
        cityId = in.readLong();
        address = in.readString();
        detailAddress = in.readString();
        isDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeLong(cityId);
        dest.writeString(address);
        dest.writeString(detailAddress);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. newArray only
     * allocates the typed array, which the caller then fills.
     */
    public static final Creator<UserAddressResponse> CREATOR = new Creator<UserAddressResponse>() {
        @Override
        public UserAddressResponse createFromParcel(Parcel in) {
            return new UserAddressResponse(in);
        }

        @Override
        public UserAddressResponse[] newArray(int size) {
            return new UserAddressResponse[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public long getCityId() {
        return cityId;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
