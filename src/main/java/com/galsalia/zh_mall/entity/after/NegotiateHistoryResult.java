/*
 * Groups an after-sale request's negotiation steps with the pictures attached to its application,
 * as two lists exposed only through getters.
 */
package com.galsalia.zh_mall.entity.after;

import java.util.List;

/**
 * The steps of an after-sale request, newest first, and the pictures of the application.
 */
public class NegotiateHistoryResult {
    private List<ProListBean> proList;
    private List<PicListBean> picList;

    public List<ProListBean> getProList() {
        return proList;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    /**
     * A step keeps its createTime as text; nothing here parses it.
     */
    public static class ProListBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * Wraps a single picture string, so picList holds objects rather than plain strings.
     */
    public static class PicListBean {
        private String picture;

        public String getPicture() {
            return picture;
        }
    }
}
