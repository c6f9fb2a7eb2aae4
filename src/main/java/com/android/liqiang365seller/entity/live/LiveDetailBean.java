/*
 * Keeps every field of a live in one flat class with no logic: identity and display fields, an int
 * status, the anchor id, the assistants, the push and chat values, the room announcement and an
 * int level threshold. Nothing is derived; each getter returns exactly what its setter stored.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

/**
 * One live (list row, creation reply and push-page info). status 0 = not started, 1 = live,
 * otherwise ended. push_url, identifier and sign are needed to push the stream and join the chat;
 * level_tips_come is the fan level above which an entering fan is announced.
 */
public class LiveDetailBean {
    private String id;
    private String title;
    private String nickname;
    private String avatar;
    private String cover_img;
    private String start_time;
    /**
     * An int that starts at 0, so an instance whose status was never set reads as the not-started
     * case. Compare it with ==, not equals.
     */
    private int status;
    private String anchor_id;
    /**
     * This AssistantBean is the nested class below, not the top-level AssistantBean of the same
     * package. Java resolves the simple name to the member class first, so each item carries only
     * a nickname, and using the top-level type here would need its full name.
     */
    private List<AssistantBean> assistant;
    /**
     * push_url, identifier and sign are opaque strings kept exactly as set; nothing here checks or
     * builds them.
     */
    private String push_url;
    private String identifier;
    private String sign;
    private String live_room_announcement;
    /**
     * An int starting at 0 until set. By the rule above, a value of 3 means fans of level 4 and up
     * are announced.
     */
    private int level_tips_come;
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public List<AssistantBean> getAssistant() {
        return assistant;
    }

    public void setAssistant(List<AssistantBean> assistant) {
        this.assistant = assistant;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLive_room_announcement() {
        return live_room_announcement;
    }

    public void setLive_room_announcement(String live_room_announcement) {
        this.live_room_announcement = live_room_announcement;
    }

    public int getLevel_tips_come() {
        return level_tips_come;
    }

    public void setLevel_tips_come(int level_tips_come) {
        this.level_tips_come = level_tips_come;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * An assistant of this live.
     */
    public static class AssistantBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
