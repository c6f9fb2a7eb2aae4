/*
 * Holds one SKU's id, the spec combination it stands for and its stock.
 */
package com.android.liqiang365seller.entity.productquantity;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * SKU库存
 */
public class Sku_list extends BABaseVo {

    private String sku_id;
    /**
     * Example: with two properties the string holds two pid:vid pairs joined by ";"; nothing here
     * splits or validates it.
     */
    private String properties;    // "pid:vid;pid:vid"
    /**
     * Stock as text; parse it before adding it to other counts.
     */
    private String quantity;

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
