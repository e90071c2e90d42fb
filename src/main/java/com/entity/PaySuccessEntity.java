/*
 * Holds the paid order's answer as two parts under one ListBean: a single OrderDetailBean with the
 * delivery data and a list of ProductListBeans. Both are plain getter/setter beans with no logic,
 * and both parts start null until set, so a reader checks each before use. This OrderDetailBean
 * differs from the class of the same simple name in PaySuccessOrderDetailsEntity, yet both have
 * getPrice, so code that uses only getPrice compiles with either import.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/order/orderinfo: the order's address, consignee and price, and one page of products to show under it.
 */
public class PaySuccessEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * One object, not a list: the order's fields are read straight from it, and it is null
         * when absent.
         */
        private OrderDetailBean order_detail;
        private List<ProductListBean> product_list;

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class OrderDetailBean {
            private String address_detail;
            private String address_consignee;
            /**
             * price is text; parse it before arithmetic, e.g. "99.00" becomes 99.0, and handle
             * null.
             */
            private String price;

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getAddress_consignee() {
                return address_consignee;
            }

            public void setAddress_consignee(String address_consignee) {
                this.address_consignee = address_consignee;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class ProductListBean {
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
    }
}
