/*
 * A user profile as five strings: nickname, avatar, phone, sex and intro. The accessors store and
 * return them unchanged, and each is null until set.
 */
package com.android.liqiang365seller.entity.personal;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 用户信息
 */
public class UserInfoVo extends BABaseVo {

    private String nickname;
    /**
     * The avatar stays a plain string, whatever form the image reference takes.
     */
    private String avatar;
    private String phone;
    /**
     * sex is free text here rather than an enum or number, so the values used depend entirely on
     * the data source.
     */
    private String sex;
    private String intro;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
