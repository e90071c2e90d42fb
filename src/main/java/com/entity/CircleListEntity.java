/*
 * Holds the posts directly as a list of ListBean, each with id, content and add_time as strings.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/circle/index: one page of the circle posts found.
 */
public class CircleListEntity {

    /**
     * Null until set, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String content;
        /**
         * add_time is kept as given, unparsed; any date handling is up to the reader.
         */
        private String add_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
