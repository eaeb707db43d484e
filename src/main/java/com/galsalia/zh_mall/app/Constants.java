package com.galsalia.zh_mall.app;

public class Constants {

    /**
     * The backend's address, from the system property mall.baseUrl. Tests may change it.
     */
    public static String BASE_URL = System.getProperty("mall.baseUrl", "http://127.0.0.1:8080/");

    /**
     * Directory for the downloaded apk, set by App.onCreate (it needs the app's files dir).
     */
    public static String APP_DOWNLOAD;

    /**
     * Web pages served by the backend. The first three are prefixes: the id is appended.
     */
    public static class URL {
        public static final String GOODS_DETAIL = BASE_URL + "page/goods?id=";
        public static final String BANNER_DETAIL = BASE_URL + "page/banner?id=";
        public static final String SYSTEM_ARTICLE_DETAILS = BASE_URL + "page/article?id=";
        public static final String SYSTEM_ARTICLE_USERPROTOCOL = BASE_URL + "page/article?code=userProtocol";
        public static final String SYSTEM_ARTICLE_ABOUTUS = BASE_URL + "page/article?code=aboutUs";
        public static final String SYSTEM_ARTICLE_PROFITRULE = BASE_URL + "page/article?code=profitRule";
        public static final String SYSTEM_ARTICLE_RECHARGE = BASE_URL + "page/article?code=recharge";
        public static final String SYSTEM_ARTICLE_WITHDRAW = BASE_URL + "page/article?code=withdraw";
        /** 分销规则 */
        public static final String SYSTEM_ARTICLE_PROFIT = BASE_URL + "page/article?code=profit";
        /** 如何获取邀请码 */
        public static final String SYSTEM_ARTICLE_PROFITs = BASE_URL + "page/article?code=invitationCode";
    }
}
