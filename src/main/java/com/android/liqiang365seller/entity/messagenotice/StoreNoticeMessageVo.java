/*
 * Carries four string values (store_id, pigcms_id, type and has_power) through plain getters and
 * setters with no checks. has_power is a string rather than a boolean, so any reading of it as
 * allowed or not is left to the code that uses it.
 */
package com.android.liqiang365seller.entity.messagenotice;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class StoreNoticeMessageVo extends BABaseVo {
    private  String store_id;
    private  String pigcms_id;
    private  String type;
    private  String has_power;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHas_power() {
        return has_power;
    }

    public void setHas_power(String has_power) {
        this.has_power = has_power;
    }
}
