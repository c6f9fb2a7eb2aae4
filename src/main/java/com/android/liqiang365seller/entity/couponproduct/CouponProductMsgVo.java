/*
 * Holds a list of CouponProductVo entries under products, plus a primitive next_page flag.
 */
package com.android.liqiang365seller.entity.couponproduct;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class CouponProductMsgVo extends BABaseVo {
    private List<CouponProductVo> products;
    private boolean next_page;

    public List<CouponProductVo> getProducts() {
        return products;
    }

    public void setProducts(List<CouponProductVo> products) {
        this.products = products;
    }

    /**
     * An unset next_page reads false, and getProducts can still return null when the list was
     * never set.
     */
    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
