/*
 * Wraps the store list, PhysicalStoreVo entries, under one field; the list is null until set and
 * returned as stored.
 */
package com.android.liqiang365seller.entity.physicalstore;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 门店列表
 */
public class PhysicalStoreManagerMsgVo extends BABaseVo {

    private List<PhysicalStoreVo> store_physical;

    public List<PhysicalStoreVo> getStore_physical() {
        return store_physical;
    }

    public void setStore_physical(List<PhysicalStoreVo> store_physical) {
        this.store_physical = store_physical;
    }
}
