/*
 * Carries one page of lottery winners: a boolean flag for a further page, a LiveBean holding only
 * the live's title, and a list of ListBean winner rows. Each row keeps the prize, the winner's
 * contact and shipping details, two text status flags and a list of ExpressInfoBean shipments.
 * Each shipment holds only an express number.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

/**
 * One page of the winners of a lottery, with the live it belongs to.
 */
public class LiveLotteryDetailListBean {
    /**
     * A primitive boolean, so it reads false, meaning no further page, until set.
     */
    private boolean next_page;
    /**
     * This LiveBean is the nested class below with only a title, not LiveData.LiveBean; the two
     * share a simple name but are unrelated types.
     */
    private LiveBean live;
    private List<ListBean> list;

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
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
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One winner with the prize and the shipping address. status "0" waits for shipping, "1" is
     * shipped; prizestatus "1" marks a prize still valid
     * (any other value: expired).
     */
    public static class ListBean {
        private String id;
        private String live_id;
        private String name;
        private String draw_name;
        private String code;
        private String add_time_str;
        /**
         * lxname, phone, address and postal_code together make up the shipping contact.
         * postal_code is text, so leading zeros survive.
         */
        private String lxname;
        private String phone;
        private String address;
        private String postal_code;
        /**
         * Both flags are text. "1".equals(prizestatus) yields false for null, so an unset
         * prizestatus falls on the expired side; use "1".equals(status) to test for shipped.
         * Comparing with == tests identity, not content.
         */
        private String prizestatus;
        private String status;
        /**
         * A list, so one prize can hold more than one shipment. It may be null or empty, and
         * get(0) then throws, so check it before reading the first item.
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDraw_name() {
            return draw_name;
        }

        public void setDraw_name(String draw_name) {
            this.draw_name = draw_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAdd_time_str() {
            return add_time_str;
        }

        public void setAdd_time_str(String add_time_str) {
            this.add_time_str = add_time_str;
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

        public String getPrizestatus() {
            return prizestatus;
        }

        public void setPrizestatus(String prizestatus) {
            this.prizestatus = prizestatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ExpressInfoBean> getExpress_info() {
            return express_info;
        }

        public void setExpress_info(List<ExpressInfoBean> express_info) {
            this.express_info = express_info;
        }

        /**
         * Shipment of the prize.
         */
        public static class ExpressInfoBean {
            /**
             * exp_no is kept as text, so long numbers and leading zeros come through unchanged.
             */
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
