/*
 * Holds one action button as display text and a code, both plain strings with no check against any
 * known set of codes.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 订单/商品操作按钮
 */
public class Btns extends BABaseVo {

    private String name;    // 按钮文字，如"发货"
    private String code;    // 按钮编码，如"product_return"

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
