/*
 * Data holder for one page of an anchor's live sessions. next_page tells whether another page can
 * be requested, and list carries the sessions, each with its counts kept as strings.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 主播直播场次列表（get_anchor_live）
 */
public class AnchorLiveBean {

    /**
     * A primitive boolean, so data without this key reads as false, meaning no further page.
     */
    private boolean next_page;
    /**
     * Null when the data has no list, so check it before iterating.
     */
    private List<ListBean> list;

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;    // 直播ID
        private String title;
        /**
         * Counts are strings as received and need parsing before any arithmetic.
         */
        private String draw_num;    // 抽奖活动次数
        private String ordercount;    // 订单数
        /**
         * Defaults to 0, so every newly created item starts unselected until setSelect(1) is
         * called.
         */
        private int select;    // 本地选择状态：1选中，0未选

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDraw_num() {
            return draw_num;
        }

        public void setDraw_num(String draw_num) {
            this.draw_num = draw_num;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
