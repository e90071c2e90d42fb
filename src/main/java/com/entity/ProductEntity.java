/*
 * Data holder for a product page, nested as ProductEntity → ListBean → carousel, category and
 * product row beans. Every value is kept as a String, and there is no logic beyond getters and
 * setters.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of apps/product/index: one page of products, the carousel and the bases to filter by.
 * A new entity holds an empty page.
 */
public class ProductEntity {

    /**
     * Starts as an empty ListBean, so getList() on a fresh entity returns a page rather than null;
     * setList can still replace it with anything, null included.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Unlike product_list, carousel and category have no initial value and stay null until
         * set, so check them before iterating.
         */
        private List<CarouselBean> carousel;
        private List<CategoryBean> category;
        /**
         * Starts as an empty ArrayList so a new page can be iterated or appended to at once; the
         * setter stores the caller's own list object in its place.
         */
        private List<ProductListBean> product_list = new ArrayList<>();

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * One carousel slide with its url and thumbnail strings, both null until set.
         */
        public static class CarouselBean {
            private String url;
            private String thumbnail;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }

        public static class CategoryBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ProductListBean {
            private String product_id;
            private String title;
            private String short_title;
            private String img;
            /**
             * price is a String as received, e.g. "12.50", so it must be parsed before any
             * arithmetic or comparison.
             */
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

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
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
    }
}
