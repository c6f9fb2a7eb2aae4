/*
 * Holds one order's detail as plain string fields, with a getter and a setter for each, and
 * extends BABaseVo. Nothing is computed or checked here. Each setter stores its argument as given,
 * null included, and each getter returns the stored value, or null if it was never set. Amounts,
 * points, times and status codes are all kept as text, so any arithmetic or comparison is left to
 * the caller, which must parse them first.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 订单详情
 */
public class Order extends BABaseVo{

    /**
     * The time is kept as whatever string was stored; the class neither parses nor formats it.
     */
    private String add_time;    //添加时间
    /**
     * The two point deductions are separate strings and no field holds their sum, so a caller
     * showing the total deduction must parse both and add them.
     */
    private String platform_point_money;    //平台积分抵扣
    private String point_money;            //商家积分抵扣
    /**
     * The order number and its prefix are stored apart, and nothing here joins them into one
     * display string.
     */
    private String order_no;
    private String prefix_order_no;    //订单前缀
    private String logistics_txt;    //物流方式
    private String buyer;
    private String address_txt;
    private String address_user;
    private String address_tel;
    private String bak;
    /**
     * The method key and its display text are set independently, so nothing keeps them consistent
     * with each other.
     */
    private String payment_method;
    private String payment_method_txt;
    /**
     * The totals are not tied together in code: total is not derived from sub_total, postage and
     * discount_money. Whatever strings are set come back unchanged, even if they do not add up.
     */
    private String total;
    private String sub_total;
    private String postage;
    private String discount_money;
    /**
     * cash_point and cash_point_name are two separate strings; neither is computed from the other.
     */
    private String cash_point;
    private String cash_point_name;
    /**
     * status and status_txt are also set independently; no mapping from code to text is done here.
     */
    private String status;
    private String status_txt;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPlatform_point_money() {
        return platform_point_money;
    }

    public void setPlatform_point_money(String platform_point_money) {
        this.platform_point_money = platform_point_money;
    }

    public String getPoint_money() {
        return point_money;
    }

    public void setPoint_money(String point_money) {
        this.point_money = point_money;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }
}
