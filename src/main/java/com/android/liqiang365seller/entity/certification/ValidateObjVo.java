package com.android.liqiang365seller.entity.certification;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * A validation rule of a form field, e.g. code "required", "number", "email", "qq".
 */
public class ValidateObjVo extends BABaseVo {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
