/*
 * Data holder for one page of the bond bill and shop income listing. It holds a settled total,
 * next_page, the bill entries in list, and a separate bond list. All amounts, dates and counts are
 * strings as received, so formatting and arithmetic are left to the caller.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 保证金账单/店铺收益（bond_bill index）
 */
public class BondBillBean {

    /**
     * A string total, so parse it before any arithmetic, and allow for null.
     */
    private String all_settled;    // 合计收益
    /**
     * A primitive boolean, so a missing key reads as false, meaning no further page.
     */
    private boolean next_page;
    private List<ListBean> list;
    /**
     * Kept apart from list. Each BondBean carries only wholesale_id and no amount.
     */
    private List<BondBean> bond;

    public String getAll_settled() {
        return all_settled;
    }

    public void setAll_settled(String all_settled) {
        this.all_settled = all_settled;
    }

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

    public List<BondBean> getBond() {
        return bond;
    }

    public void setBond(List<BondBean> bond) {
        this.bond = bond;
    }

    public static class ListBean {

        private String type;    // "1"银行卡提现
        /**
         * apply_time and date are time strings as received, and no format is enforced here.
         */
        private String apply_time;
        /**
         * real_amount and settled_amount are separate string amounts and need parsing before they
         * are summed or compared.
         */
        private String real_amount;
        private String bank_card;
        private String status_text;
        private String settled_amount;
        private String date;
        private String complate_num;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(String real_amount) {
            this.real_amount = real_amount;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getSettled_amount() {
            return settled_amount;
        }

        public void setSettled_amount(String settled_amount) {
            this.settled_amount = settled_amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getComplate_num() {
            return complate_num;
        }

        public void setComplate_num(String complate_num) {
            this.complate_num = complate_num;
        }
    }

    public static class BondBean {

        private String wholesale_id;    // 与 WithdrawalInfoBean.BondBean 同一键

        public String getWholesale_id() {
            return wholesale_id;
        }

        public void setWholesale_id(String wholesale_id) {
            this.wholesale_id = wholesale_id;
        }
    }
}
