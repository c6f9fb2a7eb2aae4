/*
 * Stand-in for Tencent LiteAV live push (com.tencent.rtmp, com.tencent.liteav), which no registry here serves and
 * which needs native code, the camera and a push server. Own code, written from how the app calls it.
 * There is no camera or encoder: the preview shows nothing and no frames reach the process listener. startPusher
 * accepts an rtmp:// address, then reports PUSH_EVT_PUSH_BEGIN on the main thread as a connected push would.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    /** Hook on every camera frame (GL texture) before it is encoded. */
    public interface VideoCustomProcessListener {
        /** Returns the texture to push instead of textureId. */
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestoryed();
    }

    private final Context context;
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config;
    private VideoCustomProcessListener videoProcessListener;
    private ITXLivePushListener pushListener;
    private TXCloudVideoView previewView;
    private boolean frontCamera = true;
    private boolean mute;
    private int videoQuality;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;

    public TXLivePusher(Context context) {
        this.context = context;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        this.videoProcessListener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /** quality is a preset id (1 standard, 2 high, 3 super, 7 ultra). */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        this.videoQuality = quality;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.pushListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        this.previewView = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * Starts pushing to url: 0 when started, -1 for an address that is not rtmp://. The begin event follows on the
     * main thread, to whichever listener is set at that time.
     */
    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                ITXLivePushListener listener = pushListener;
                if (pushing && listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(TXLiveConstants.EVT_MSG, "已经连接推流服务器");
                    listener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, bundle);
                }
            }
        });
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
    }

    /** Pauses the push (for example during a phone call); the pause picture of the config is pushed meanwhile. */
    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }
}
