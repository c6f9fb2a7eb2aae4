/*
 * Holds eight Strings: store_content, three money amounts and four address parts, each with a
 * plain getter and setter and no other logic.
 */
package com.android.liqiang365seller.entity.returndetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class ApplyInfo extends BABaseVo {

    private String store_content;
    /**
     * The three money fields are independent Strings with no arithmetic between them; any sum or
     * comparison must parse them first, and the setters accept a non-numeric value as is.
     */
    private String total_money;
    private String product_money;
    private String postage_money;
    /**
     * The address parts are stored separately and never joined here, so a caller that shows a full
     * address must combine them itself and handle any part that is null.
     */
    private String address_txt;
    private String province_txt;
    private String city_txt;
    private String area_txt;

    public String getStore_content() {
        return store_content;
    }

    public void setStore_content(String store_content) {
        this.store_content = store_content;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getProduct_money() {
        return product_money;
    }

    public void setProduct_money(String product_money) {
        this.product_money = product_money;
    }

    public String getPostage_money() {
        return postage_money;
    }

    public void setPostage_money(String postage_money) {
        this.postage_money = postage_money;
    }

    public String getAddress_txt() {
        return address_txt;
    }

    public void setAddress_txt(String address_txt) {
        this.address_txt = address_txt;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public String getArea_txt() {
        return area_txt;
    }

    public void setArea_txt(String area_txt) {
        this.area_txt = area_txt;
    }
}
