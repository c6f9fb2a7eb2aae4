package com.android.liqiang365seller.entity.certification;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * One option of a select field; txt is the shown and sent text.
 */
public class ValueObjVo extends BABaseVo {
    private String txt;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
