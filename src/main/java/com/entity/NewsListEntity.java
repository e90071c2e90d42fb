/*
 * Holds one page of news entries as a list of NewslistBeans under a ListBean, with plain getters
 * and setters and no logic.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/news/index: one page of the news found.
 */
public class NewsListEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The setter keeps the given list itself and the getter returns it, so caller and bean
         * share one list; it is null until set.
         */
        private List<NewslistBean> newslist;

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public static class NewslistBean {
            private String id;
            private String title;
            private String img;
            /**
             * add_time is raw text with no parsing or format check, so any date use has to parse
             * it where it is read.
             */
            private String add_time;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
