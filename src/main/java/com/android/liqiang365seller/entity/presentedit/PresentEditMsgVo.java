/*
 * Bundles the gift activity being edited with the products attached to it, reusing PresentVo for
 * the activity and PresentProductVo for each product.
 */
package com.android.liqiang365seller.entity.presentedit;

import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.present.PresentVo;
import com.android.liqiang365seller.entity.presentproduct.PresentProductVo;

import java.util.List;

/**
 * 赠品编辑详情
 */
public class PresentEditMsgVo extends BABaseVo {

    private PresentVo present;
    /**
     * Each element carries its own chooseStatue, which starts at "1" (unselected) unless set; null
     * until the list itself is set.
     */
    private List<PresentProductVo> present_product_list;

    public PresentVo getPresent() {
        return present;
    }

    public void setPresent(PresentVo present) {
        this.present = present;
    }

    public List<PresentProductVo> getPresent_product_list() {
        return present_product_list;
    }

    public void setPresent_product_list(List<PresentProductVo> present_product_list) {
        this.present_product_list = present_product_list;
    }
}
