/*
 * Holds one shipping-fee template's id and name, both strings.
 */
package com.android.liqiang365seller.entity.productpostagetemplate;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 运费模板
 */
public class ProductPostageTemplateMsgVo extends BABaseVo {

    /**
     * Template id as text; ProductEditVo keeps a postage_template_id string, but neither class
     * refers to the other.
     */
    private String tpl_id;
    private String tpl_name;

    public String getTpl_id() {
        return tpl_id;
    }

    public void setTpl_id(String tpl_id) {
        this.tpl_id = tpl_id;
    }

    public String getTpl_name() {
        return tpl_name;
    }

    public void setTpl_name(String tpl_name) {
        this.tpl_name = tpl_name;
    }
}
