/*
 * Carries one configuration entry: type and value as strings, plus validate with its validate_obj
 * list and value with its value_obj list.
 */
package com.android.liqiang365seller.entity.certification;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class ConfigVo extends BABaseVo {
    private String validate;
    private List<ValidateObjVo> validate_obj;
    private String type;
    private String value;
    private List<ValueObjVo> value_obj;

    /**
     * validate and type are kept as raw strings. Nothing in this class parses them or checks them
     * against validate_obj.
     */
    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public List<ValidateObjVo> getValidate_obj() {
        return validate_obj;
    }

    public void setValidate_obj(List<ValidateObjVo> validate_obj) {
        this.validate_obj = validate_obj;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Like getValidate_obj, this returns the stored list reference, which is null until set.
     */
    public List<ValueObjVo> getValue_obj() {
        return value_obj;
    }

    public void setValue_obj(List<ValueObjVo> value_obj) {
        this.value_obj = value_obj;
    }
}
