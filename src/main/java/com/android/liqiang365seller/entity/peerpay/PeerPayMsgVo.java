/*
 * Holds one page of PeerPayVo records, a string status and a next_page flag; the flag is false
 * unless set, and nothing is checked.
 */
package com.android.liqiang365seller.entity.peerpay;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 代付记录
 */
public class PeerPayMsgVo extends BABaseVo{

    /**
     * 状态 示例值 1
     */
    private String status;

    /**
     * Null until set, so iterating it needs a null check first.
     */
    private List<PeerPayVo> list;

    /**
     * 是否有下一页
     */
    private boolean next_page;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PeerPayVo> getList() {
        return list;
    }

    public void setList(List<PeerPayVo> list) {
        this.list = list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
