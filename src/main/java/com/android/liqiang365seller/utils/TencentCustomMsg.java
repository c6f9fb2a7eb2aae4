/*
 * Plain data holders for live-room custom messages read from JSON: the outer class carries the
 * type key plus the fields of the count, tip and ranking messages, and three nested classes hold a
 * ranking entry, a chat line and a reward. Field names mirror the JSON keys exactly as written,
 * underscores included, and the outer class has only getters.
 */
package com.android.liqiang365seller.utils;

import java.util.List;

/**
 * 直播间腾讯 IM 自定义消息（JSON），按 type 区分：view_num、like_num、live_tips、live_subscribe、
 * anchor_is_forbidden、reward_top_list 等。聊天、打赏消息另用 MessageBean、RewardBean 解析。
 */
public class TencentCustomMsg {
    /**
     * The other outer fields carry data only for the message kind named here.
     */
    private String type;
    /**
     * The viewer and like counts are held as strings, so any arithmetic on them needs parsing
     * first.
     */
    private String view_num;
    private String like_num;
    private String tip;
    /**
     * An int, so it stays 0 when never filled.
     */
    private int tipstype;
    private String nickname;
    /**
     * Null when the message carried no ranking list.
     */
    private List<TopListBean> top_list;

    public String getType() {
        return type;
    }

    public String getView_num() {
        return view_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getTip() {
        return tip;
    }

    public int getTipstype() {
        return tipstype;
    }

    public String getNickname() {
        return nickname;
    }

    public List<TopListBean> getTop_list() {
        return top_list;
    }

    /** 打赏榜单的一项 */
    public static class TopListBean {
        /**
         * Unlike the other holders, a ranking entry also has setters, so entries can be built or
         * edited in code.
         */
        private String avatar;
        /**
         * The coin total is kept as text.
         */
        private String coin_total;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoin_total() {
            return coin_total;
        }

        public void setCoin_total(String coin_total) {
            this.coin_total = coin_total;
        }
    }

    /** 聊天消息（type = chat） */
    public static class MessageBean {
        private String faceUrl;
        private String name;
        private String content;
        /**
         * level is an int that stays 0 when unset, and level_name is a separate string.
         */
        private int level;
        private String level_name;

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }
    }

    /** 打赏消息（type = reward_anchor） */
    public static class RewardBean {
        private String nickname;
        private String avatar;
        private String gift_name;
        private String gift_image;
        /**
         * reward_num is an int count that stays 0 if unset; the other reward fields are strings.
         */
        private int reward_num;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public int getReward_num() {
            return reward_num;
        }
    }
}
