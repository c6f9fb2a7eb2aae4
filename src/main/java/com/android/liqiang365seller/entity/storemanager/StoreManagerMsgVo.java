/*
 * Wraps a single StoreManagerVo behind one getter and setter; getStore returns null until setStore
 * is called.
 */
package com.android.liqiang365seller.entity.storemanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class StoreManagerMsgVo extends BABaseVo {

    private StoreManagerVo store;

    public StoreManagerVo getStore() {
        return store;
    }

    public void setStore(StoreManagerVo store) {
        this.store = store;
    }

}
