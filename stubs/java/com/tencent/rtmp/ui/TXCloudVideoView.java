/*
 * Stand-in for Tencent LiteAV live push (com.tencent.rtmp, com.tencent.liteav), which no registry here serves and
 * which needs native code, the camera and a push server. Own code, written from how the app calls it.
 * A real (empty) view where the camera preview would be drawn.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
