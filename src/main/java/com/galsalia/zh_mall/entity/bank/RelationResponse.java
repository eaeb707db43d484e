package com.galsalia.zh_mall.entity.bank;

import java.util.List;

/**
 * My direct referrals, my own invitation code and the name of my referrer.
 */
public class RelationResponse {
    private List<ListBean> list;
    private String my_invitation_code;
    private String invite_name;

    public List<ListBean> getList() {
        return list;
    }

    public String getMy_invitation_code() {
        return my_invitation_code;
    }

    public String getInvite_name() {
        return invite_name;
    }

    /**
     * A referred member: profit is the money earned from that member, nextCount its referrals.
     */
    public static class ListBean {
        private int id;
        private String avatar;
        private String nickname;
        private String create_time;
        private String profit;
        private int nextCount;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getProfit() {
            return profit;
        }

        public int getNextCount() {
            return nextCount;
        }
    }
}
