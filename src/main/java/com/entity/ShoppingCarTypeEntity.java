/*
 * Data holder for a product's spec options: a ListBean with the full spec_list and two plain lists
 * of values, spec1 and spec2, all as Strings.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/cart/getSpecInfo: a product's specs and the values of its first and second spec.
 */
public class ShoppingCarTypeEntity {

    /**
     * Null until setList is called, so getList() on a new entity must be null-checked.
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
         * Each SpecListBean pairs one spec1 value and one spec2 value with its own spec_id, image,
         * price and stock.
         */
        private List<SpecListBean> spec_list;
        /**
         * spec1 and spec2 start null, and no code here ties them to spec_list; whoever fills them
         * keeps the three consistent.
         */
        private List<String> spec1;
        private List<String> spec2;

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListBean> spec_list) {
            this.spec_list = spec_list;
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

        public static class SpecListBean {

            /**
             * spec_id is the only per-entry identifier in this bean.
             */
            private String spec_id;
            private String spec1;
            private String spec2;
            private String title1;
            private String title2;
            private String img;
            /**
             * price and stock arrive as Strings, e.g. price "9.90" and stock "0", so parse them
             * before comparing or summing.
             */
            private String price;
            private String stock;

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

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }
}
