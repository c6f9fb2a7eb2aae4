package com.android.liqiang365seller.entity.customer;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * A customer-service account of the store (element of service_list); passed to the edit
 * screen as the "customerVo" extra.
 */
public class CustomerVo extends BABaseVo {
    private String service_id;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }
}
