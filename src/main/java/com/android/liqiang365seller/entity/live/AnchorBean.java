/*
 * Holds an anchor's profile: an int uid, plus string fields for the nickname, phone, counts,
 * images and intro, and the open_reward, open_group, coin_name and coin_num values. Each getter
 * returns its field and each setter overwrites it, with no validation.
 */
package com.android.liqiang365seller.entity.live;

public class AnchorBean {
    /**
     * uid is the only int field, so it reads 0 until set, while every String field reads null.
     */
    private int uid;
    private String nickname;
    private String phone;
    /**
     * subscribe_count and live_num hold counts as Strings, so callers must parse them before
     * comparing or adding.
     */
    private String subscribe_count;
    private String avatar;
    private String anchorintro;
    private String cover_img;
    private String live_num;

    public String getOpen_reward() {
        return open_reward;
    }

    public void setOpen_reward(String open_reward) {
        this.open_reward = open_reward;
    }

    public String getOpen_group() {
        return open_group;
    }

    public void setOpen_group(String open_group) {
        this.open_group = open_group;
    }

    /**
     * These fields sit after the accessors that use them; Java lets a method refer to a field
     * declared later in the class, so this order has no effect.
     */
    private String open_reward;
    private String open_group;

    public String getCoin_name() {
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    private String coin_name;
    private String coin_num;

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getAnchorintro() {
        return anchorintro;
    }

    public void setAnchorintro(String anchorintro) {
        this.anchorintro = anchorintro;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public String getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(String subscribe_count) {
        this.subscribe_count = subscribe_count;
    }
}
