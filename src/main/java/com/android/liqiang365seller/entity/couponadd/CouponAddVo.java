/*
 * Holds a coupon for the edit flow. Every value, including amounts, counts and timestamps, is held
 * as text and must be parsed before any arithmetic or date use. Flag fields use "0"/"1" and must
 * be compared with equals. The object passes unchanged from the edit reply to the rules screen, so
 * fields set on one screen are the ones the next screen reads.
 */
package com.android.liqiang365seller.entity.couponadd;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * A coupon as the coupon edit reply sends it; passed on to the rules screen as the "coupon" extra.
 * type "1"/"2" picks the coupon kind; start_time/end_time are Unix seconds; most_have "0" means
 * no per-person limit; is_all_product and is_original_price are "0"/"1" flags.
 */
public class CouponAddVo extends BABaseVo {
    private String name;
    /**
     * The coupon's value as text; parse it to a number before comparing it with limit_money or any
     * amount.
     */
    private String face_money;
    private String type;
    /**
     * A count kept as text; parse before use.
     */
    private String total_amount;
    /**
     * Unix seconds, whereas java.util.Date and System.currentTimeMillis use milliseconds. Multiply
     * by 1000 first: "86400" becomes 86400000 ms, one day after the epoch.
     */
    private String start_time;
    /**
     * Same unit as start_time; convert it the same way before comparing the two.
     */
    private String end_time;
    private String most_have;
    private String limit_money;
    /**
     * A missing value stays null, so "1".equals(getIs_original_price()) treats it as not set
     * without a NullPointerException.
     */
    private String is_original_price;
    private String is_all_product;
    /**
     * Free text shown with the coupon.
     */
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMost_have() {
        return most_have;
    }

    public void setMost_have(String most_have) {
        this.most_have = most_have;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public String getIs_original_price() {
        return is_original_price;
    }

    public void setIs_original_price(String is_original_price) {
        this.is_original_price = is_original_price;
    }

    public String getIs_all_product() {
        return is_all_product;
    }

    public void setIs_all_product(String is_all_product) {
        this.is_all_product = is_all_product;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
