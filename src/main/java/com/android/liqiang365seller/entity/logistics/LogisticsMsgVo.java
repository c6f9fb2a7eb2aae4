/*
 * Holds a single list of LogisticsVo entries; the setter stores the caller's list reference and
 * the getter returns that same list, with no copy.
 */
package com.android.liqiang365seller.entity.logistics;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class LogisticsMsgVo extends BABaseVo {
    private    List<LogisticsVo> list;

    public List<LogisticsVo> getList() {
        return list;
    }

    public void setList(List<LogisticsVo> list) {
        this.list = list;
    }
}
