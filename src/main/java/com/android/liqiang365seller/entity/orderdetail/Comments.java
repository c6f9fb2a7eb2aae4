/*
 * Holds one buyer message entry as a label and its text, two strings with plain accessors and no
 * validation or default beyond null.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品留言（留言项名称与内容）
 */
public class Comments extends BABaseVo {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
