/*
 * Holds a status_txt and a dateline, both Strings behind plain accessors; dateline is kept as
 * text, so any date parsing or ordering happens in the caller.
 */
package com.android.liqiang365seller.entity.returndetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class RelationReturnList extends BABaseVo {

    private String status_txt;
    private String dateline;

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
