/*
 * Holds a ListBean whose need_list has one NeedListBean per ad, each giving need_id, title and
 * content as strings.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/index/apply: one page of the supply ads found.
 */
public class ApplyClassifyEntity {

    /**
     * Null until set; check it before reading need_list.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * May also be null rather than empty, so check before iterating.
         */
        private List<NeedListBean> need_list;

        public List<NeedListBean> getNeed_list() {
            return need_list;
        }

        public void setNeed_list(List<NeedListBean> need_list) {
            this.need_list = need_list;
        }

        public static class NeedListBean {
            /**
             * need_id is a String, so compare ids with equals.
             */
            private String need_id;
            private String title;
            /**
             * content is stored as given, with no trimming or length limit.
             */
            private String content;

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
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
        }
    }
}
