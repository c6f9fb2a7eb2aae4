/*
 * Holds one member level's id, name and discount, all as strings.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 会员等级折扣
 */
public class DegreeListVo extends BABaseVo {

    private String pigcms_id;
    private String name;
    /**
     * Text, so the caller must parse it before using it in price arithmetic; no range or scale is
     * enforced here.
     */
    private String discount;    // 会员折扣

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
