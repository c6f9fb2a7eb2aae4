/*
 * Wraps one list of OfficalListVo items; getOffical_list returns the stored reference, or null if
 * setOffical_list was never called.
 */
package com.android.liqiang365seller.entity.storetemplate;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class StoreTemplateMsgVo extends BABaseVo {

    private List<OfficalListVo> offical_list;

    public List<OfficalListVo> getOffical_list() {
        return offical_list;
    }

    public void setOffical_list(List<OfficalListVo> offical_list) {
        this.offical_list = offical_list;
    }

}
