package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;

/**
 * The two home activity cards: limitBuy (限时秒杀, the current or next spike session) and onepiece
 * (超值抢购). Either may be null.
 */
public class TimeLimitActivityResponse {
    private ActivityBean limitBuy;
    private ActivityBean onepiece;

    public ActivityBean getLimitBuy() {
        return limitBuy;
    }

    public ActivityBean getOnepiece() {
        return onepiece;
    }

    /**
     * Times are "yyyy-MM-dd HH:mm:ss"; statusCode 1 not started, 2 running, 3 ended.
     */
    public static class ActivityBean {
        private String title;
        private String startTime;
        private String endTime;
        private int statusCode;
        private String picture;
        private BigDecimal activityPrice;

        public String getTitle() {
            return title;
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

        public String getPicture() {
            return picture;
        }

        public BigDecimal getActivityPrice() {
            return activityPrice;
        }
    }
}
