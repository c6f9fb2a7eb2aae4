package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * Bare server reply: err_code (0 = success) and err_msg as plain text.
 * Used where only the outcome or a single text value (e.g. the weight unit) is read.
 */
public class BaseVo extends BABaseVo {
    private int err_code;
    private String err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}
