/*
 * Minimal product view for an order-list row: name, image and a reservation marker.
 */
package com.android.liqiang365seller.entity.ordermanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 订单列表中的商品
 */
public class OrderProductsVo extends BABaseVo {

    private String name;
    private String image;
    /**
     * As an int this is 0 when absent; for example a value of 2 marks a reservation, while 0 or -1
     * does not.
     */
    private int is_reservation;    // 大于0为预约商品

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

    public int getIs_reservation() {
        return is_reservation;
    }

    public void setIs_reservation(int is_reservation) {
        this.is_reservation = is_reservation;
    }
}
