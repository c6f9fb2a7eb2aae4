/*
 * Response envelope pairing an int err_code with a public StoreMessageBean err_msg; it has the
 * shape of BaseObjectBean<StoreMessageBean> but is not its subtype.
 */
package com.android.liqiang365seller.newhomepage.bean;

public class HostStoreBean {
    private int err_code;
    public StoreMessageBean err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public StoreMessageBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(StoreMessageBean err_msg) {
        this.err_msg = err_msg;
    }

}
