package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * Reply of a scan payment or its status check: err_code 0 paid, other codes (1, 1000, 2001..2006,
 * 20000...) as the till handles them; err_msg the server text.
 */
public class ScanPay extends BABaseVo {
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
