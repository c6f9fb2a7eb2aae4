/*
 * A shipping carrier held as a code and a display name.
 */
package com.android.liqiang365seller.entity.ordersendgoods;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 快递公司
 */
public class Express extends BABaseVo {

    /**
     * Both fields are plain strings with no checks, and each is null until set.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
