package com.galsalia.zh_mall.entity.response;

import java.io.Serializable;

/**
 * One balance log entry. money is signed ("+50.00" for income, "-10.00" for expense).
 */
public class BalanceListResponse implements Serializable {
    private String desc;
    private String money;
    private String time;

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
