/*
 * Data holder for a company's contact details, nested as add2 → ListBean → CompanyInfoBean, with
 * each field a String set through its setter.
 */
package com.entity;

/**
 * Answer of apps/company/detail read for the company's contact details.
 */
public class add2 {

    /**
     * Null until setList is called, and company_info under it is null until set too, so
     * getList().getCompany_info().getAddress() needs both levels checked.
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

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        /**
         * summary, address, site, subphone and contact_user are stored as given, with no format
         * check; an absent value stays null rather than "".
         */
        public static class CompanyInfoBean {
            private String summary;
            private String address;
            private String site;
            /**
             * Kept as a String, so leading zeros and signs such as '+' survive.
             */
            private String subphone;
            private String contact_user;

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getSubphone() {
                return subphone;
            }

            public void setSubphone(String subphone) {
                this.subphone = subphone;
            }

            public String getContact_user() {
                return contact_user;
            }

            public void setContact_user(String contact_user) {
                this.contact_user = contact_user;
            }
        }
    }
}
