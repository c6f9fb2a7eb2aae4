/*
 * Carries a list of ProductVo and a list of ProductGroupVo, a next_page flag and a show_fx_setting
 * String, each behind a plain getter and setter. The lists read null until they are set.
 */
package com.android.liqiang365seller.entity.productmanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class ProductManagerListMsgVo extends BABaseVo {

    private List<ProductVo> products;
    private List<ProductGroupVo> product_groups;
    /**
     * next_page is a primitive boolean, so it reads false until set, and a missing value looks the
     * same as an explicit false.
     */
    private boolean next_page;
    private String show_fx_setting;

    public String getShow_fx_setting() {
        return show_fx_setting;
    }

    public void setShow_fx_setting(String show_fx_setting) {
        this.show_fx_setting = show_fx_setting;
    }

    public List<ProductVo> getProducts() {
        return products;
    }

    public void setProducts(List<ProductVo> products) {
        this.products = products;
    }

    public List<ProductGroupVo> getProduct_groups() {
        return product_groups;
    }

    public void setProduct_groups(List<ProductGroupVo> product_groups) {
        this.product_groups = product_groups;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

}
