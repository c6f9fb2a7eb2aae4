/*
 * Describes a product found by scanning a code: its id, name, image, barcode, owning store name
 * and a type value, all stored as strings with plain accessors.
 */
package com.android.liqiang365seller.entity.scanproduct;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 扫码搜索到的商品
 */
public class Product_list extends BABaseVo {

    private String product_id;
    private String name;
    private String image;
    /**
     * Held as text, so leading zeros survive; a numeric field would turn 0012 into 12.
     */
    private String barcode;
    private String store_name;
    /**
     * Compared as text, so readers test it with equals against the codes they expect.
     */
    private String type;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
