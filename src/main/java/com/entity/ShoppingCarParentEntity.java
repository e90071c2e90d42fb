/*
 * Mutable state for one shop group: two boolean flags and the shop's id, logo and name, each set
 * by its own setter.
 */
package com.entity;

/**
 * One shop of the cart screens: its checked and edit state and what the group row shows.
 */
public class ShoppingCarParentEntity {

    /**
     * Both flags default to false, so a new group starts unchecked and with type false until set.
     */
    private boolean check;
    private boolean type;
    private String company_id;
    private String company_logo;
    private String company_name;

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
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
}
