/*
 * Holds a city's id and name; the fields are public and also have getters.
 */
package com.galsalia.zh_mall.entity.response;

public class CityResponse {
    public long id;
    public String name;

    public CityResponse() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
