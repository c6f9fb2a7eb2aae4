package com.android.liqiang365seller.entity;

import java.io.Serializable;

/**
 * One node of a parcel's tracking timeline (OrderDetailsWlcxVo.data): when it happened and what
 * happened, as the express query returns them.
 */
public class OrderDetailsWlcxDataVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
