/*
 * Holds a team-buy sale count, one GoodsBean with a product's prices, stock and display text, and
 * a list of team entries typed as the nested TeamListBean of GoodsDetailResponse. Prices are kept
 * as Strings and counts as ints. The class only stores and returns values, with no checks or
 * conversions.
 */
package com.galsalia.zh_mall.entity.response;

import java.util.List;

public class FightListResponse {

    private int teambuySaleAmount;
    private GoodsBean goods;
    /**
     * Reuses the team entry type from GoodsDetailResponse, so both responses share one shape for
     * team rows.
     */
    private List<GoodsDetailResponse.TeamListBean> teamList;

    public int getTeambuySaleAmount() {
        return teambuySaleAmount;
    }

    public void setTeambuySaleAmount(int teambuySaleAmount) {
        this.teambuySaleAmount = teambuySaleAmount;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<GoodsDetailResponse.TeamListBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<GoodsDetailResponse.TeamListBean> teamList) {
        this.teamList = teamList;
    }


    /**
     * A static nested type, so it can be created without a FightListResponse instance; each field
     * has a matching getter and setter.
     */
    public static class GoodsBean {

        /**
         * activityPrice and salePrice are both Strings, so any arithmetic needs parsing first.
         */
        private String activityPrice;
        private int id;
        private String name;
        private String picture;
        private int repository;
        private String salePrice;
        private int teambuy;
        private String title;

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getRepository() {
            return repository;
        }

        public void setRepository(int repository) {
            this.repository = repository;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getTeambuy() {
            return teambuy;
        }

        public void setTeambuy(int teambuy) {
            this.teambuy = teambuy;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
