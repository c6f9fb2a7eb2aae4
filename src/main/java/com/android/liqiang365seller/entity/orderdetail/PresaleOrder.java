/*
 * Carries presale order detail as seventeen string fields with plain getters and setters, and
 * extends BABaseVo. Its fields match those of the order detail class in the same package, except
 * that it has no add time, point-deduction or status-text fields. Code written to fill one class
 * therefore cannot be reused for the other without handling those gaps. No value is derived or
 * validated: setters keep whatever they are given, including null, and getters return it
 * unchanged.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 预售订单详情
 */
public class PresaleOrder extends BABaseVo {
    //String 订单流水号
    private String order_no;

    //String 预售订单编号
    private String prefix_order_no;

    //String 物流方式
    private String logistics_txt;

    //String 买家账号
    private String buyer;

    //String 收货地址
    private String address_txt;

    //String 收货人姓名
    private String address_user;

    //String 收货人联系电话
    private String address_tel;

    //String 买家备注信息
    private String bak;

    //String 支付方式key值
    private String payment_method;

    //String 支付方式
    private String payment_method_txt;

    //String 订单总额
    private String total;

    //String 商品总额
    private String sub_total;

    //String 物流费用
    private String postage;

    //String 已减免金额
    private String discount_money;

    //String 使用积分
    private String cash_point;

    //String 积分抵扣多少元
    private String cash_point_name;

    //String 订单状态
    private String status;

    /**
     * The serial number and the prefixed number are separate fields, and neither getter builds one
     * from the other.
     */
    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPrefix_order_no() {
        return prefix_order_no;
    }

    public void setPrefix_order_no(String prefix_order_no) {
        this.prefix_order_no = prefix_order_no;
    }

    public String getLogistics_txt() {
        return logistics_txt;
    }

    public void setLogistics_txt(String logistics_txt) {
        this.logistics_txt = logistics_txt;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getAddress_txt() {
        return address_txt;
    }

    public void setAddress_txt(String address_txt) {
        this.address_txt = address_txt;
    }

    public String getAddress_user() {
        return address_user;
    }

    public void setAddress_user(String address_user) {
        this.address_user = address_user;
    }

    public String getAddress_tel() {
        return address_tel;
    }

    public void setAddress_tel(String address_tel) {
        this.address_tel = address_tel;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    /**
     * The key and the text for payment method are set separately, so a caller that changes one
     * must also change the other to keep them matching.
     */
    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getPayment_method_txt() {
        return payment_method_txt;
    }

    public void setPayment_method_txt(String payment_method_txt) {
        this.payment_method_txt = payment_method_txt;
    }

    /**
     * total, sub_total, postage and discount_money are independent strings. For example, sub_total
     * "100", postage "10", discount_money "5" and total "90" are all returned exactly as set,
     * although 100 plus 10 minus 5 is 105.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getCash_point() {
        return cash_point;
    }

    public void setCash_point(String cash_point) {
        this.cash_point = cash_point;
    }

    public String getCash_point_name() {
        return cash_point_name;
    }

    public void setCash_point_name(String cash_point_name) {
        this.cash_point_name = cash_point_name;
    }

    /**
     * Only the raw status is held; unlike the order detail class, there is no status text field to
     * read it from.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
