/*
 * Holds everything a goods detail page shows: pictures, prices, activity state and timing,
 * team-buy teams, a comment preview, spec groups, postage, shelf state and the favourite flag. All
 * of it is read-only except isCollent, whose setter lets the page flip the favourite state
 * locally. Nested classes model the picture, team, comment and spec-value lists, and PicListBean
 * is also reused by GoodsEvaluationResponse.
 */
package com.galsalia.zh_mall.entity.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情. type 1 普通, 2 限时/秒杀活动, 3 拼团; activityPrice is 0 when there is no activity.
 */
public class GoodsDetailResponse {

    private int id;
    private int type;
    private String title;
    private List<PicListBean> picList;
    private BigDecimal salePrice;
    /**
     * To test activityPrice for 0, use BigDecimal.compareTo rather than equals, since equals also
     * compares scale: 0 and 0.00 are not equal.
     */
    private BigDecimal activityPrice;
    /**
     * activityId is a boxed Integer and can hold null, unlike the int fields; unboxing it into an
     * int without a null check throws NullPointerException.
     */
    private Integer activityId;
    private String activityStatus;
    /**
     * 2 = 活动进行中, otherwise not started.
     */
    private int activityStatusCode;
    private int activityAmount;
    private int saleAmount;
    private String startTime;
    private String endTime;
    private int teambuy;
    private int onteamBuyAmount;
    private List<TeamListBean> teamList;
    private List<CommentListBean> commentList;
    private int commentCount;
    private List<SpListBean> spList;
    /**
     * postage is kept as a string, unlike the BigDecimal prices, so it must be parsed before any
     * arithmetic.
     */
    private String postage;
    /**
     * 2 = 已下架
     */
    private int putStatus;
    /**
     * isCollent is an int flag and the one field here that changes after loading, through
     * setIsCollent.
     */
    private int isCollent;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public int getActivityStatusCode() {
        return activityStatusCode;
    }

    public int getActivityAmount() {
        return activityAmount;
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getTeambuy() {
        return teambuy;
    }

    public int getOnteamBuyAmount() {
        return onteamBuyAmount;
    }

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<SpListBean> getSpList() {
        return spList;
    }

    public String getPostage() {
        return postage;
    }

    public int getPutStatus() {
        return putStatus;
    }

    public int getIsCollent() {
        return isCollent;
    }

    public void setIsCollent(int isCollent) {
        this.isCollent = isCollent;
    }

    public static class PicListBean {
        private String picture;

        public String getPicture() {
            return picture;
        }
    }

    /**
     * 一个正在拼的团: 团长, 还差几人, 截止时间.
     */
    public static class TeamListBean {
        private int id;
        private int goodsId;
        private String nickname;
        private String avatar;
        /**
         * shortOf counts the members still missing, e.g. a team of 3 with only its leader has
         * shortOf 2; endTime is a string and is not parsed here.
         */
        private int shortOf;
        private String endTime;

        public int getId() {
            return id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getShortOf() {
            return shortOf;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * A comment preview entry; commentCount on the parent is a separate number and is not derived
     * from this list's size.
     */
    public static class CommentListBean {
        private String avatar;
        private String nickname;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * 一组规格 (e.g. 颜色) with its values; value ids are unique across all goods.
     */
    public static class SpListBean {
        private String name;
        private List<SpValueListBean> spValueList;

        public String getName() {
            return name;
        }

        public List<SpValueListBean> getSpValueList() {
            return spValueList;
        }

        public static class SpValueListBean {
            /**
             * These ids alone select a value when matching a SKU, with no need for the group name.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
