/*
 * Data holder for a virtual product's write-off info: the order number, product name and price,
 * plus code_list holding pairs of card number and password.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 虚拟商品核销信息（write_off_info）
 */
public class HXCardBean {

    private String order_no;
    private String name;
    /**
     * The price is a string as received, so parse it before any arithmetic.
     */
    private String price;
    /**
     * Null when absent. One order can carry several card entries.
     */
    private List<CodeListBean> code_list;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<CodeListBean> getCode_list() {
        return code_list;
    }

    public void setCode_list(List<CodeListBean> code_list) {
        this.code_list = code_list;
    }

    public static class CodeListBean {

        /**
         * Each element pairs one card number with its password, and either may be null.
         */
        private String card_no;
        private String card_pwd;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getCard_pwd() {
            return card_pwd;
        }

        public void setCard_pwd(String card_pwd) {
            this.card_pwd = card_pwd;
        }
    }
}
