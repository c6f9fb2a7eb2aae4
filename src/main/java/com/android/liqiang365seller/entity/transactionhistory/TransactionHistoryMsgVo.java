/*
 * Carries one page of transaction orders as a list plus a next_page flag, in the same shape as the
 * other paged message objects.
 */
package com.android.liqiang365seller.entity.transactionhistory;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class TransactionHistoryMsgVo extends BABaseVo {

    /**
     * Primitive, so it reads false until setNext_page is called.
     */
    private boolean next_page;
    private List<TransactionOrdersVo> orders;

    public List<TransactionOrdersVo> getOrders() {
        return orders;
    }

    public void setOrders(List<TransactionOrdersVo> orders) {
        this.orders = orders;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

}
