/*
 * Wraps a single RightData object, storing and returning it by reference; it stays null until
 * setRight_data runs.
 */
package com.android.liqiang365seller.entity.rightdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class RightDetailMsgVo extends BABaseVo {

    private RightData right_data;

    public RightData getRight_data() {
        return right_data;
    }

    public void setRight_data(RightData right_data) {
        this.right_data = right_data;
    }
}
