/*
 * Stand-in for Tencent LiteAV live push (com.tencent.rtmp, com.tencent.liteav), which no registry here serves and
 * which needs native code, the camera and a push server. Own code, written from how the app calls it.
 */
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    /** Keeps the licence; there is no licence server to check it against. */
    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.licenceKey = key;
    }
}
