/*
 * Shows a camera's preview on this SurfaceView so that frames can be scanned for codes. The camera
 * and its two callbacks come in through the four-argument constructor, and the SurfaceHolder
 * callbacks registered in the two-argument constructor attach that camera to the surface. Each
 * size or format change stops any running preview, rotates the display 90 degrees, re-registers
 * frame delivery, and restarts preview with one autofocus pass. With no camera given, every
 * callback returns at once, and destroying the surface leaves the camera alone.
 */
package com.android.liqiang365seller.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 扫码用的相机预览：Surface 就绪后把相机画面显示出来（竖屏旋转 90 度），
 * 并把预览帧交给 previewCallback、开始自动对焦。
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private Camera.PreviewCallback previewCallback;
    private Camera.AutoFocusCallback autoFocusCallback;

    public CameraPreview(Context context) {
        this(context, (AttributeSet) null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        // Registering here means every constructor path gets the surface callbacks, including the
        // one taking a camera.
        mHolder.addCallback(this);
    }

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCb, Camera.AutoFocusCallback autoFocusCb) {
        this(context, (AttributeSet) null);
        mCamera = camera;
        previewCallback = previewCb;
        autoFocusCallback = autoFocusCb;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.d(TAG, "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null || holder.getSurface() == null) {
            return;
        }
        try {
            // Stopping first lets the steps below restart preview from a known state after each
            // size or format change.
            mCamera.stopPreview();
        } catch (Exception ignored) {
            // 预览还没开始
        }
        try {
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
            // Autofocus is requested only after startPreview, because the camera focuses only
            // while preview is running.
            mCamera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 相机由 Activity 释放
    }
}
