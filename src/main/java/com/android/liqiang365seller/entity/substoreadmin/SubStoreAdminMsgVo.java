/*
 * Carries one page of sub-store admin entries as a list plus a next_page flag, each behind a plain
 * getter and setter.
 */
package com.android.liqiang365seller.entity.substoreadmin;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class SubStoreAdminMsgVo extends BABaseVo {

    /**
     * Primitive, so it is false until setNext_page runs, while the list stays null until set.
     */
    private boolean next_page;
    private List<SubStoreAdminVo> store_admin_list;

    public List<SubStoreAdminVo> getStore_admin_list() {
        return store_admin_list;
    }

    public void setStore_admin_list(List<SubStoreAdminVo> store_admin_list) {
        this.store_admin_list = store_admin_list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

}
