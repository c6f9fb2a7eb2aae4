/*
 * Wraps one StoreContactVo under store_contact. getStore_contact returns that same stored
 * instance, or null if setStore_contact never ran.
 */
package com.android.liqiang365seller.entity.contactus;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class StoreContactMsgVo extends BABaseVo {
    private StoreContactVo store_contact;

    public StoreContactVo getStore_contact() {
        return store_contact;
    }

    public void setStore_contact(StoreContactVo store_contact) {
        this.store_contact = store_contact;
    }
}
