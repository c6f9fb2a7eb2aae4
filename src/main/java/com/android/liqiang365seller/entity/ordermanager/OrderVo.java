/*
 * Summarises one order for a list row: ids, status, creation time, contact phone, seller note,
 * postage, item count, total and the products as OrderProductsVo entries. Every scalar field is a
 * string with no parsing, so formatting and arithmetic fall to callers. The products list is
 * stored and returned by reference.
 */
package com.android.liqiang365seller.entity.ordermanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 订单列表项
 */
public class OrderVo extends BABaseVo {

    /**
     * Two identifiers are kept, order_id and order_no. They are separate strings, and nothing here
     * ties one to the other.
     */
    private String order_id;
    private String order_no;
    /**
     * Status is raw text rather than an enum, so any comparison must match the exact strings the
     * data supplies.
     */
    private String status;
    /**
     * add_time is a string, so no time zone or date format is applied here.
     */
    private String add_time;
    private String address_tel;
    private String bak;    // 卖家备注
    private String postage;
    private String pro_num;
    /**
     * total and postage are independent strings, and nothing here checks whether total includes
     * postage.
     */
    private String total;
    private List<OrderProductsVo> products;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<OrderProductsVo> getProducts() {
        return products;
    }

    public void setProducts(List<OrderProductsVo> products) {
        this.products = products;
    }
}
