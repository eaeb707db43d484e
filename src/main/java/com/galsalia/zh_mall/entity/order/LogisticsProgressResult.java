/*
 * Holds an order's shipment tracking as read-only data: the company, the tracking number, a state
 * string and a list of timed progress lines.
 */
package com.galsalia.zh_mall.entity.order;

import java.util.List;

/**
 * An order's shipment: express company and number, and its progress lines, newest first.
 */
public class LogisticsProgressResult {
    private String company;
    private String number;
    private String state;
    private List<DataBean> data;

    public String getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One progress line, whose time and description are both plain strings kept as received.
     */
    public static class DataBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
