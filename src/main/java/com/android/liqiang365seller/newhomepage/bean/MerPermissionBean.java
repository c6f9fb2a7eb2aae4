/*
 * Extends raw BaseObjectBean, inheriting err_code and an untyped err_msg, and adds
 * has_virtual_order as a String.
 */
package com.android.liqiang365seller.newhomepage.bean;

public class MerPermissionBean extends BaseObjectBean {

    private String has_virtual_order;

    public String getHas_virtual_order() {
        return has_virtual_order;
    }

    public void setHas_virtual_order(String has_virtual_order) {
        this.has_virtual_order = has_virtual_order;
    }
}
