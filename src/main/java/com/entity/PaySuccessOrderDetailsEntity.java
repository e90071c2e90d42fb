/*
 * Holds an order's details as one ListBean carrying an address, a total price and a list of line
 * items, each a plain getter/setter bean with no logic. total_price sits on ListBean while each
 * line item keeps its own price and num, and nothing here checks that they agree. Every scalar
 * value is a String, so any sum has to be parsed by the reader.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/order/detailNew: the order's address, address title, total price and line items.
 */
public class PaySuccessOrderDetailsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private AddressInfoBean address_info;
        private String total_price;
        /**
         * A list here, whereas PaySuccessEntity.ListBean keeps a single object of another class
         * under the same name order_detail, so code moving between the two must not assume one
         * shape.
         */
        private List<OrderDetailBean> order_detail;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        public static class AddressInfoBean {
            private String address_detail;
            private String address_title;

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }
        }

        public static class OrderDetailBean {
            private String title;
            private String img;
            /**
             * spec is one String, not a structure, so any split into parts is up to the reader.
             */
            private String spec;
            /**
             * price and num are separate Strings with no computed product; any arithmetic parses
             * both first, e.g. "12.50" and "3" become 12.5 and 3.
             */
            private String price;
            private String num;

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

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
