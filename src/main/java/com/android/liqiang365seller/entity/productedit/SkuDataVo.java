/*
 * Describes one SKU of a product: its id, the spec values it combines, price, stock, code and
 * weight, all as strings. The display name can be written through two setters that share one
 * field.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品SKU
 */
public class SkuDataVo extends BABaseVo {

    private String sku_id;
    /**
     * Example: "10:101;11:205" pairs pid 10 with vid 101 and pid 11 with vid 205; nothing here
     * splits or checks the string.
     */
    private String properties;    // "pid:vid;pid:vid"
    private String property_name;    // 规格显示名
    /**
     * Price and quantity are text; parse them before arithmetic and handle null or empty values.
     */
    private String price;
    private String quantity;
    /**
     * Kept separate from quantity; neither is derived from the other.
     */
    private String saleqty;    // 可售量
    private String code;
    private String weight;
    /**
     * A second price as text, stored independently of price.
     */
    private String after_subscribe_price;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSaleqty() {
        return saleqty;
    }

    public void setSaleqty(String saleqty) {
        this.saleqty = saleqty;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAfter_subscribe_price() {
        return after_subscribe_price;
    }

    public void setAfter_subscribe_price(String after_subscribe_price) {
        this.after_subscribe_price = after_subscribe_price;
    }

    /** 改价列表显示的规格名（由属性名拼成），写入 property_name */
    public void setChange_price_name(String change_price_name) {
        // Shares property_name with setProperty_name, so whichever of the two runs last wins;
        // getProperty_name returns that value, and no separate getter exists for this name.
        this.property_name = change_price_name;
    }
}
