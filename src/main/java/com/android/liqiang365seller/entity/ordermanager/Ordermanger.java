/*
 * Has the same two members as the Order class in this package, an int err_code and an
 * OrderManageMsgVo err_msg, with plain accessors and no added behavior.
 */
package com.android.liqiang365seller.entity.ordermanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class Ordermanger extends BABaseVo {
    private int err_code;

    private OrderManageMsgVo err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public OrderManageMsgVo getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(OrderManageMsgVo err_msg) {
        this.err_msg = err_msg;
    }
}
