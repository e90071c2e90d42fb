package com.entity;

/**
 * Answer of apps/member/about: the service phone, the copyright line and the about page.
 */
public class AboutAppEntity {
    /**
     * Null until set, so callers check it before reading ListBean's fields.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String telephone;
        private String copyright;
        /**
         * about_weburl is kept as a plain string, unvalidated.
         */
        private String about_weburl;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getAbout_weburl() {
            return about_weburl;
        }

        public void setAbout_weburl(String about_weburl) {
            this.about_weburl = about_weburl;
        }
    }
}
