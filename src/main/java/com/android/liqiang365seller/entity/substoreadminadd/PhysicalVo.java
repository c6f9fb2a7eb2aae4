/*
 * Represents a physical store an admin can be given, with id, name and a local selected flag for
 * the choice list.
 */
package com.android.liqiang365seller.entity.substoreadminadd;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 可管理的门店
 */
public class PhysicalVo extends BABaseVo {

    private String pigcms_id;
    private String name;
    /**
     * A constructed object starts at "0", so unselected is the default and the value is not null.
     */
    private String selected = "0";    // "1"已选，"0"未选

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
