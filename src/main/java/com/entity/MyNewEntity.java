/*
 * Gives read-only access to the member fields: there are getters but no setters, so values can
 * only reach the private fields through reflection as Gson does, and each getter returns null for
 * a key the JSON lacks.
 */
package com.entity;

/**
 * The member's data ({"list":{"member_info":{...}}}), read with Gson.
 */
public class MyNewEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Null when the answer lacks member_info, so getList().getMember_info().getUsername()
         * needs a null check at each step.
         */
        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public static class MemberInfoBean {
            private String utype;
            private String head_pic;
            private String username;
            private String company_name;
            private String mobile;
            private String company_id;

            public String getUtype() {
                return utype;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getUsername() {
                return username;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCompany_id() {
                return company_id;
            }
        }
    }
}
