/*
 * Data holder for a live draw's details. live holds the session's draw counters. list holds one
 * page of draw entries, each with prize, winner and delivery details. next_page tells whether more
 * entries follow. next_page has a getter but no setter, so code outside this class cannot change
 * it.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 直播抽奖详情（get_draw_detail）
 */
public class DrawDetailBean {

    private LiveBean live;
    private List<ListBean> list;
    /**
     * A primitive boolean, so a missing key reads as false, meaning the last page.
     */
    private boolean next_page;

    public boolean isNext_page() {
        return next_page;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class LiveBean {

        /**
         * Session-wide counters as strings. Parse them before comparing or summing, since a string
         * comparison would rank "10" below "9".
         */
        private String draw_num;
        private String add_draw_num;
        private String win_draw_num;

        public String getDraw_num() {
            return draw_num;
        }

        public void setDraw_num(String draw_num) {
            this.draw_num = draw_num;
        }

        public String getAdd_draw_num() {
            return add_draw_num;
        }

        public void setAdd_draw_num(String add_draw_num) {
            this.add_draw_num = add_draw_num;
        }

        public String getWin_draw_num() {
            return win_draw_num;
        }

        public void setWin_draw_num(String win_draw_num) {
            this.win_draw_num = win_draw_num;
        }
    }

    public static class ListBean {

        /**
         * id identifies the entry, and live_id and live_name tie it to a live session.
         */
        private String id;
        private String live_id;
        private String live_name;
        private String draw_name;
        private String name;
        /**
         * code is kept as an opaque string and is not interpreted here.
         */
        private String code;
        private String nickname;
        private String add_time_str;
        /**
         * Per-entry counters with the same names as those in LiveBean, also strings.
         */
        private String add_draw_num;
        private String win_draw_num;
        private String is_draw_head;
        /**
         * prizestatus is an int, so a missing value reads as 0, which is not the win value 1.
         * status, by contrast, is a String to compare with "0" or "1". A null status matches
         * neither.
         */
        private int prizestatus;    // 1中奖
        private String status;    // "0"待发货，"1"已发货
        /**
         * The consignee name, phone, address and postal code are all strings and may be null, for
         * example when no delivery address has been given.
         */
        private String lxname;    // 收货人
        private String phone;
        private String address;
        private String postal_code;
        /**
         * A list, so one entry can carry several tracking numbers, none, or be null when the data
         * omits it.
         */
        private List<ExpressInfoBean> express_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public String getLive_name() {
            return live_name;
        }

        public void setLive_name(String live_name) {
            this.live_name = live_name;
        }

        public String getDraw_name() {
            return draw_name;
        }

        public void setDraw_name(String draw_name) {
            this.draw_name = draw_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAdd_time_str() {
            return add_time_str;
        }

        public void setAdd_time_str(String add_time_str) {
            this.add_time_str = add_time_str;
        }

        public String getAdd_draw_num() {
            return add_draw_num;
        }

        public void setAdd_draw_num(String add_draw_num) {
            this.add_draw_num = add_draw_num;
        }

        public String getWin_draw_num() {
            return win_draw_num;
        }

        public void setWin_draw_num(String win_draw_num) {
            this.win_draw_num = win_draw_num;
        }

        public String getIs_draw_head() {
            return is_draw_head;
        }

        public void setIs_draw_head(String is_draw_head) {
            this.is_draw_head = is_draw_head;
        }

        public int getPrizestatus() {
            return prizestatus;
        }

        public void setPrizestatus(int prizestatus) {
            this.prizestatus = prizestatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLxname() {
            return lxname;
        }

        public void setLxname(String lxname) {
            this.lxname = lxname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPostal_code() {
            return postal_code;
        }

        public void setPostal_code(String postal_code) {
            this.postal_code = postal_code;
        }

        public List<ExpressInfoBean> getExpress_info() {
            return express_info;
        }

        public void setExpress_info(List<ExpressInfoBean> express_info) {
            this.express_info = express_info;
        }

        /**
         * Each element of express_info holds one tracking number.
         */
        public static class ExpressInfoBean {

            private String exp_no;

            public String getExp_no() {
                return exp_no;
            }

            public void setExp_no(String exp_no) {
                this.exp_no = exp_no;
            }
        }
    }
}
