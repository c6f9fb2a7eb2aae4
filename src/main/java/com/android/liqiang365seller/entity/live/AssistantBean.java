/*
 * Describes one assistant of the anchor: user id, nickname, avatar, phone, a role flag as text and
 * an int live-binding flag. It extends nothing but Object and adds no behaviour beyond its
 * accessors.
 */
package com.android.liqiang365seller.entity.live;

/**
 * A live-room assistant of the anchor. adrole "0" is an ordinary staff member; ishavelive is 1
 * while the assistant is bound to a live.
 */
public class AssistantBean {
    private String uid;
    private String u_nickname;
    private String u_avatar;
    private String phone;
    /**
     * A text flag: test it with "0".equals(adrole), which is also false when adrole is null.
     */
    private String adrole;
    /**
     * An int that starts at 0, so a new instance reads as not bound to a live until set.
     */
    private int ishavelive;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public void setU_nickname(String u_nickname) {
        this.u_nickname = u_nickname;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public void setU_avatar(String u_avatar) {
        this.u_avatar = u_avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdrole() {
        return adrole;
    }

    public void setAdrole(String adrole) {
        this.adrole = adrole;
    }

    public int getIshavelive() {
        return ishavelive;
    }

    public void setIshavelive(int ishavelive) {
        this.ishavelive = ishavelive;
    }
}
