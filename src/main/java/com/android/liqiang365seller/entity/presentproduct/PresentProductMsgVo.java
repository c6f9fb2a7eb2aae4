/*
 * Wraps the list of products that can be chosen as gifts, each a PresentProductVo.
 */
package com.android.liqiang365seller.entity.presentproduct;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 可选赠品商品
 */
public class PresentProductMsgVo extends BABaseVo {

    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<PresentProductVo> product_list;

    public List<PresentProductVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<PresentProductVo> product_list) {
        this.product_list = product_list;
    }
}
