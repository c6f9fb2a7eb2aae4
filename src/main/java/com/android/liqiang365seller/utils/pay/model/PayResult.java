/*
 * Plain bean for a payment result: four string fields, each with a getter and a setter, read and
 * written by field name.
 */
package com.android.liqiang365seller.utils.pay.model;

/**
 * 支付结果（收银支付接口返回的 data）。
 */
public class PayResult {
    /** 订单号 */
    private String orderid;
    /** 实付金额 */
    private String mprice;
    /** 支付方式 */
    private String paytype;
    /** 支付时间 */
    private String paytime;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * The amount is kept as text, so no parsing or rounding happens here; callers convert it
     * themselves if they need arithmetic.
     */
    public String getMprice() {
        return mprice;
    }

    public void setMprice(String mprice) {
        this.mprice = mprice;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }
}
