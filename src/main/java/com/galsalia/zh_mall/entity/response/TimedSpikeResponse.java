package com.galsalia.zh_mall.entity.response;

/**
 * One spike session of today. statusCode 1 not started, 2 running, 3 ended.
 */
public class TimedSpikeResponse {
    private long id;
    private String startTime;
    private int statusCode;

    public long getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
