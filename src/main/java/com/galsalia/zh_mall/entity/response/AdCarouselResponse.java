package com.galsalia.zh_mall.entity.response;

/**
 * A home carousel ad. typeCode: 1 link (linkUrl), 2 ad detail page (by id), 3 goods (goodsId).
 */
public class AdCarouselResponse {
    private int id;
    private String picture;
    private int typeCode;
    private String linkUrl;
    private int goodsId;

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getGoodsId() {
        return goodsId;
    }
}
