/*
 * Models a shipping address whose regions are held twice: as CityResponse objects and as flat id
 * and name fields. genNames reconciles the two forms and builds areatext from the region names.
 * getSimpleAddress calls genNames first, so flat ids become objects before getLastArea picks the
 * most specific region. getAddressId and getProvinceArea read only the objects, and
 * getDetailAddress reads only the stored areatext, so each reflects the flat fields only after
 * genNames has run.
 */
package com.galsalia.zh_mall.entity;

import android.util.Log;

import com.galsalia.zh_mall.entity.response.CityResponse;

import java.util.ArrayList;
import java.util.List;

public class Address {
    /**
     * Region objects from country down to town, each paired with the *_name and *_id field of the
     * same level.
     */
    public CityResponse province;
    public CityResponse city;
    public CityResponse county;
    public CityResponse town;
    public CityResponse country;
    public String province_name;
    public String city_name;
    public String county_name;
    public String town_name;
    public String country_name;
    public String address;//详细地址
    public String areatext;//完整收货地址
    public double latitude;
    public double longitude;
    public long province_id;
    public long city_id;
    public long county_id;
    public long town_id;
    public long country_id;

    public String getDetailAddress() {
        StringBuilder builder = new StringBuilder();
        builder.append(areatext == null ? "" : areatext);
        builder.append(address == null ? "" : address);
        return builder.toString();
    }

    /**
     * At each level an existing object wins and overwrites the flat id and name; otherwise a
     * positive flat id yields a new object with that id and name, while an id of 0 or below leaves
     * the object null. For example, province null with province_id 5 creates a province object of
     * id 5. Town is synced but left out of areatext.
     */
    public String genNames() {
        if (country != null) {
            country_id = country.getId();
            country_name = country.getName();
        } else if (country_id > 0) {
            country = new CityResponse();
            country.id = country_id;
            country.name = country_name;
        }

        if (province != null) {
            province_id = province.id;
            province_name = province.name;
        } else if (province_id > 0) {
            province = new CityResponse();
            province.id = province_id;
            province.name = province_name;
        }

        if (city != null) {
            city_id = city.id;
            city_name = city.name;
        } else if (city_id > 0) {
            city = new CityResponse();
            city.id = city_id;
            city.name = city_name;
        }
        if (county != null) {
            county_id = county.id;
            county_name = county.name;
        } else if (county_id > 0) {
            county = new CityResponse();
            county.id = county_id;
            county.name = county_name;
        }
        if (town != null) {
            town_id = town.id;
            town_name = town.name;
        } else if (town_id > 0) {
            town = new CityResponse();
            town.id = town_id;
            town.name = town_name;

        }
        areatext = Address.join(country_name, province_name, city_name, county_name);
        return areatext;
    }

    /**
     * Calls the varargs joinWith with an empty separator, so join("a", null, "b") gives "ab".
     */
    public static String join(String... list) {
        return joinWith("", list);
    }

    /**
     * Both overloads put split only between kept items and skip nulls, so a leading null adds no
     * separator: joinWith(",", "a", null, "b") gives "a,b".
     */
    public static String joinWith(String split, Iterable<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            if (s == null) continue;
            if (builder.length() > 0) {
                builder.append(split);
            }
            builder.append(s);
        }

        return builder.toString();
    }

    public static String joinWith(String split, String... list) {
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            // 过滤 null 值
            if (s == null) continue;
            if (builder.length() > 0) {
                builder.append(split);
            }
            builder.append(s);
        }
        return builder.toString();
    }

    /**
     * 获取定位时操作的空间名称
     */
    public CityResponse getLastArea() {
        // Checked from most to least specific, with town excluded; the first non-null entry wins,
        // and null is returned when all four are unset.
        CityResponse[] areas = new CityResponse[]{
                county,
                city,
                province,
                country,
        };
        for (CityResponse area : areas) {
            if (area != null) {
                Log.i("定位地址", area.name);
                return area;

            }
        }
        return null;
    }

    /**
     * 获取选择地址时操作的空间
     */
    public CityResponse getProvinceArea() {
        // Same scan as getLastArea but starting at city, so a set county is never returned.
        CityResponse[] areas = new CityResponse[]{
                city,
                province,
                country,
        };
        for (CityResponse area : areas) {
            if (area != null) {
                Log.i("选择地址", area.name);
                return area;

            }
        }
        return null;
    }

    /**
     * 获取地址id
     */
    public Long[] getAddressId() {
        CityResponse[] areas = new CityResponse[]{
                country,
                province,
                city,
                county
        };
        List<Long> ids = new ArrayList<>();
        for (int x = 0; x < areas.length; x++) {
            if (areas[x] == null) {
                Long[] builds = new Long[ids.size()];
                ids.toArray(builds);
                return builds;
            }
            ids.add(x, Long.valueOf(areas[x].id));
        }
        Long[] builds = new Long[ids.size()];
        ids.toArray(builds);
        return builds;
    }

    public String getSimpleAddress() {
        genNames();
        CityResponse area = getLastArea();
        StringBuilder builder = new StringBuilder();
        builder.append(area != null ? area.name : "");
        builder.append(address == null ? "" : address);
        return builder.toString();
    }

}
