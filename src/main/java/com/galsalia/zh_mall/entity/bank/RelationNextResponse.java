package com.galsalia.zh_mall.entity.bank;

import java.util.List;

/**
 * One member of my team with that member's own referrals.
 */
public class RelationNextResponse extends RelationResponse.ListBean {
    private List<RelationResponse.ListBean> list;

    public List<RelationResponse.ListBean> getList() {
        return list;
    }
}
