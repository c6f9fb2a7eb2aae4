/*
 * Carries one coupon's details as a Serializable object: ids, a name, money values, times, counts
 * and several int flags. Every field is a String or a primitive, and String is itself
 * Serializable, so an instance can be written with Java serialization without extra work.
 * Accessors store and return values unchecked.
 */
package com.android.liqiang365seller.entity.live;

import java.io.Serializable;

public class LiveCoupon implements Serializable {
    /**
     * coupon_id and id are two separate string fields; nothing here ties one to the other.
     */
    private String coupon_id;
    private String late_time_type;
    private String live_type;
    private String ctype;
    private String anchor_id;
    /**
     * is_grounding, is_all_product and grant_status are set to 0 explicitly; an int field would be
     * 0 anyway, so these initializers only make the starting value visible.
     */
    private int is_grounding = 0;
    private String cfrom;
    private String store_id;
    private String effectivedec;
    /**
     * is_mdfy has no initializer and also starts at 0.
     */
    private int is_mdfy;
    private int is_all_product = 0;
    private String id;
    /**
     * total_amount, face_money, number and used_number hold amounts and counts as Strings; callers
     * must parse them, for example before comparing used_number against number.
     */
    private String total_amount;
    private String name;
    private String face_money;
    private String value_type;
    /**
     * start_time, end_time, late_begin and late_value are all Strings whose format and meaning
     * come from whoever fills them; this class does not interpret them.
     */
    private String start_time;
    private String end_time;
    private String late_begin;
    private String late_value;
    private String number;
    /**
     * live_id and anchor_id are Strings here, while AnchorBean keeps its uid as an int, so
     * matching the two needs a conversion.
     */
    private String live_id;
    private String used_number;
    /**
     * limit_money is the only double field and defaults to 0.0; a decimal amount such as 0.1 is
     * held as the nearest double, not exactly.
     */
    private double limit_money;
    private int grant_status = 0;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getLate_time_type() {
        return late_time_type;
    }

    public void setLate_time_type(String late_time_type) {
        this.late_time_type = late_time_type;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public int getIs_grounding() {
        return is_grounding;
    }

    public void setIs_grounding(int is_grounding) {
        this.is_grounding = is_grounding;
    }

    public String getCfrom() {
        return cfrom;
    }

    public void setCfrom(String cfrom) {
        this.cfrom = cfrom;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getEffectivedec() {
        return effectivedec;
    }

    public void setEffectivedec(String effectivedec) {
        this.effectivedec = effectivedec;
    }

    public int getIs_mdfy() {
        return is_mdfy;
    }

    public void setIs_mdfy(int is_mdfy) {
        this.is_mdfy = is_mdfy;
    }

    public int getIs_all_product() {
        return is_all_product;
    }

    public void setIs_all_product(int is_all_product) {
        this.is_all_product = is_all_product;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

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

    public String getValue_type() {
        return value_type;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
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

    public String getLate_begin() {
        return late_begin;
    }

    public void setLate_begin(String late_begin) {
        this.late_begin = late_begin;
    }

    public String getLate_value() {
        return late_value;
    }

    public void setLate_value(String late_value) {
        this.late_value = late_value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public double getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(double limit_money) {
        this.limit_money = limit_money;
    }

    public String getUsed_number() {
        return used_number;
    }

    public void setUsed_number(String used_number) {
        this.used_number = used_number;
    }

    public int getGrant_status() {
        return grant_status;
    }

    public void setGrant_status(int grant_status) {
        this.grant_status = grant_status;
    }
}
