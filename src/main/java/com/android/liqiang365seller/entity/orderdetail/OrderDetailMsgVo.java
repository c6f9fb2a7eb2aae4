/*
 * Collects an order detail reply as one order and six lists, each behind a plain getter and setter
 * that stores and returns the same reference without copying.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailMsgVo extends BABaseVo {

    private Order order;
    private List<Btns> btns;    // 订单操作按钮
    /**
     * Every list here reads null until set, so callers must check for null as well as emptiness
     * before building anything from them.
     */
    private List<Products> products;
    private List<Packages> packages;    // 包裹
    /**
     * The two presale lists hold distinct element types, PresaleProducts and PrePresaleProducts,
     * so they cannot be merged without mapping one type to the other.
     */
    private List<PresaleProducts> presale_products;    // 预约商品
    private List<PrePresaleProducts> pre_presale_products;    // 预售商品
    private List<OrderPeerpayList> order_peerpay_list;    // 他人代付列表

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<Btns> getBtns() {
        return btns;
    }

    public void setBtns(List<Btns> btns) {
        this.btns = btns;
    }

    public List<Products> getProducts() {
        return products;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public List<Packages> getPackages() {
        return packages;
    }

    public void setPackages(List<Packages> packages) {
        this.packages = packages;
    }

    public List<PresaleProducts> getPresale_products() {
        return presale_products;
    }

    public void setPresale_products(List<PresaleProducts> presale_products) {
        this.presale_products = presale_products;
    }

    public List<PrePresaleProducts> getPre_presale_products() {
        return pre_presale_products;
    }

    public void setPre_presale_products(List<PrePresaleProducts> pre_presale_products) {
        this.pre_presale_products = pre_presale_products;
    }

    public List<OrderPeerpayList> getOrder_peerpay_list() {
        return order_peerpay_list;
    }

    public void setOrder_peerpay_list(List<OrderPeerpayList> order_peerpay_list) {
        this.order_peerpay_list = order_peerpay_list;
    }
}
