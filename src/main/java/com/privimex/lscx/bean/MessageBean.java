/*
 * Wraps the notice list: the envelope reports success, and datas holds one row per notice with its
 * id, title, text, creation time and read flag.
 */
package com.privimex.lscx.bean;

import java.util.List;

/**
 * The passenger's notices.
 */
public class MessageBean extends BaseBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One notice; MessageOnClick hands a tapped row of this type back together with its list
     * position.
     */
    public static class DatasBean {
        private String id;
        private String title;
        private String content;
        private String createTime;
        /**
         * The read flag is a string, not a boolean, so callers compare its text rather than test
         * it directly.
         */
        private String isRead;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
