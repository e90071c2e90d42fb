/*
 * Holds the parsed circle history as plain getter/setter beans nested three levels deep, with no
 * logic of their own. The outer class and ListBean declare no fields, so a caller works directly
 * with CircleBean and its DataBean list. Every value, counts included, is kept as a String or a
 * list of Strings, so a caller parses numbers itself and null-checks anything that was never set.
 */
package com.entity;

import java.util.List;

/**
 * Circle history grouped by day: each CircleBean has its day, month and posts.
 */
public class FriendCicleHistoryEntityNew {

    /**
     * Declares no fields or methods; code that names CircleBean has to go through it as
     * FriendCicleHistoryEntityNew.ListBean.CircleBean.
     */
    public static class ListBean {

        public static class CircleBean {
            /**
             * No year field is kept, so two entries that share day and month can be told apart
             * only by their position.
             */
            private String day;
            private String month;
            /**
             * The setter keeps the given list itself and the getter returns that same reference,
             * so edits a caller makes show in this bean; it is null until set.
             */
            private List<DataBean> data;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One post. share_model "news_detail" or "company_home" marks a shared page with its
             * title and image; other posts show their images and total image count.
             */
            public static class DataBean {
                private String circle_id;
                private String content;
                private String share_model;
                private String share_image;
                private String share_title;
                /**
                 * Kept as text apart from img, and nothing here keeps the two in step, so a total
                 * of "9" can sit beside an img list of three entries.
                 */
                private String total;
                private List<String> img;

                public String getCircle_id() {
                    return circle_id;
                }

                public void setCircle_id(String circle_id) {
                    this.circle_id = circle_id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getShare_model() {
                    return share_model;
                }

                public void setShare_model(String share_model) {
                    this.share_model = share_model;
                }

                public String getShare_image() {
                    return share_image;
                }

                public void setShare_image(String share_image) {
                    this.share_image = share_image;
                }

                public String getShare_title() {
                    return share_title;
                }

                public void setShare_title(String share_title) {
                    this.share_title = share_title;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
                }
            }
        }
    }
}
