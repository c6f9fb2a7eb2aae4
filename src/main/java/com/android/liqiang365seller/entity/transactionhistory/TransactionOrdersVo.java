/*
 * Describes one transaction record: order number, creation time, income amount and status, all as
 * strings.
 */
package com.android.liqiang365seller.entity.transactionhistory;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 交易记录
 */
public class TransactionOrdersVo extends BABaseVo {

    private String order_no;
    private String add_time;
    /**
     * Amount as text; parse it before summing, since joining "10.50" and "10.50" as strings gives
     * "10.5010.50", not 21.00.
     */
    private String income;
    /**
     * Status as text, so compare it with equals.
     */
    private String status;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
