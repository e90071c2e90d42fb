/*
 * Maps the home answer into a tree of plain beans: one ListBean, its SectionBean list, each
 * section's SectionDatasBean list, and under those an optional SectionDatasChildBean list. No
 * class here computes anything; a caller walks the tree top-down and must null-check each level,
 * since every reference field starts null until set. Lists passed to a setter are stored as-is and
 * returned by the getter, so caller and bean share them. All scalar values are Strings except
 * SectionDatasBean.check.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/index/index: the home sections in order, each with its entries; a tab strip's
 * entries carry their own child entries.
 */
public class HomeNewEntity {

    /**
     * Null until set, so getList() on a freshly built or partly filled entity returns null rather
     * than an empty ListBean.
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
         * Section order is the list order; nothing here sorts or keys sections, so finding one by
         * section_type means scanning the list.
         */
        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class SectionBean {

            /**
             * section_type is free text with no enum or check, so a value a reader does not handle
             * is stored unchanged and has to be dealt with where it is read.
             */
            private String section_type;
            private String section_title_text;
            private String section_title_sub;
            /**
             * section_title_show and section_title_arrow are Strings, not booleans, so the reader
             * decides what counts as on; "1" and "true" are different values to this class.
             */
            private String section_title_show;
            private String section_title_arrow;
            private String section_title_href;
            private String section_top;
            private String section_bottom;
            private String section_magic;
            /**
             * The same name section_datas is reused one level down in SectionDatasBean with a
             * different element type, so the two getSection_datas() calls return lists of
             * different classes.
             */
            private List<SectionDatasBean> section_datas;

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public String getSection_title_text() {
                return section_title_text;
            }

            public void setSection_title_text(String section_title_text) {
                this.section_title_text = section_title_text;
            }

            public String getSection_title_sub() {
                return section_title_sub;
            }

            public void setSection_title_sub(String section_title_sub) {
                this.section_title_sub = section_title_sub;
            }

            public String getSection_title_show() {
                return section_title_show;
            }

            public void setSection_title_show(String section_title_show) {
                this.section_title_show = section_title_show;
            }

            public String getSection_title_arrow() {
                return section_title_arrow;
            }

            public void setSection_title_arrow(String section_title_arrow) {
                this.section_title_arrow = section_title_arrow;
            }

            public String getSection_title_href() {
                return section_title_href;
            }

            public void setSection_title_href(String section_title_href) {
                this.section_title_href = section_title_href;
            }

            public String getSection_top() {
                return section_top;
            }

            public void setSection_top(String section_top) {
                this.section_top = section_top;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public void setSection_bottom(String section_bottom) {
                this.section_bottom = section_bottom;
            }

            public String getSection_magic() {
                return section_magic;
            }

            public void setSection_magic(String section_magic) {
                this.section_magic = section_magic;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            public void setSection_datas(List<SectionDatasBean> section_datas) {
                this.section_datas = section_datas;
            }

            public static class SectionDatasBean {

                private String title;
                private String img;
                /**
                 * price and product_id are text; a price such as "19.90" must be parsed before
                 * arithmetic, and as keys "007" and "7" would differ.
                 */
                private String price;
                private String product_id;
                /**
                 * The only non-String scalar in this tree; it starts false and stays false until
                 * setCheck(true) is called or the parsed data sets it.
                 */
                private boolean check;
                /**
                 * Starts null and stays null unless set, so a reader null-checks it before
                 * iterating; this is where the tab-strip entries from the class comment keep their
                 * children.
                 */
                private List<SectionDatasChildBean> section_datas;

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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public List<SectionDatasChildBean> getSection_datas() {
                    return section_datas;
                }

                public void setSection_datas(List<SectionDatasChildBean> section_datas) {
                    this.section_datas = section_datas;
                }

                public static class SectionDatasChildBean {

                    private String name;
                    private String short_title;
                    private String logo;
                    private String price;
                    /**
                     * price and oprice are separate Strings with no relation enforced here;
                     * comparing them means parsing both, e.g. "8.5" and "12" as 8.5 and 12.
                     */
                    private String oprice;
                    /**
                     * company_id and product_id are plain text keys that may each be null, and
                     * nothing here checks them against each other.
                     */
                    private String company_id;
                    private String product_id;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getShort_title() {
                        return short_title;
                    }

                    public void setShort_title(String short_title) {
                        this.short_title = short_title;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getOprice() {
                        return oprice;
                    }

                    public void setOprice(String oprice) {
                        this.oprice = oprice;
                    }

                    public String getCompany_id() {
                        return company_id;
                    }

                    public void setCompany_id(String company_id) {
                        this.company_id = company_id;
                    }

                    public String getProduct_id() {
                        return product_id;
                    }

                    public void setProduct_id(String product_id) {
                        this.product_id = product_id;
                    }
                }
            }
        }
    }
}
