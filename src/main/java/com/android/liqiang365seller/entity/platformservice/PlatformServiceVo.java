/*
 * Holds one service contact's nickname and QQ number as strings, read and written through plain
 * accessors with no checks.
 */
package com.android.liqiang365seller.entity.platformservice;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 客服
 */
public class PlatformServiceVo extends BABaseVo {

    private String nickname;
    /**
     * Kept as text, not a number, so leading zeros and empty values pass through unchanged.
     */
    private String qq;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
