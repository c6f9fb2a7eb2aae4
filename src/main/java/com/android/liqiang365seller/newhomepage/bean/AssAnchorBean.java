/*
 * Data holder for a linked anchor's profile: avatar, nickname and phone, all strings that stay
 * null when the data omits them.
 */
package com.android.liqiang365seller.newhomepage.bean;

/**
 * 关联主播信息（get_anchor_info）
 */
public class AssAnchorBean {

    private String avatar;
    private String nickname;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
