/*
 * Pairs an int error code, zero unless set, with an OrderManageMsgVo message object; the accessors
 * store and return both unchanged, adding no logic.
 */
package com.android.liqiang365seller.entity.ordermanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 订单管理
 */
public class Order extends BABaseVo{

    /**
     * 错误码 示例值 0
     */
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
