/*
 * Holds the three choice lists (product groups, coupons and presents), with the same element types
 * as the matching fields in RewardEditMsgVo but without a reward, products or conditions. Each
 * list is stored and returned by reference and stays null until set, so an absent list and an
 * empty one look different to callers.
 */
package com.android.liqiang365seller.entity.rewardselectcoupon;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class SelectCouponMsgVo extends BABaseVo {

    private List<ProductGroupListVo> product_group_list;
    private List<CouponListVo> coupon_list;
    private List<PresentListVo> present_list;

    public List<ProductGroupListVo> getProduct_group_list() {
        return product_group_list;
    }

    public void setProduct_group_list(List<ProductGroupListVo> product_group_list) {
        this.product_group_list = product_group_list;
    }

    public List<CouponListVo> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponListVo> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<PresentListVo> getPresent_list() {
        return present_list;
    }

    public void setPresent_list(List<PresentListVo> present_list) {
        this.present_list = present_list;
    }
}
