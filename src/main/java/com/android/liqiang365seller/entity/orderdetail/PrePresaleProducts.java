/*
 * Carries one product line as six strings: name, image, price, quantity, order number and a
 * delivery-status label. No field is validated or converted; each setter replaces the value and
 * each getter returns it unchanged, so unset fields read as null.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 预售商品
 */
public class PrePresaleProducts extends BABaseVo {

    private String name;
    private String image;
    /**
     * Price and quantity stay strings, so a caller doing arithmetic must parse them and handle
     * null or non-numeric text itself.
     */
    private String pro_price;
    private String pro_num;
    private String order_no;
    private String in_package_status;    // 发货状态文字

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

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getIn_package_status() {
        return in_package_status;
    }

    public void setIn_package_status(String in_package_status) {
        this.in_package_status = in_package_status;
    }
}
