/*
 * Nests a ListBean holding one CompanyInfoBean for the company and a top_list of TopListBean, one
 * per product. Every field is a String, counts and prices included, so readers parse
 * collect_count, price or sale_num before any arithmetic and handle null or non-numeric text. The
 * classes only store and return values.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/company/detail: the company's details and one page of its products.
 */
public class CompanyNewEntity {

    /**
     * Null until set; both company_info and top_list are reached through it.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private CompanyInfoBean company_info;
        /**
         * May be null rather than empty; check before iterating.
         */
        private List<TopListBean> top_list;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public List<TopListBean> getTop_list() {
            return top_list;
        }

        public void setTop_list(List<TopListBean> top_list) {
            this.top_list = top_list;
        }

        public static class CompanyInfoBean {
            private String name;
            private String business;
            /**
             * collect_count is text, so adding one to it means parsing, for example "12" to 12,
             * then writing 13 back as "13".
             */
            private String collect_count;
            /**
             * collect_code is kept as given and compared with equals; its values are not checked
             * here.
             */
            private String collect_code;
            /**
             * bgimg and logo are stored unvalidated as strings.
             */
            private String bgimg;
            private String logo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        public static class TopListBean {
            /**
             * product_id is a String id; compare with equals.
             */
            private String product_id;
            private String title;
            /**
             * short_title is a separate field, not derived from title.
             */
            private String short_title;
            /**
             * Kept as text, so "12.50" stays as written; Double.parseDouble throws on null or on
             * text that is not a number.
             */
            private String price;
            /**
             * sale_num is text as well and needs parsing before comparing sizes, since as strings
             * "9" sorts after "10".
             */
            private String sale_num;
            private String img;
            /**
             * status is a String, compared with equals; its values are not checked here.
             */
            private String status;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
