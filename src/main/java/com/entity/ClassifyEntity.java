/*
 * Holds a ListBean whose category list has one CategoryBean per top-level category, giving its
 * cid, name and logo as strings.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/product/category: the top-level categories.
 */
public class ClassifyEntity {

    /**
     * Null until set, so reach category only after checking it.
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
         * Null until set; check before iterating.
         */
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
            /**
             * cid is a String, so compare ids with equals.
             */
            private String cid;
            private String name;
            /**
             * logo is stored as given and not checked or loaded here.
             */
            private String logo;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
