/*
 * One page of the order list: the orders plus a flag saying whether another page exists.
 */
package com.android.liqiang365seller.entity.ordermanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 订单管理列表
 */
public class OrderManageMsgVo extends BABaseVo {

    private List<OrderVo> orders;
    /**
     * False by default, so an unset flag reads as no further page.
     */
    private boolean next_page;

    public List<OrderVo> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderVo> orders) {
        this.orders = orders;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
