/*
 * Holds one brand as an id and a name, read only through getters.
 */
package com.galsalia.zh_mall.entity.response;

public class BrandResponse {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
