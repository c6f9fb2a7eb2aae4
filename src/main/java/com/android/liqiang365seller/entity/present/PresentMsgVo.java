/*
 * Holds one page of gift activities plus a flag telling whether another page follows.
 */
package com.android.liqiang365seller.entity.present;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 赠品列表
 */
public class PresentMsgVo extends BABaseVo {

    private List<PresentVo> list;
    /**
     * Primitive boolean, so it reads false until set, which looks the same as "no further page".
     */
    private boolean next_page;

    public List<PresentVo> getList() {
        return list;
    }

    public void setList(List<PresentVo> list) {
        this.list = list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
