/*
 * Maps a product detail answer into one ListBean holding a DetailBean plus lists of pictures,
 * wholesale tiers, recommended products, specification entries and two bare String lists named
 * spec1 and spec2. All types are plain getter/setter beans with no logic; every reference starts
 * null until set, and lists given to setters are kept and returned by reference. Every scalar is a
 * String, so prices, counts, stock and codes are parsed or compared as text by the reader. Prices
 * appear in DetailBean, in each More tier and in each SpecBean, and nothing in these classes says
 * which one wins.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/product/detail: the product with its shop, pictures, specifications, wholesale
 * prices (more) and recommended products.
 */
public class ProductDetailEntity {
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
         * carousel holds picture strings in list order; an empty list and null are different
         * states, and a reader must handle both.
         */
        private List<String> carousel;
        /**
         * Tiers are kept in list order with no sorting or overlap check; with entries 1 to 9 and
         * 10 with an empty upper bound, a quantity of 15 matches only the second, and no method
         * here performs that lookup.
         */
        private List<More> more;
        private List<RecommendBean> recommend;
        /**
         * Each SpecBean carries its own price, stock and img; nothing here sorts or indexes the
         * list, so finding an entry by spec1 and spec2 takes a scan.
         */
        private List<SpecBean> spec;
        /**
         * Bare String lists with no link in code to the spec entries; matching a SpecBean to them
         * is by exact text, so "Red" and "red" would not match.
         */
        private List<String> spec1;
        private List<String> spec2;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<More> getMore() {
            return more;
        }

        public void setMore(List<More> more) {
            this.more = more;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public void setSpec2(List<String> spec2) {
            this.spec2 = spec2;
        }

        /**
         * collect_code is "40006" when the member has collected the product, "40005" when not.
         */
        public static class DetailBean {
            private String product_id;
            private String title;
            private String short_title;
            private String price;
            /**
             * price and oprice are separate Strings with no relation enforced; comparing them
             * means parsing both, e.g. "80" and "100" become 80 and 100.
             */
            private String oprice;
            private String num;
            /**
             * num and sale_num are kept as text, so numeric use parses them first; as strings "9"
             * sorts after "10".
             */
            private String sale_num;
            private String company_id;
            private String company_name;
            private String logo;
            private String business;
            private String weburl;
            private String shareurl;
            private String share_img;
            /**
             * weburl, shareurl, share_img and user_service_url are raw Strings with no format
             * check, so a reader that opens or shares them must handle null and malformed values.
             */
            private String user_service_url;
            private String service_phone;
            /**
             * Since it is a String code rather than a boolean, an update after a change passes the
             * code text to setCollect_code, and any other value is stored unchanged.
             */
            private String collect_code;
            private String dingjin;
            /**
             * dingjin and dingjin_detail are separate text fields, and nothing here requires one
             * to be set when the other is.
             */
            private String dingjin_detail;
            private String activity_status;
            /**
             * residue_time is not parsed or updated here, so numeric use starts with parsing it,
             * and the stored value does not change over time by itself.
             */
            private String residue_time;
            private String score_member;
            /**
             * score_member and give_score are text; arithmetic on them needs parsing, and null
             * means unset.
             */
            private String give_score;
            private String product_comment;
            /**
             * show_coupon is a String, not a boolean, so "1", "true" and "" are distinct values
             * here, and the exact text a reader tests against decides its meaning.
             */
            private String show_coupon;
            /**
             * Stored and returned by reference and null until set, so iteration needs a null
             * check.
             */
            private List<String> content_img;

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

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getDingjin() {
                return dingjin;
            }

            public void setDingjin(String dingjin) {
                this.dingjin = dingjin;
            }

            public String getDingjin_detail() {
                return dingjin_detail;
            }

            public void setDingjin_detail(String dingjin_detail) {
                this.dingjin_detail = dingjin_detail;
            }

            public String getActivity_status() {
                return activity_status;
            }

            public void setActivity_status(String activity_status) {
                this.activity_status = activity_status;
            }

            public String getResidue_time() {
                return residue_time;
            }

            public void setResidue_time(String residue_time) {
                this.residue_time = residue_time;
            }

            public String getScore_member() {
                return score_member;
            }

            public void setScore_member(String score_member) {
                this.score_member = score_member;
            }

            public String getGive_score() {
                return give_score;
            }

            public void setGive_score(String give_score) {
                this.give_score = give_score;
            }

            public String getProduct_comment() {
                return product_comment;
            }

            public void setProduct_comment(String product_comment) {
                this.product_comment = product_comment;
            }

            public String getShow_coupon() {
                return show_coupon;
            }

            public void setShow_coupon(String show_coupon) {
                this.show_coupon = show_coupon;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }
        }

        /**
         * A wholesale price for numbers from num1_value to num2_value (open-ended when empty).
         */
        public static class More {
            private String num1;
            /**
             * num1 and num2 are separate from the _value fields and not derived from them here;
             * both pairs are free text that a reader parses, e.g. num1_value "10" becomes 10.
             */
            private String num2;
            private String num1_value;
            /**
             * Since the open end is an empty value, a reader tests for empty text before parsing,
             * because Integer.parseInt("") throws NumberFormatException.
             */
            private String num2_value;
            private String price;

            public String getNum1() {
                return num1;
            }

            public void setNum1(String num1) {
                this.num1 = num1;
            }

            public String getNum2() {
                return num2;
            }

            public void setNum2(String num2) {
                this.num2 = num2;
            }

            public String getNum1_value() {
                return num1_value;
            }

            public void setNum1_value(String num1_value) {
                this.num1_value = num1_value;
            }

            public String getNum2_value() {
                return num2_value;
            }

            public void setNum2_value(String num2_value) {
                this.num2_value = num2_value;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * A recommended product.
         */
        public static class RecommendBean {
            /**
             * Has the same four fields as PaySuccessEntity.ProductListBean, but the classes are
             * distinct, so one cannot be passed where the other is expected.
             */
            private String product_id;
            private String title;
            private String img;
            private String price;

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
        }

        /**
         * A specification: spec1 from the first group, spec2 from the second ("" when none).
         */
        public static class SpecBean {
            /**
             * spec_id is text kept apart from spec1 and spec2; nothing here stops two entries from
             * sharing the same spec1 and spec2.
             */
            private String spec_id;
            private String spec1;
            /**
             * For a product with one group, spec2 is "" per the comment above, so a match on both
             * texts compares spec2 with "" rather than expecting null.
             */
            private String spec2;
            private String price;
            /**
             * stock is text; any numeric check parses it first, e.g. "0" becomes 0.
             */
            private String stock;
            /**
             * img belongs to this entry and may be null or empty; no fallback to another picture
             * is done here.
             */
            private String img;

            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public String getSpec1() {
                return spec1;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
