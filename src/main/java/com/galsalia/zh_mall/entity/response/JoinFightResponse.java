package com.galsalia.zh_mall.entity.response;

import java.util.List;

/**
 * A team and its goods (with the units sold through team buying): how many members are missing, the deadline, the SKU the team buys and the
 * avatars of the paid members (leader first).
 */
public class JoinFightResponse {
    private FightListResponse.GoodsBean goods;
    private TeamBean team;
    private int teambuySaleAmount;

    public FightListResponse.GoodsBean getGoods() {
        return goods;
    }

    public TeamBean getTeam() {
        return team;
    }

    public int getTeambuySaleAmount() {
        return teambuySaleAmount;
    }

    public static class TeamBean {
        private int shortOf;
        private String endTime;
        private long priceId;
        private List<String> avatars;

        public int getShortOf() {
            return shortOf;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getPriceId() {
            return priceId;
        }

        public List<String> getAvatars() {
            return avatars;
        }
    }
}
