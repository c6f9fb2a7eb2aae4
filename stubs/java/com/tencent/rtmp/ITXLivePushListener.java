/*
 * Stand-in for Tencent LiteAV live push (com.tencent.rtmp, com.tencent.liteav), which no registry here serves and
 * which needs native code, the camera and a push server. Own code, written from how the app calls it.
 */
package com.tencent.rtmp;

import android.os.Bundle;

/** Push events (TXLiveConstants.PUSH_*) and periodic network status. */
public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
