/*
 * Wraps a single pigcms_id String with a getter and setter; SubStoreAdminEditMsgVo holds one as
 * store_physical_name.
 */
package com.android.liqiang365seller.entity.substoreadminedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class PhysicalNameVo extends BABaseVo {

    private String pigcms_id;

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

}
