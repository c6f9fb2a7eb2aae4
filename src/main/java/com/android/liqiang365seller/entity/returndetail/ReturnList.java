/*
 * Describes one product line inside a return, with name, image, SKU text, unit price and quantity
 * all held as strings.
 */
package com.android.liqiang365seller.entity.returndetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 退货商品
 */
public class ReturnList extends BABaseVo {

    private String name;
    private String image;
    private String sku_str;
    /**
     * Price and quantity are both strings, so parse them before computing a line total: "12.50"
     * and "2" give 25.00, while joining them as strings would not.
     */
    private String pro_price;
    private String pro_num;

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

    public String getSku_str() {
        return sku_str;
    }

    public void setSku_str(String sku_str) {
        this.sku_str = sku_str;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }
}
