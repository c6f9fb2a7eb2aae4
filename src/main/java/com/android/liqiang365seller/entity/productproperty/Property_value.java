/*
 * Holds one spec value's id and text, plus the name of the property it belongs to.
 */
package com.android.liqiang365seller.entity.productproperty;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 规格属性值
 */
public class Property_value extends BABaseVo {

    private String vid;
    private String value;
    /**
     * Nothing in this class fills it, so it stays null until setPid_name is called.
     */
    private String pid_name;    // 所属属性名，本地填入

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPid_name() {
        return pid_name;
    }

    public void setPid_name(String pid_name) {
        this.pid_name = pid_name;
    }
}
