/*
 * Carries one page of store results: a flag for more pages plus two independent lists of StoresVo,
 * each with its own getter and setter.
 */
package com.android.liqiang365seller.entity.storelist;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class StoreListMsgVo extends BABaseVo {

    /**
     * Primitive, so it defaults to false until set.
     */
    private boolean next_page;
    private List<StoresVo> list;
    /**
     * Separate from list: setting one leaves the other null.
     */
    private List<StoresVo> stores;

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<StoresVo> getList() {
        return list;
    }

    public void setList(List<StoresVo> list) {
        this.list = list;
    }

    public List<StoresVo> getStores() {
        return stores;
    }

    public void setStores(List<StoresVo> stores) {
        this.stores = stores;
    }
}
