/*
 * Holds one spec value's vid and display text, listed under a Property_list.
 */
package com.android.liqiang365seller.entity.productquantity;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 规格属性值
 */
public class Values extends BABaseVo {

    /**
     * Text id; nothing checks that it is unique within its Property_list.
     */
    private String vid;
    private String value;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
