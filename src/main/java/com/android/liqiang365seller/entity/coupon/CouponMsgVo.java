/*
 * Holds a list of CouponVo entries together with a next_page flag.
 */
package com.android.liqiang365seller.entity.coupon;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * @功能简述:优惠券信息
 */
public class CouponMsgVo extends BABaseVo {
    private List<CouponVo> list ;
    private boolean next_page;

    public List<CouponVo> getList() {
        return list;
    }

    public void setList(List<CouponVo> list) {
        this.list = list;
    }

    /**
     * next_page is a primitive boolean, so it reads false when it was never set, while list stays
     * null.
     */
    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
