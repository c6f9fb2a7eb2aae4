/*
 * Generic response envelope pairing an int err_code with an err_msg of type T; the contracts set T
 * to their result beans.
 */
package com.android.liqiang365seller.newhomepage.bean;

public class BaseObjectBean<T> {
    private int err_code;
    public T err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public T getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(T err_msg) {
        this.err_msg = err_msg;
    }


}
