/*
 * Bundles a page of LiveDetailBean entries with a next_page flag and a live_manage_announcement
 * string; each accessor only stores or returns the value it is given.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

public class LiveList {
    private String live_manage_announcement;
    private boolean next_page;
    /**
     * list is null rather than empty until setList is called.
     */
    private List<LiveDetailBean> list;

    public String getLive_manage_announcement() {
        return live_manage_announcement;
    }

    public void setLive_manage_announcement(String live_manage_announcement) {
        this.live_manage_announcement = live_manage_announcement;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<LiveDetailBean> getList() {
        return list;
    }

    public void setList(List<LiveDetailBean> list) {
        this.list = list;
    }
}
