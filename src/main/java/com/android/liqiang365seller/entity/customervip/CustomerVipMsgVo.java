/*
 * Holds one page of CustomerVipVo entries plus a boolean next_page flag, which reads false until
 * set; anything more it carries comes from its base class BABaseVo.
 */
package com.android.liqiang365seller.entity.customervip;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class CustomerVipMsgVo extends BABaseVo {
    private List<CustomerVipVo> list;
    private boolean next_page;

    public List<CustomerVipVo> getList() {
        return list;
    }

    public void setList(List<CustomerVipVo> list) {
        this.list = list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
