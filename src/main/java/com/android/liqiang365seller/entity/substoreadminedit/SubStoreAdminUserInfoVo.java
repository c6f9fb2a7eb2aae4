/*
 * Holds a branch-store admin's account fields, nickname, phone and password, as plain strings for
 * the edit form.
 */
package com.android.liqiang365seller.entity.substoreadminedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 门店管理员账号信息
 */
public class SubStoreAdminUserInfoVo extends BABaseVo {

    private String nickname;
    private String phone;
    /**
     * Stored as given, with no hashing or masking in this class.
     */
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
