/*
 * Lists one branch-store admin with user id, nickname, phone and the name of the physical store
 * assigned, all as strings.
 */
package com.android.liqiang365seller.entity.substoreadmin;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 门店管理员
 */
public class SubStoreAdminVo extends BABaseVo {

    private String uid;
    private String nickname;
    private String phone;
    /**
     * Holds the store's name only, not its id, so it serves display but not lookups.
     */
    private String store_physical_name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStore_physical_name() {
        return store_physical_name;
    }

    public void setStore_physical_name(String store_physical_name) {
        this.store_physical_name = store_physical_name;
    }
}
