/*
 * Data holder for one cart page, nested three levels deep. ListBean holds cart_list, each
 * CartListBean is one shop with its product_list, and each ProductListBean is one line with its
 * MoreBean price tiers. Every value is a String or a list of beans, and no field has an initial
 * value, so each level reads null until it is set.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/cart/index: one page of the member's cart lines, grouped by shop. A line's status
 * is "1" when it can be bought and "3" when it is invalid.
 */
public class ShoppingCartEntity {

    /**
     * Null until setList is called; check it before walking down to cart_list.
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
         * One entry per shop. When nothing sets it, the field stays null, which readers must tell
         * apart from an empty list.
         */
        private List<CartListBean> cart_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        public static class CartListBean {

            private String company_id;
            private String company_logo;
            private String company_name;
            /**
             * The lines of this shop. The three company fields beside it match those
             * ShoppingCarParentEntity holds for a group row.
             */
            private List<ProductListBean> product_list;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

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

            /**
             * Field for field this matches ShoppingCarChildEntity, except for that class's check
             * flag, so converting a line means copying each getter into the matching setter.
             */
            public static class ProductListBean {

                private String goodid;
                private String goodname;
                private String gpic;
                /**
                 * nums, stock and unitprice are Strings. Compared as text, nums "5" would sort
                 * after stock "12", since '5' comes after '1', so parse them to numbers before
                 * comparing.
                 */
                private String nums;
                private String specid;
                private String stock;
                private String subid;
                private String unitprice;
                private String activity_name;
                /**
                 * Only "1" and "3" are given a meaning; the setter stores any other value
                 * unchanged.
                 */
                private String status;
                private String spec_info;
                /**
                 * This line's price tier list, null until set.
                 */
                private List<MoreBean> more;

                public String getGoodid() {
                    return goodid;
                }

                public void setGoodid(String goodid) {
                    this.goodid = goodid;
                }

                public String getGoodname() {
                    return goodname;
                }

                public void setGoodname(String goodname) {
                    this.goodname = goodname;
                }

                public String getGpic() {
                    return gpic;
                }

                public void setGpic(String gpic) {
                    this.gpic = gpic;
                }

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getSpecid() {
                    return specid;
                }

                public void setSpecid(String specid) {
                    this.specid = specid;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public String getSubid() {
                    return subid;
                }

                public void setSubid(String subid) {
                    this.subid = subid;
                }

                public String getUnitprice() {
                    return unitprice;
                }

                public void setUnitprice(String unitprice) {
                    this.unitprice = unitprice;
                }

                public String getActivity_name() {
                    return activity_name;
                }

                public void setActivity_name(String activity_name) {
                    this.activity_name = activity_name;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }

                public List<MoreBean> getMore() {
                    return more;
                }

                public void setMore(List<MoreBean> more) {
                    this.more = more;
                }

                /**
                 * A price tier: from min to max pieces (max "" = no upper end) at price.
                 */
                public static class MoreBean {

                    /**
                     * All three fields are Strings. With tiers (min "1", max "9", price "5.00")
                     * and (min "10", max "", price "4.50"), a quantity of 12 is at least 10 and
                     * the empty max sets no upper end, so the second tier applies. Test max for ""
                     * before parsing it, since Integer.parseInt("") throws NumberFormatException.
                     */
                    private String min;
                    private String max;
                    private String price;

                    public String getMin() {
                        return min;
                    }

                    public void setMin(String min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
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
    }
}
