/*
 * Holds days, days_n_pv and days_n_uv as text, plus two int sums, each with a plain getter and
 * setter.
 */
package com.android.liqiang365seller.entity.statistics;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class TodayCustomerMsgVo extends BABaseVo {

    private String days;
    private String days_n_pv;
    private String days_n_uv;
    /**
     * The sums are primitive ints that default to 0 and are set independently. Nothing here adds
     * up the text fields, so a sum matches its text field only if the caller sets both from the
     * same data.
     */
    private int days_n_uv_sum;
    private int days_n_pv_sum;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays_n_pv() {
        return days_n_pv;
    }

    public void setDays_n_pv(String days_n_pv) {
        this.days_n_pv = days_n_pv;
    }

    public String getDays_n_uv() {
        return days_n_uv;
    }

    public void setDays_n_uv(String days_n_uv) {
        this.days_n_uv = days_n_uv;
    }

    public int getDays_n_uv_sum() {
        return days_n_uv_sum;
    }

    public void setDays_n_uv_sum(int days_n_uv_sum) {
        this.days_n_uv_sum = days_n_uv_sum;
    }

    public int getDays_n_pv_sum() {
        return days_n_pv_sum;
    }

    public void setDays_n_pv_sum(int days_n_pv_sum) {
        this.days_n_pv_sum = days_n_pv_sum;
    }
}
