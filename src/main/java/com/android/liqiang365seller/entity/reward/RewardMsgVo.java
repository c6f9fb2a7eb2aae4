/*
 * Wraps one page of full-reduction or gift activities, pairing the RewardVo list with a flag that
 * tells whether another page can be requested.
 */
package com.android.liqiang365seller.entity.reward;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 满减/送活动列表
 */
public class RewardMsgVo extends BABaseVo {

    private List<RewardVo> list;
    /**
     * A primitive that reads false until set, which ends paging.
     */
    private boolean next_page;

    public List<RewardVo> getList() {
        return list;
    }

    public void setList(List<RewardVo> list) {
        this.list = list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
