/*
 * Holds the code and message of a withdrawal response read at the top level, not from inside a
 * wrapper object; the accessors do no validation.
 */
package com.android.liqiang365seller.newhomepage.bean;

/**
 * 申请提现的返回（无外层包装）
 */
public class WithdrawalBean {

    /**
     * Stays 0 when the field is absent from the JSON.
     */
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
