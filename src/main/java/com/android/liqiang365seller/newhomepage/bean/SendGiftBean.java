/*
 * Data holder for a gift sent in the live room. Identity and display fields are set once by the
 * constructor and have getters only. Two mutable counters drive the combo display. theGiftCount
 * starts at 0 and theSendGiftSize at 1 until their setters change them.
 */
package com.android.liqiang365seller.newhomepage.bean;

/**
 * 直播间打赏礼物（RewardLayout 连击展示用）。
 * theSendGiftSize 为单次赠送数量，theGiftCount 为当前连击累计数量。
 */
public class SendGiftBean {

    /**
     * Read through getTheUserId and getTheGiftId. With no setters, both stay fixed after
     * construction.
     */
    private int userId;
    private int giftId;
    private String userName;        // 送礼人昵称
    private String giftName;
    private String giftImg;
    private String userNameImg;     // 送礼人头像
    /**
     * In milliseconds, read through getTheGiftStay.
     */
    private long giftStay;          // 礼物停留时间(毫秒)
    /**
     * No constructor argument sets this, so it stays 0 until setTheGiftCount is called.
     */
    private int theGiftCount;       // 连击累计数量
    /**
     * Initialised to 1, so a gift whose size is never set counts as a single item.
     */
    private int theSendGiftSize = 1;    // 单次赠送数量

    public SendGiftBean(int userId, int giftId, String userName, String giftName, String giftImg,
                        String userNameImg, long giftStay) {
        this.userId = userId;
        this.giftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.userNameImg = userNameImg;
        this.giftStay = giftStay;
    }

    public int getTheUserId() {
        return userId;
    }

    public int getTheGiftId() {
        return giftId;
    }

    public long getTheGiftStay() {
        return giftStay;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getUserNameImg() {
        return userNameImg;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public void setTheSendGiftSize(int theSendGiftSize) {
        this.theSendGiftSize = theSendGiftSize;
    }
}
