/*
 * Describes one message field a buyer fills in for a product: its name, its type, and two
 * "1"-flags for multi-line and required input.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品留言字段
 */
public class FieldsVo extends BABaseVo {

    private String field_name;
    /**
     * Free-form type string; no set of allowed values is enforced.
     */
    private String field_type;
    /**
     * Stored as text rather than a boolean, so a check must compare strings; "1".equals(...)
     * treats null as not set.
     */
    private String multi_rows;    // "1"多行
    private String required;    // "1"必填

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public String getMulti_rows() {
        return multi_rows;
    }

    public void setMulti_rows(String multi_rows) {
        this.multi_rows = multi_rows;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }
}
