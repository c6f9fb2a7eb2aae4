/*
 * Stand-in for Tencent LiteAV live push (com.tencent.rtmp, com.tencent.liteav), which no registry here serves and
 * which needs native code, the camera and a push server. Own code, written from how the app calls it.
 */
package com.tencent.rtmp;

import android.graphics.Bitmap;

/** Push settings handed to TXLivePusher.setConfig. */
public class TXLivePushConfig {
    private int videoEncodeGop = 3;
    private boolean touchFocus = true;
    private Bitmap pauseImg;
    private int pauseTime;
    private int pauseFps;

    /** Seconds between key frames. */
    public void setVideoEncodeGop(int gop) {
        this.videoEncodeGop = gop;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    /** The picture pushed while the push is paused. */
    public void setPauseImg(Bitmap bitmap) {
        this.pauseImg = bitmap;
    }

    /** How long (seconds) and at what frame rate the pause picture is pushed. */
    public void setPauseImg(int time, int fps) {
        this.pauseTime = time;
        this.pauseFps = fps;
    }
}
