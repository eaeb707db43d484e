package com.galsalia.zh_mall.entity.response;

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
     * Times are "yyyy-MM-dd HH:mm:ss".
     */
    public static class ActivityBean {
        private String title;
        private String startTime;
        private String endTime;

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
