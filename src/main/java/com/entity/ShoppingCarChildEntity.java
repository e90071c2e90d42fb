/*
 * Holds one cart line for display: the same fields as a ShoppingCartEntity product_list entry plus
 * a check flag that the product bean lacks, all filled field by field through setters.
 */
package com.entity;

import java.util.List;

/**
 * One line of the cart screens, copied from a product_list entry of ShoppingCartEntity, with its
 * checked state. status is "1" for a valid line and "3" for an invalid one.
 */
public class ShoppingCarChildEntity {

    /**
     * A Java boolean field defaults to false, so a newly built line is unchecked until
     * setCheck(true) is called.
     */
    private boolean check;
    private String goodid;
    private String goodname;
    private String gpic;
    /**
     * nums and unitprice are Strings, so a line total such as nums "3" at unitprice "2.50" = 7.50
     * needs both parsed first.
     */
    private String nums;
    private String specid;
    private String stock;
    private String subid;
    private String unitprice;
    private String activity_name;
    /**
     * Stored with no check, so a value other than "1" or "3" is kept exactly as given.
     */
    private String status;
    private String spec_info;
    /**
     * Uses the MoreBean type of ShoppingCartEntity so a product bean's tier list can be handed
     * over as is; setMore keeps the very list passed in, so a change made through either holder
     * shows in both.
     */
    private List<ShoppingCartEntity.ListBean.CartListBean.ProductListBean.MoreBean> more;

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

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

    public List<ShoppingCartEntity.ListBean.CartListBean.ProductListBean.MoreBean> getMore() {
        return more;
    }

    public void setMore(List<ShoppingCartEntity.ListBean.CartListBean.ProductListBean.MoreBean> more) {
        this.more = more;
    }
}
