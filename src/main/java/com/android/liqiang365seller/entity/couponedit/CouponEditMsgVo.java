/*
 * Carries the same three parts as CouponAddMsgVo (product_id_str, a CouponAddVo coupon and
 * coupon_product_list), but holds the products as a List of CouponProductVo.
 */
package com.android.liqiang365seller.entity.couponedit;

import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.couponadd.CouponAddVo;
import com.android.liqiang365seller.entity.couponproduct.CouponProductVo;

import java.util.List;

public class CouponEditMsgVo extends BABaseVo {
    private String product_id_str;
    private CouponAddVo coupon;
    private List<CouponProductVo> coupon_product_list;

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
     * Returns the stored list itself, not a copy, and null until set. A null list and an empty
     * list are different states, and the caller has to handle both.
     */
    public List<CouponProductVo> getCoupon_product_list() {
        return coupon_product_list;
    }

    public void setCoupon_product_list(List<CouponProductVo> coupon_product_list) {
        this.coupon_product_list = coupon_product_list;
    }
}
