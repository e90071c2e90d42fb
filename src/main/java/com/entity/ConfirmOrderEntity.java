/*
 * Nests one ListBean holding the delivery AddressBean, an order_list of OrderListBean with one
 * block per shop, a payment_list of PaymentListBean, a RadioBean and two totals. Each shop block
 * carries its products, freight choices and coupons as further nested lists, plus strings for its
 * discount, subtotal and buyer_message. All amounts and counts are strings, so any sum or
 * comparison needs parsing first, and any field may be null until set. The classes only store
 * values; no method computes or checks a total.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/order/confirm: the address, one block per shop, the payment ways, the points offer and the totals.
 */
public class ConfirmOrderEntity {
    /**
     * Null until set; every part of the answer is reached through it.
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
         * One address object, not a list; null until set.
         */
        private AddressBean address;
        /**
         * One OrderListBean per shop; may be null rather than empty, so check before iterating.
         */
        private List<OrderListBean> order_list;
        /**
         * Payment ways as code and name pairs; null until set.
         */
        private List<PaymentListBean> payment_list;
        /**
         * A single RadioBean holding point_score and price_point.
         */
        private RadioBean radio;
        /**
         * Kept as text and never recomputed here, so after a screen changes a shop's coupon this
         * value stays what was last set.
         */
        private String order_total_price;
        /**
         * yufu is text like the other amounts and is not derived from any other field here.
         */
        private String yufu;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        public RadioBean getRadio() {
            return radio;
        }

        public void setRadio(RadioBean radio) {
            this.radio = radio;
        }

        public String getOrder_total_price() {
            return order_total_price;
        }

        public void setOrder_total_price(String order_total_price) {
            this.order_total_price = order_total_price;
        }

        public String getYufu() {
            return yufu;
        }

        public void setYufu(String yufu) {
            this.yufu = yufu;
        }

        public static class AddressBean {
            /**
             * address_id is a String; compare with equals.
             */
            private String address_id;
            private String name;
            private String phone;
            /**
             * The full address as one string, with no separate parts.
             */
            private String address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * One shop's block; couponId, couponName, preferential_item and company_total_price_item are the screen's own.
         */
        public static class OrderListBean {
            private String company_name;
            /**
             * Lines of this shop's products; null until set.
             */
            private List<ProductListBean> product_list;
            /**
             * Freight choices for this shop, each with its own money string.
             */
            private List<FreightListBean> freight_list;
            /**
             * Null until set, so check before offering a coupon.
             */
            private List<CouponListBean> coupon_list;
            /**
             * preferential and company_total_price are text and are not updated when a coupon is
             * set through setCouponId.
             */
            private String preferential;
            private String company_total_price;
            /**
             * A settable string, so the screen can keep the buyer's note with its shop block.
             */
            private String buyer_message;
            /**
             * Nothing ties couponId to coupon_list, so a value set here is kept even if no coupon
             * in that list carries it.
             */
            private String couponId;
            private String couponName;
            /**
             * The _item fields are separate from preferential and company_total_price; setting one
             * never changes the other.
             */
            private String preferential_item;
            private String company_total_price_item;

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public List<FreightListBean> getFreight_list() {
                return freight_list;
            }

            public void setFreight_list(List<FreightListBean> freight_list) {
                this.freight_list = freight_list;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public String getPreferential() {
                return preferential;
            }

            public void setPreferential(String preferential) {
                this.preferential = preferential;
            }

            public String getCompany_total_price() {
                return company_total_price;
            }

            public void setCompany_total_price(String company_total_price) {
                this.company_total_price = company_total_price;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getPreferential_item() {
                return preferential_item;
            }

            public void setPreferential_item(String preferential_item) {
                this.preferential_item = preferential_item;
            }

            public String getCompany_total_price_item() {
                return company_total_price_item;
            }

            public void setCompany_total_price_item(String company_total_price_item) {
                this.company_total_price_item = company_total_price_item;
            }

            public static class ProductListBean {
                /**
                 * subid is a String id; compare with equals.
                 */
                private String subid;
                private String title;
                private String img;
                /**
                 * spec is stored as one string, not split into parts.
                 */
                private String spec;
                private String price;
                /**
                 * num is text too, so a line total such as price "12.5" with num "3" comes to 37.5
                 * only after both are parsed.
                 */
                private String num;

                public String getSubid() {
                    return subid;
                }

                public void setSubid(String subid) {
                    this.subid = subid;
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

            public static class FreightListBean {
                /**
                 * freight_id is a String; compare with equals.
                 */
                private String freight_id;
                private String title;
                /**
                 * money is text; adding freight "8" to a subtotal "100" as strings gives "1008",
                 * so parse both first.
                 */
                private String money;

                public String getFreight_id() {
                    return freight_id;
                }

                public void setFreight_id(String freight_id) {
                    this.freight_id = freight_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }
            }

            public static class CouponListBean {
                /**
                 * coupon_id is a String; compare with equals.
                 */
                private String coupon_id;
                private String title;
                /**
                 * money is text and needs parsing before any subtraction.
                 */
                private String money;
                /**
                 * condition is kept as text; nothing here checks it against company_total_price.
                 */
                private String condition;
                /**
                 * effect_time is kept as given, unparsed.
                 */
                private String effect_time;

                public String getCoupon_id() {
                    return coupon_id;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getEffect_time() {
                    return effect_time;
                }

                public void setEffect_time(String effect_time) {
                    this.effect_time = effect_time;
                }
            }
        }

        public static class PaymentListBean {
            /**
             * code and name are separate strings; compare payment ways on code with equals.
             */
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class RadioBean {
            /**
             * point_score and price_point are both text; neither is derived from the other here.
             */
            private String point_score;
            private String price_point;

            public String getPoint_score() {
                return point_score;
            }

            public void setPoint_score(String point_score) {
                this.point_score = point_score;
            }

            public String getPrice_point() {
                return price_point;
            }

            public void setPrice_point(String price_point) {
                this.price_point = price_point;
            }
        }
    }
}
