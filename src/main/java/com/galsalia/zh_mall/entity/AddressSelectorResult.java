package com.galsalia.zh_mall.entity;

import java.io.Serializable;

/**
 * One region of the tree (province, city or district). fullName joins the names from the top,
 * e.g. "广东省广州市天河区"; parentId is 0 at the top level.
 */
public class AddressSelectorResult implements Serializable {
    private long id;
    private long parentId;
    private String name;
    private String fullName;

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    @Override
    public String toString() {
        return id + " " + fullName;
    }
}
