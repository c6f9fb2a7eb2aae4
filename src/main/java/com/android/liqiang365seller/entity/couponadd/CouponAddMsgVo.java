/*
 * Bundles a coupon (CouponAddVo), a product_id_str string and coupon_product_list, which here is a
 * single CouponProductVo rather than a list.
 */
package com.android.liqiang365seller.entity.couponadd;

import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.couponproduct.CouponProductVo;

public class CouponAddMsgVo extends BABaseVo {
    private String product_id_str;
    private CouponAddVo coupon;
    private CouponProductVo coupon_product_list;

    public String getProduct_id_str() {
        return product_id_str;
    }

    public void setProduct_id_str(String product_id_str) {
        this.product_id_str = product_id_str;
    }

    public CouponAddVo getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponAddVo coupon) {
        this.coupon = coupon;
    }

    /**
     * CouponEditMsgVo declares the same field as a List, so code that moves data between the two
     * classes cannot assign one to the other directly.
     */
    public CouponProductVo getCoupon_product_list() {
        return coupon_product_list;
    }

    public void setCoupon_product_list(CouponProductVo coupon_product_list) {
        this.coupon_product_list = coupon_product_list;
    }
}
