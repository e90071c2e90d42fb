/*
 * Holds a ListBean whose company_list has one CompanyListBean per company, with company_id, name,
 * logo and business as strings. Nothing is converted or checked, so each getter returns exactly
 * what was set, or null.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/company/index: one page of the companies found.
 */
public class CompanyListEntity {

    /**
     * Null until set; check before reading company_list.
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
         * Can be null rather than empty, so check before iterating.
         */
        private List<CompanyListBean> company_list;

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public void setCompany_list(List<CompanyListBean> company_list) {
            this.company_list = company_list;
        }

        public static class CompanyListBean {
            /**
             * company_id is a String, so compare with equals, not ==.
             */
            private String company_id;
            private String name;
            private String logo;
            /**
             * business is free text, stored unchanged.
             */
            private String business;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }
    }
}
