/*
 * Stand-in for the FaceUnity beauty renderer (com.faceunity: the nama SDK plus its app-side helpers), which no
 * registry here serves and which needs native code and OpenGL. Own code, written from how the app calls it.
 * Nothing is drawn: onDrawFrame hands the camera texture back unchanged, so the pushed picture is the plain camera.
 */
package com.faceunity;

import android.content.Context;

public class FURenderer {

    /** Face tracking state changes (type: face or body; status: number of tracked faces). */
    public interface OnTrackingStatusChangedListener {
        void onTrackStatusChanged(int type, int status);
    }

    private final Context context;
    private final int inputTextureType;
    private final boolean createEGLContext;
    private final boolean needFaceBeauty;
    private final int inputImageOrientation;
    private int cameraFacing;
    private int trackOrientation;
    private final OnTrackingStatusChangedListener trackingListener;
    private boolean surfaceCreated;

    private FURenderer(Builder b) {
        this.context = b.context;
        this.inputTextureType = b.inputTextureType;
        this.createEGLContext = b.createEGLContext;
        this.needFaceBeauty = b.needFaceBeauty;
        this.inputImageOrientation = b.inputImageOrientation;
        this.cameraFacing = b.cameraFacing;
        this.trackingListener = b.trackingListener;
    }

    /** Loads the renderer's resources once per process; nothing to load here. */
    public static void initFURenderer(Context context) {
    }

    /** Call on the GL thread before the first onDrawFrame. */
    public void onSurfaceCreated() {
        surfaceCreated = true;
    }

    /** Returns the texture to show in place of texId (here texId itself). */
    public int onDrawFrame(int texId, int width, int height) {
        return texId;
    }

    public void onSurfaceDestroyed() {
        surfaceCreated = false;
    }

    /** Device rotation in degrees (0, 90, 180, 270), for face tracking. */
    public void setTrackOrientation(int rotation) {
        this.trackOrientation = rotation;
    }

    /** cameraFacing: 0 back, 1 front (as the app passes); orientation of that camera's image. */
    public void onCameraChange(int cameraFacing, int cameraOrientation) {
        this.cameraFacing = cameraFacing;
    }

    public static class Builder {
        private final Context context;
        private int inputTextureType;
        private boolean createEGLContext;
        private boolean needFaceBeauty;
        private int inputImageOrientation;
        private int cameraFacing;
        private OnTrackingStatusChangedListener trackingListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder inputTextureType(int inputTextureType) {
            this.inputTextureType = inputTextureType;
            return this;
        }

        public Builder createEGLContext(boolean createEGLContext) {
            this.createEGLContext = createEGLContext;
            return this;
        }

        public Builder setNeedFaceBeauty(boolean needFaceBeauty) {
            this.needFaceBeauty = needFaceBeauty;
            return this;
        }

        public Builder inputImageOrientation(int inputImageOrientation) {
            this.inputImageOrientation = inputImageOrientation;
            return this;
        }

        public Builder setCameraFacing(int cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        public Builder setOnTrackingStatusChangedListener(OnTrackingStatusChangedListener listener) {
            this.trackingListener = listener;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
