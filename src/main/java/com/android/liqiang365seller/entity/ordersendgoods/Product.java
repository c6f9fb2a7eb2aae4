/*
 * One order line waiting for shipment. It holds the order-line id, product id, name, image,
 * quantity and SKU text from the data, plus an ischeck flag that is only set locally.
 */
package com.android.liqiang365seller.entity.ordersendgoods;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 待发货商品
 */
public class Product extends BABaseVo {

    /**
     * Two ids are kept side by side. Both are strings, and nothing here relates one to the other.
     */
    private String order_product_id;
    private String product_id;
    private String name;
    private String image;
    private String pro_num;
    /**
     * sku_data is one string rather than a structured list, so any split into attributes happens
     * in callers.
     */
    private String sku_data;
    private boolean ischeck;    // 本地勾选状态

    public String getOrder_product_id() {
        return order_product_id;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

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

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getSku_data() {
        return sku_data;
    }

    public void setSku_data(String sku_data) {
        this.sku_data = sku_data;
    }

    /**
     * The accessor is ischeck() without a get- or is-prefix, the same form used by ProductsBean in
     * OrderFenpeiMendian.
     */
    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
