/*
 * Wraps a page of system messages: a count and the list of SystemMessageVo entries.
 */
package com.android.liqiang365seller.entity.systemmessage;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageMsgVo extends BABaseVo {

    /**
     * Text, not int; parse it before arithmetic, and nothing here ties it to the list's size.
     */
    private String count;
    private List<SystemMessageVo> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<SystemMessageVo> getList() {
        return list;
    }

    public void setList(List<SystemMessageVo> list) {
        this.list = list;
    }
}
