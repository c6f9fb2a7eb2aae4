/*
 * Stand-in for Tencent LiteAV live push (com.tencent.rtmp, com.tencent.liteav), which no registry here serves and
 * which needs native code, the camera and a push server. Own code, written from how the app calls it.
 */
package com.tencent.rtmp;

/** Event codes and bundle keys of the push listener. */
public class TXLiveConstants {
    /** Bundle key: the event's message text. */
    public static final String EVT_MSG = "EVT_MSG";
    /** Bundle key of onNetStatus: video bitrate in Kbps. */
    public static final String EVT_VIDEO_BITRATE = "VIDEO_BITRATE";

    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_ERR_OPEN_CAMERA_FAIL = -1301;
    public static final int PUSH_ERR_OPEN_MIC_FAIL = -1302;
    public static final int PUSH_ERR_NET_DISCONNECT = -1307;
    public static final int PUSH_ERR_INVALID_ADDRESS = -1313;
}
