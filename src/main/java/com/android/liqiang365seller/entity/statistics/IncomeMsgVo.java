/*
 * Holds income figures as text: balance, unbalance, a days field and four days_n_income fields. No
 * field is derived from another; each is stored and returned as set, and all start null.
 */
package com.android.liqiang365seller.entity.statistics;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class IncomeMsgVo extends BABaseVo {
    /**
     * Amounts are kept as text, so any arithmetic on them needs a parse step in the caller, which
     * must handle null and non-numeric values.
     */
    private String balance;
    private String unbalance;
    private String days;
    /**
     * The total, average and maximum are independent Strings. Nothing here computes them from
     * days_n_income, so they stay consistent only if whoever sets them keeps them so.
     */
    private String days_n_income;
    private String days_n_income_total;
    private String days_n_income_avg;
    private String days_n_income_max;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUnbalance() {
        return unbalance;
    }

    public void setUnbalance(String unbalance) {
        this.unbalance = unbalance;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays_n_income() {
        return days_n_income;
    }

    public void setDays_n_income(String days_n_income) {
        this.days_n_income = days_n_income;
    }

    public String getDays_n_income_total() {
        return days_n_income_total;
    }

    public void setDays_n_income_total(String days_n_income_total) {
        this.days_n_income_total = days_n_income_total;
    }

    public String getDays_n_income_avg() {
        return days_n_income_avg;
    }

    public void setDays_n_income_avg(String days_n_income_avg) {
        this.days_n_income_avg = days_n_income_avg;
    }

    public String getDays_n_income_max() {
        return days_n_income_max;
    }

    public void setDays_n_income_max(String days_n_income_max) {
        this.days_n_income_max = days_n_income_max;
    }
}
