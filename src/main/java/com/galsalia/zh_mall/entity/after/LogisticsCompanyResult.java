package com.galsalia.zh_mall.entity.after;

/**
 * A logistics company for the return shipment.
 */
public class LogisticsCompanyResult {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
