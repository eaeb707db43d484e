package com.galsalia.zh_mall.entity.response;

/**
 * One spike session of today. statusCode 1 not started, 2 running, 3 ended.
 */
public class TimedSpikeResponse {
    private long id;
    private String startTime;
    private String endTime;
    private int statusCode;

    public long getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
