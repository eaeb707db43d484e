/*
 * Gson-mapped payment reply holding a WeChat pay object, an Alipay value as a String, and a team
 * id.
 */
package com.galsalia.zh_mall.entity.response;

import com.google.gson.annotations.SerializedName;
import com.galsalia.zh_mall.wxapi.WXPayBean;

public class PayResponse {

    /**
     * Pins the JSON key to wxpay, so renaming the field does not change what Gson reads.
     */
    @SerializedName("wxpay")
    private WXPayBean wxpay;
    private String alipay;
    private int teamId;

    public WXPayBean getWxpay() {
        return wxpay;
    }

    public void setWxpay(WXPayBean wxpay) {
        this.wxpay = wxpay;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }
}
