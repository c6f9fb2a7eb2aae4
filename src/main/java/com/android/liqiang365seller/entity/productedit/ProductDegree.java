/*
 * Pairs an int err_code, which reads 0 until set, with err_msg, which holds a list of DegreeListVo
 * entries rather than text; nothing here checks one against the other.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class ProductDegree extends BABaseVo {

    private int err_code;
    private List<DegreeListVo> err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<DegreeListVo> getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(List<DegreeListVo> err_msg) {
        this.err_msg = err_msg;
    }

}
