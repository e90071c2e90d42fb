/*
 * Nests a ListBean holding a DetailBean, whose only field is category_pic, and a category list
 * forming a three-level tree: CategoryBean holds a child list of ChildBean, which holds a child
 * list of ThreeBeen. Each level keeps its cid and name as strings. Reaching a third-level entry
 * takes two child lookups, for example getCategory().get(0).getChild().get(1).getChild().get(2).
 */
package com.entity;

import java.util.List;

/**
 * A product's edit data as the category picker reads it: the category picture and the
 * three-level category tree.
 */
public class EditProductEntity {

    /**
     * Null until set; detail and category are reached through it.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;
        /**
         * Top level of the tree; null until set, so check before iterating.
         */
        private List<CategoryBean> category;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class DetailBean {
            /**
             * category_pic is stored as a plain string, unvalidated.
             */
            private String category_pic;

            public String getCategory_pic() {
                return category_pic;
            }

            public void setCategory_pic(String category_pic) {
                this.category_pic = category_pic;
            }
        }

        public static class CategoryBean {
            /**
             * cid is a String at every level, so matching a chosen id means equals, not ==.
             */
            private String cid;
            private String name;
            /**
             * Any child list may be null, so each step down needs its own null check.
             */
            private List<ChildBean> child;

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

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            public static class ChildBean {
                private String cid;
                private String name;
                /**
                 * Named child like the list above but holding ThreeBeen, which has no child list,
                 * so the tree stops at three levels.
                 */
                private List<ThreeBeen> child;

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

                public List<ThreeBeen> getChild() {
                    return child;
                }

                public void setChild(List<ThreeBeen> child) {
                    this.child = child;
                }

                public static class ThreeBeen {
                    /**
                     * Leaf entries carry only cid and name.
                     */
                    private String cid;
                    private String name;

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
                }
            }
        }
    }
}
