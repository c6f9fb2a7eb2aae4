/*
 * Wraps a response holding an int error code and, in err_msg, a list of
 * OrderFenpeiMendian.ProductsBean items; it only stores them, so err_msg may be null.
 */
package com.android.liqiang365seller.entity.orderfenpeimendian;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 指定分配门店
 */

public class OrderSelectMendian extends BABaseVo{

    private int err_code;
    private List<OrderFenpeiMendian.ProductsBean> err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<OrderFenpeiMendian.ProductsBean> getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(List<OrderFenpeiMendian.ProductsBean> err_msg) {
        this.err_msg = err_msg;
    }
}
