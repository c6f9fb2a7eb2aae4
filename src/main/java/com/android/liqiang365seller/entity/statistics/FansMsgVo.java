/*
 * Holds follower figures for a span of days: four text fields and three int totals, each with a
 * plain getter and setter. Nothing is calculated between them.
 */
package com.android.liqiang365seller.entity.statistics;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class FansMsgVo extends BABaseVo {

    /**
     * The text fields are stored as given; nothing here splits or parses them, so any structure
     * inside them is left to callers.
     */
    private String days;
    private String days_add;
    private String days_leave;
    private String days_pure_add;
    /**
     * The int totals default to 0 when never set, so a missing total cannot be told apart from a
     * real zero. The class never derives one count from the others, so days_pure_add_count need
     * not equal days_add_count minus days_leave_count.
     */
    private int days_add_count;
    private int days_leave_count;
    private int days_pure_add_count;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays_add() {
        return days_add;
    }

    public void setDays_add(String days_add) {
        this.days_add = days_add;
    }

    public String getDays_leave() {
        return days_leave;
    }

    public void setDays_leave(String days_leave) {
        this.days_leave = days_leave;
    }

    public String getDays_pure_add() {
        return days_pure_add;
    }

    public void setDays_pure_add(String days_pure_add) {
        this.days_pure_add = days_pure_add;
    }

    public int getDays_add_count() {
        return days_add_count;
    }

    public void setDays_add_count(int days_add_count) {
        this.days_add_count = days_add_count;
    }

    public int getDays_leave_count() {
        return days_leave_count;
    }

    public void setDays_leave_count(int days_leave_count) {
        this.days_leave_count = days_leave_count;
    }

    public int getDays_pure_add_count() {
        return days_pure_add_count;
    }

    public void setDays_pure_add_count(int days_pure_add_count) {
        this.days_pure_add_count = days_pure_add_count;
    }
}
