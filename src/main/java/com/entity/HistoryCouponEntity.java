/*
 * Holds history coupon rows as plain getter/setter beans; the outer class and ListBean declare no
 * fields, so only CouponListBean carries data.
 */
package com.entity;

/**
 * History coupons: each row has a title, a condition, an effective time and the money.
 */
public class HistoryCouponEntity {

    public static class ListBean {

        public static class CouponListBean {
            private String title;
            private String condition;
            private String effect_time;
            /**
             * money is kept as text, so sums or comparisons need it parsed first; "5" and "5.00"
             * are different strings here though equal as amounts.
             */
            private String money;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
