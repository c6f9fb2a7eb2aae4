package com.android.liqiang365seller.utils.live;

/**
 * 直播间评论列表的一条：头像、发送者、内容、粉丝等级和等级名称（无等级时为 -1 和 ""）。
 */
public class LiveComment {
    private String faceUrl;
    private String sender;
    private String msg;
    private int level;
    private String levelName;

    /** 无粉丝等级的一条（如公告） */
    public LiveComment(String faceUrl, String sender, String msg) {
        this(faceUrl, sender, msg, -1, "");
    }

    public LiveComment(String faceUrl, String sender, String msg, int level, String levelName) {
        this.faceUrl = faceUrl;
        this.sender = sender;
        this.msg = msg;
        this.level = level;
        this.levelName = levelName == null ? "" : levelName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getSender() {
        return sender;
    }

    public String getMsg() {
        return msg;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }
}
