/*
 * Gathers the data for editing a sub-store admin: a PhysicalNameVo, a list of AppBean entries, the
 * PhysicalVo list shared with the add screen, and the user's info. All four are plain fields with
 * getters and setters and no checks, and each is null until set.
 */
package com.android.liqiang365seller.entity.substoreadminedit;

import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.substoreadminadd.PhysicalVo;

import java.util.List;

public class SubStoreAdminEditMsgVo extends BABaseVo {

    private PhysicalNameVo store_physical_name;
    private List<AppBean> app;
    private List<PhysicalVo> store_physical;
    private SubStoreAdminUserInfoVo user_info;

    public List<AppBean> getApp() {
        return app;
    }

    public void setApp(List<AppBean> app) {
        this.app = app;
    }

    public List<PhysicalVo> getStore_physical() {
        return store_physical;
    }

    public void setStore_physical(List<PhysicalVo> store_physical) {
        this.store_physical = store_physical;
    }

    public SubStoreAdminUserInfoVo getUser_info() {
        return user_info;
    }

    public void setUser_info(SubStoreAdminUserInfoVo user_info) {
        this.user_info = user_info;
    }

    public PhysicalNameVo getStore_physical_name() {
        return store_physical_name;
    }

    public void setStore_physical_name(PhysicalNameVo store_physical_name) {
        this.store_physical_name = store_physical_name;
    }

    /**
     * Non-static inner class holding one action_id; creating one needs an enclosing
     * SubStoreAdminEditMsgVo instance, and it keeps a hidden reference to that instance.
     */
    public class AppBean extends BABaseVo {

        private String action_id;

        public String getAction_id() {
            return action_id;
        }

        public void setAction_id(String action_id) {
            this.action_id = action_id;
        }
    }
}
