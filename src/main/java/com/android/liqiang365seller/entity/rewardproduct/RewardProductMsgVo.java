/*
 * Holds one page of RewardProductVo items plus a flag telling whether another page follows. The
 * flag defaults to false, so an object whose flag is never set reads as the last page.
 */
package com.android.liqiang365seller.entity.rewardproduct;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class RewardProductMsgVo extends BABaseVo {

    private List<RewardProductVo> product_list;
    private boolean next_page;

    public List<RewardProductVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<RewardProductVo> product_list) {
        this.product_list = product_list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
