/*
 * Holds one page of the withdrawal history. withdrawal_list holds the records of this page, and
 * next_page tells whether another page can be requested. A list screen builds the full history by
 * appending each page until next_page is false.
 */
package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class ShenqingJL extends BABaseVo {
    /**
     * As a primitive boolean this is false unless set, so a reply that lacks the flag reads as the
     * last page.
     */
    private boolean next_page;
    private List<WithdrawalListBean> withdrawal_list;

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<WithdrawalListBean> getWithdrawal_list() {
        return withdrawal_list;
    }

    public void setWithdrawal_list(List<WithdrawalListBean> withdrawal_list) {
        this.withdrawal_list = withdrawal_list;
    }

    /**
     * One withdrawal: time, amount actually paid out and status code.
     */
    public static class WithdrawalListBean extends BABaseVo {
        private String add_time;
        /**
         * Kept as text; parse it before any sum or comparison, since string order is not numeric
         * order ("10.00" sorts before "9.00").
         */
        private String real_amount;
        /**
         * The status code is a string, so compare it with equals, not ==.
         */
        private String status;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(String real_amount) {
            this.real_amount = real_amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
