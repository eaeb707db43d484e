/*
 * Read-only summary for the Me page. It holds a nested User, a nested Order of per-state counts,
 * and flat fields for the message count, the balance and two flags. None of the three classes has
 * setters, so any value absent from the input leaves objects null, numbers 0 and flags false.
 */
package com.galsalia.zh_mall.entity.user;

import java.math.BigDecimal;

/**
 * The Me page summary: the user, unread messages, order counts by state, balance and whether a
 * pay password is set or Alipay bound.
 */
public class UserInfoResult {
    private User user;
    private int countMsg;
    private boolean payPassword;
    /**
     * order and user can be null when the input lacks them, so check before reading their fields.
     */
    private Order order;
    /**
     * BigDecimal keeps money exact. Compare balances with compareTo, because equals also compares
     * scale (1.0 vs 1.00).
     */
    private BigDecimal balance;
    private boolean bindAlipay;

    public User getUser() {
        return user;
    }

    public int getCountMsg() {
        return countMsg;
    }

    public boolean isPayPassword() {
        return payPassword;
    }

    public Order getOrder() {
        return order;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public boolean isBindAlipay() {
        return bindAlipay;
    }

    public static class User {
        private String nickname;
        private String avatar;
        private String level;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLevel() {
            return level;
        }
    }

    public static class Order {
        private int waitPay;
        private int waitLogistics;
        private int waitConfirm;
        private int waitComment;
        private int after;

        public int getWaitPay() {
            return waitPay;
        }

        public int getWaitLogistics() {
            return waitLogistics;
        }

        public int getWaitConfirm() {
            return waitConfirm;
        }

        public int getWaitComment() {
            return waitComment;
        }

        public int getAfter() {
            return after;
        }
    }
}
