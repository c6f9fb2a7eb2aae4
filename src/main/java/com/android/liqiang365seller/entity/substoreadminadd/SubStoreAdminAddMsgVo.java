/*
 * Holds the list of PhysicalVo entries for adding a sub-store admin; SubStoreAdminEditMsgVo reuses
 * the same PhysicalVo type.
 */
package com.android.liqiang365seller.entity.substoreadminadd;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class SubStoreAdminAddMsgVo extends BABaseVo {

    private List<PhysicalVo> store_physical;

    public List<PhysicalVo> getStore_physical() {
        return store_physical;
    }

    public void setStore_physical(List<PhysicalVo> store_physical) {
        this.store_physical = store_physical;
    }

}
