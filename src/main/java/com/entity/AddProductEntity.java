/*
 * Declares three category levels as nested static classes, CategoryBean, ChildBean and ChildBeans,
 * each holding only a cid and a name as strings. The outer class and ListBean have no fields, and
 * no level holds a list of the next, so each level is made and filled on its own.
 */
package com.entity;

/**
 * The category levels of the add-product form: each entry has a cid and a name.
 */
public class AddProductEntity {

    public static class ListBean {

        public static class CategoryBean {
            /**
             * cid is a String, so ids compare with equals, not ==.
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

            /**
             * Nested inside CategoryBean by declaration only; an instance keeps no link to a
             * parent.
             */
            public static class ChildBean {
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

                /**
                 * Likewise tied to ChildBean only by nesting.
                 */
                public static class ChildBeans {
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
