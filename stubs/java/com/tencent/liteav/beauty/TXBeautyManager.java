/*
 * Stand-in for Tencent LiteAV live push (com.tencent.rtmp, com.tencent.liteav), which no registry here serves and
 * which needs native code, the camera and a push server. Own code, written from how the app calls it.
 * Keeps the levels; there is no video to filter.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddyLevel;

    /** 0 smooth, 1 natural, 2 hazy. */
    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    /** Skin smoothing, 0 (off) to 9. */
    public void setBeautyLevel(int level) {
        this.beautyLevel = level;
    }

    public void setWhitenessLevel(int level) {
        this.whitenessLevel = level;
    }

    public void setRuddyLevel(int level) {
        this.ruddyLevel = level;
    }
}
