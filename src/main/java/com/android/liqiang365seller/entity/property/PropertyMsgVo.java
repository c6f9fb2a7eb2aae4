/*
 * Holds one spec property as two strings, an id kept under pid and a display name, read and
 * written only through plain accessors.
 */
package com.android.liqiang365seller.entity.property;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 规格属性
 */
public class PropertyMsgVo extends BABaseVo {

    private String pid;
    private String name;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
