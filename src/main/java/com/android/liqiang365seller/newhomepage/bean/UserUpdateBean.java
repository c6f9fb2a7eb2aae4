/*
 * Carries the nickname, level and level name of a live-room fan level-up message as plain string
 * fields, with getters and setters and no checks.
 */
package com.android.liqiang365seller.newhomepage.bean;

/**
 * 直播间IM消息：粉丝升级
 */
public class UserUpdateBean {

    private String nickname;
    /**
     * Kept as text rather than a number, so no parsing or range check happens here.
     */
    private String level;
    private String level_name;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
