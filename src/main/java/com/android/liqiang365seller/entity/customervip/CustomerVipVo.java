/*
 * Carries one customer record with BABaseVo as its base. Each value, the point fields included, is
 * kept as a String, so callers must parse the point fields before doing arithmetic. Getters and
 * setters read and write the fields directly, with no checks or conversion.
 */
package com.android.liqiang365seller.entity.customervip;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class CustomerVipVo extends BABaseVo {
    private String uid;
    private String nickname;
    private String degree_name;
    /**
     * point_unbalance, point_balance and point are three separate strings; this class neither
     * relates them nor keeps them consistent.
     */
    private String point_unbalance;
    private String point_balance;
    private String point;
    /**
     * last_time is a plain String, so its format is whatever the setter was given.
     */
    private String last_time;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDegree_name() {
        return degree_name;
    }

    public void setDegree_name(String degree_name) {
        this.degree_name = degree_name;
    }

    public String getPoint_unbalance() {
        return point_unbalance;
    }

    public void setPoint_unbalance(String point_unbalance) {
        this.point_unbalance = point_unbalance;
    }

    public String getPoint_balance() {
        return point_balance;
    }

    public void setPoint_balance(String point_balance) {
        this.point_balance = point_balance;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
