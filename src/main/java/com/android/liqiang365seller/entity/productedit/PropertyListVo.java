/*
 * Holds one product specification name as a single string.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品规格名
 */
public class PropertyListVo extends BABaseVo {

    /**
     * Null until set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
