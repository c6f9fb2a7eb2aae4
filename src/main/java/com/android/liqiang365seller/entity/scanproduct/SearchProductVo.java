/*
 * Pairs an int err_code with a ProductMsg held in the field named err_msg, so the product page is
 * reached through getErr_msg. err_code defaults to 0 and err_msg to null until they are set.
 */
package com.android.liqiang365seller.entity.scanproduct;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class SearchProductVo extends BABaseVo {
    private int err_code;
    private ProductMsg err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public ProductMsg getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ProductMsg err_msg) {
        this.err_msg = err_msg;
    }
}
