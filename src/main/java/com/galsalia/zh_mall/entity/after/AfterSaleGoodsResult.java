/*
 * Carries one order line that can be picked for an after-sale request, and lets it travel between
 * Android components as a Parcel. writeToParcel and the Parcel constructor stream the same eleven
 * fields in the same order, and CREATOR rebuilds instances from that stream. checked is the one
 * field with a setter, so the selection is the only state a screen changes here.
 */
package com.galsalia.zh_mall.entity.after;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order line offered for after-sale: id is the order line id, totalPrice its goods money,
 * afterStatus "NoAfter" while no request holds it, afterStatusCode the order's status code, checked
 * (1/0) the selection made on the selection screen.
 */
public class AfterSaleGoodsResult implements Parcelable {
    private int id;
    private long goodsId;
    private String title;
    private String picture;
    private String specification;
    private String unitPrice;
    private int amount;
    private String totalPrice;
    private String afterStatus;
    private int afterStatusCode;
    private int checked;

    public int getId() {
        return id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getAmount() {
        return amount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getAfterStatus() {
        return afterStatus;
    }

    public int getAfterStatusCode() {
        return afterStatusCode;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: int, long, four
     * strings, int, two strings, two ints. Adding, removing or reordering a field on one side
     * without the other shifts every later read onto the wrong value.
     */
    protected AfterSaleGoodsResult(Parcel in) {
        id = in.readInt();
        goodsId = in.readLong();
        title = in.readString();
        picture = in.readString();
        specification = in.readString();
        unitPrice = in.readString();
        amount = in.readInt();
        totalPrice = in.readString();
        afterStatus = in.readString();
        afterStatusCode = in.readInt();
        checked = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(goodsId);
        dest.writeString(title);
        dest.writeString(picture);
        dest.writeString(specification);
        dest.writeString(unitPrice);
        dest.writeInt(amount);
        dest.writeString(totalPrice);
        dest.writeString(afterStatus);
        dest.writeInt(afterStatusCode);
        dest.writeInt(checked);
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the written values, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<AfterSaleGoodsResult> CREATOR = new Creator<AfterSaleGoodsResult>() {
        @Override
        public AfterSaleGoodsResult createFromParcel(Parcel in) {
            return new AfterSaleGoodsResult(in);
        }

        @Override
        public AfterSaleGoodsResult[] newArray(int size) {
            return new AfterSaleGoodsResult[size];
        }
    };
}
