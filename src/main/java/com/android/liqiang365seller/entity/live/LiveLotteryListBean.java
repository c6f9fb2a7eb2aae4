/*
 * Carries one page of a live's lotteries. A boolean flag reads false, meaning no further page,
 * until set. A list holds ListBean rows, each with an id, name, number, an int duration and two
 * time strings.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

/**
 * One page of the lotteries of a live.
 */
public class LiveLotteryListBean {
    private boolean next_page;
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

    /**
     * duration is in seconds; start_time and end_time are "yyyy-MM-dd HH:mm:ss".
     */
    public static class ListBean {
        private String id;
        private String name;
        /**
         * number is text rather than an int, so it needs Integer.parseInt before any comparison by
         * size.
         */
        private String number;
        /**
         * Whole seconds: 90 splits into 90 / 60 = 1 minute and 90 % 60 = 30 seconds.
         */
        private int duration;
        /**
         * Parse with new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); text in any other shape makes
         * parse throw ParseException.
         */
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
