/*
 * Data holder for one page of live-room orders. It has top-level money totals and ototal,
 * next_page, and a list of orders. Each order carries its number, status, room name, product name
 * and image, quantity, amounts, payment time and delivery contact. Every value except next_page is
 * a string as received, so formatting and number parsing are left to the caller.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 直播间订单（get_anchor_live_order）
 */
public class AnchorLiveOrderBean {

    /**
     * A primitive boolean, so a missing key reads as false, meaning no further page.
     */
    private boolean next_page;
    /**
     * Kept as strings. Any sum or comparison needs parsing first and must handle null or
     * non-numeric values.
     */
    private String total_money;
    private String income;
    private String ototal;
    /**
     * Null when the data carries no list, so check it before iterating.
     */
    private List<ListBean> list;

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getOtotal() {
        return ototal;
    }

    public void setOtotal(String ototal) {
        this.ototal = ototal;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Every order field is a String, counts and money included. Comparing "10" and "9" as text
         * would put "10" first, so parse before ordering by amount or quantity.
         */
        private String order_no;
        private String status;
        private String livename;
        private String name;
        private String image;
        private String pro_num;
        private String pay_money;
        private String postage;
        private String paid_time;
        private String address_user;
        /**
         * address_user and address_tel are the delivery contact's name and phone, and either may
         * be null.
         */
        private String address_tel;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLivename() {
            return livename;
        }

        public void setLivename(String livename) {
            this.livename = livename;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPro_num() {
            return pro_num;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getPaid_time() {
            return paid_time;
        }

        public void setPaid_time(String paid_time) {
            this.paid_time = paid_time;
        }

        public String getAddress_user() {
            return address_user;
        }

        public void setAddress_user(String address_user) {
            this.address_user = address_user;
        }

        public String getAddress_tel() {
            return address_tel;
        }

        public void setAddress_tel(String address_tel) {
            this.address_tel = address_tel;
        }
    }
}
