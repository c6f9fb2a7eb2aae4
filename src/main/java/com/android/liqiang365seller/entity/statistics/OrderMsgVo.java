/*
 * Holds order figures for a span of days as eleven String fields, each behind a plain getter and
 * setter. Like StatisticsMsgVo, it also carries a days_7_income field. Nothing is computed here:
 * every value is stored and returned as given and starts null.
 */
package com.android.liqiang365seller.entity.statistics;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class OrderMsgVo extends BABaseVo{
    private String days;
    /**
     * days_n_orders and days_n_orders_nums are separate fields with no link kept between them. The
     * paid and send pairs work the same way, so updating one field leaves its partner unchanged.
     */
    private String days_n_orders;
    /**
     * These four _nums fields have no access modifier, so they are package-private: other classes
     * in the statistics package can read and write them directly without the setters. Every other
     * field is private.
     */
    String days_n_orders_nums;
    String days_n_send_orders_nums;
    String days_n_paid_users_nums;
    String days_n_paid_orders_nums;
    private String days_n_paid_orders;
    private String days_n_send_orders;
    private String days_n_orders_buy;
    /**
     * days_n_orders_avg is stored rather than derived from the other order fields, so it is only
     * as current as the last setDays_n_orders_avg call.
     */
    private String days_n_orders_avg;
    private String days_7_income;


    public String getDays_n_orders_nums() {
        return days_n_orders_nums;
    }

    public void setDays_n_orders_nums(String days_n_orders_nums) {
        this.days_n_orders_nums = days_n_orders_nums;
    }

    public String getDays_n_send_orders_nums() {
        return days_n_send_orders_nums;
    }

    public void setDays_n_send_orders_nums(String days_n_send_orders_nums) {
        this.days_n_send_orders_nums = days_n_send_orders_nums;
    }

    public String getDays_n_paid_users_nums() {
        return days_n_paid_users_nums;
    }

    public void setDays_n_paid_users_nums(String days_n_paid_users_nums) {
        this.days_n_paid_users_nums = days_n_paid_users_nums;
    }

    public String getDays_n_paid_orders_nums() {
        return days_n_paid_orders_nums;
    }

    public void setDays_n_paid_orders_nums(String days_n_paid_orders_nums) {
        this.days_n_paid_orders_nums = days_n_paid_orders_nums;
    }

    public String getDays_7_income() {
        return days_7_income;
    }

    public void setDays_7_income(String days_7_income) {
        this.days_7_income = days_7_income;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays_n_orders() {
        return days_n_orders;
    }

    public void setDays_n_orders(String days_n_orders) {
        this.days_n_orders = days_n_orders;
    }

    public String getDays_n_paid_orders() {
        return days_n_paid_orders;
    }

    public void setDays_n_paid_orders(String days_n_paid_orders) {
        this.days_n_paid_orders = days_n_paid_orders;
    }

    public String getDays_n_send_orders() {
        return days_n_send_orders;
    }

    public void setDays_n_send_orders(String days_n_send_orders) {
        this.days_n_send_orders = days_n_send_orders;
    }

    public String getDays_n_orders_buy() {
        return days_n_orders_buy;
    }

    public void setDays_n_orders_buy(String days_n_orders_buy) {
        this.days_n_orders_buy = days_n_orders_buy;
    }

    public String getDays_n_orders_avg() {
        return days_n_orders_avg;
    }

    public void setDays_n_orders_avg(String days_n_orders_avg) {
        this.days_n_orders_avg = days_n_orders_avg;
    }
}
