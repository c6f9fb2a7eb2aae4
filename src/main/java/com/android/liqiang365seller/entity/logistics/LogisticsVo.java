/*
 * Holds one delivery method as five text fields with plain getters and setters; nothing is checked
 * or converted, so a status other than "1" or "0", or null when unset, reaches callers unchanged.
 */
package com.android.liqiang365seller.entity.logistics;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * One delivery method of the store. type is sent back to switch it; status "1" on, "0" off.
 */
public class LogisticsVo extends BABaseVo {
    private String type;
    private String title;
    private String desc;
    private String extra;
    /**
     * Compared as text, so a caller testing for on must match the string "1", and an unset status
     * reads null rather than off.
     */
    private String status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
