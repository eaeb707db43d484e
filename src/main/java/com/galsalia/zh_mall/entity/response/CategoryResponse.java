/*
 * Models a category node with its list of child entries. Only the children can be parcelled, so a
 * ChildrenBean can be passed between Android components while the parent CategoryResponse, which
 * does not implement Parcelable, cannot.
 */
package com.galsalia.zh_mall.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A category: a root (level 1) or a level-2 category whose children are the level-3 categories.
 */
public class CategoryResponse {
    private int id;
    private String name;
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean implements Parcelable {
        private int id;
        private String name;
        private String picture;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        /**
         * Reads id, name and picture in the same order writeToParcel writes them; the two must
         * change together, or fields land in the wrong slots.
         */
        protected ChildrenBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            picture = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(picture);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when it rebuilds a ChildrenBean, or an
         * array of them, from a Parcel.
         */
        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel in) {
                return new ChildrenBean(in);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                return new ChildrenBean[size];
            }
        };
    }
}
