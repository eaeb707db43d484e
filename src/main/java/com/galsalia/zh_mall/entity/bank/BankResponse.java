package com.galsalia.zh_mall.entity.bank;

import android.content.Context;

/**
 * A bound bank card, or the Alipay entry (id -1) that the withdraw screen builds itself.
 */
public class BankResponse {
    private int id;
    private String bank;
    private String bankLogo;
    private String bankAccount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    /**
     * A logo from a drawable, as a uri that image loaders read like a web logo.
     */
    public void setBankLogo(Context context, int drawableRes) {
        this.bankLogo = "android.resource://" + context.getPackageName() + "/" + drawableRes;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * The last four digits of the card number.
     */
    public String getBankEndName() {
        if (bankAccount == null) return "";
        return bankAccount.length() > 4 ? bankAccount.substring(bankAccount.length() - 4) : bankAccount;
    }

    /**
     * The card number masked but its last four digits: "**** **** **** 1234".
     */
    public String getHideBankName2() {
        return "**** **** **** " + getBankEndName();
    }
}
