/*
 * Scans barcodes and QR codes from the back camera with the zbar ImageScanner and returns the
 * first non-empty result. initData locks portrait, creates the focus Handler and calls startScan,
 * which opens the camera, configures the scanner and adds a CameraPreview to the layout's frame.
 * Preview frames reach previewCb, which scans each frame while previewing is true and passes the
 * first decoded text to onScanned. autoFocusCB and doAutoFocus re-post each other to keep the
 * camera focusing. onPause releases the camera and onResume reopens it.
 */
package com.android.liqiang365seller.zxing.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.zbar.CameraPreview;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * 扫一扫（二维码/条形码）。打开后摄像头预览，扫到的第一个码以 RESULT_OK 放在 "codedContent" 里返回；
 * 返回键不带数据返回。调用方不传参数。
 */
public class CaptureActivity extends BABaseActivity implements View.OnClickListener {
    /** 返回结果里扫码内容的 key */
    private static final String DECODED_CONTENT_KEY = "codedContent";

    private TextView tvBack;
    protected TextView title_second_title;// 标题
    protected TextView tv_scanHint;// 扫码提示
    private FrameLayout preview;
    private Camera mCamera;
    private ImageScanner scanner;
    private Handler autoFocusHandler;
    /**
     * This flag gates both frame scanning and refocusing. It is cleared before the camera is
     * released or stopped, so late callbacks do nothing.
     */
    private boolean previewing = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initGui() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_scanHint = (TextView) findViewById(R.id.tv_scanHint);
        preview = (FrameLayout) findViewById(R.id.cameraPreview);
    }

    @Override
    protected void initAction() {
        tvBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Portrait is locked because CameraPreview always rotates the display by 90 degrees.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        startScan();
    }

    /** 打开后置摄像头，把预览帧交给扫码器 */
    private void startScan() {
        try {
            // Camera.open() throws when the camera is busy or permission is missing, and returns
            // null when there is no back camera. Both cases end in the toast and finish below.
            mCamera = Camera.open();
        } catch (Exception e) {
            mCamera = null;
        }
        if (mCamera == null) {
            ToastTools.showShort(activity, "请在权限管理中开启调用相机权限");
            finish();
            return;
        }
        scanner = new ImageScanner();
        // Symbol type 0 applies the setting to all symbologies. A density of 3 scans every third
        // row and column, which trades some accuracy for speed on each frame.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        // The preview view gets the same callbacks, so its surfaceChanged re-registers previewCb
        // and restarts preview once the surface has a size.
        preview.addView(new CameraPreview(this, mCamera, previewCb, autoFocusCB));
        mCamera.setPreviewCallback(previewCb);
        mCamera.startPreview();
        previewing = true;
        mCamera.autoFocus(autoFocusCB);
    }

    @Override
    public void onClick(View v) {
        if (v == tvBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    /** 回到扫码页时重新打开暂停时释放的摄像头 */
    @Override
    public void onResume() {
        super.onResume();
        // scanner is set only by a startScan that opened the camera. If the camera never opened,
        // nothing is retried. After a release, the stale CameraPreview bound to the old camera is
        // removed before a new one is added.
        if (mCamera == null && scanner != null) {
            preview.removeAllViews();
            startScan();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            previewing = false;
            // The callback is cleared before release so no frame is delivered for a camera that is
            // gone.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing && mCamera != null) {
                mCamera.autoFocus(autoFocusCB);
            }
        }
    };

    /** 对焦完成 1 秒后再次对焦，模拟连续对焦 */
    private final Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // A 1000 ms delay spaces the focus passes. doAutoFocus checks previewing and mCamera,
            // so the chain stops after onPause or a scan.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private final Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (!previewing) {
                return;
            }
            // The frame size is read from the camera's current parameters, so the Image always
            // matches the buffer actually delivered.
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Y800：8 位灰度，预览帧开头就是亮度数据
            Image barcode = new Image(size.width, size.height, "Y800");
            barcode.setData(data);
            // scanImage returns the number of symbols found. A result of 0 means this frame
            // decoded nothing, and the next frame is tried.
            if (scanner.scanImage(barcode) == 0) {
                return;
            }
            SymbolSet syms = scanner.getResults();
            // Symbols with empty data are skipped. The first non-empty one, trimmed, ends the
            // scan.
            for (Symbol sym : syms) {
                String code = sym.getData();
                if (!TextUtils.isEmpty(code)) {
                    onScanned(code.trim());
                    return;
                }
            }
        }
    };

    /** 停止扫描并把结果返回给调用方 */
    protected void onScanned(String code) {
        // The flag is cleared and the callback removed first, so frames already queued cannot call
        // onScanned again before finish takes effect.
        previewing = false;
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
        }
        Intent intent = new Intent();
        intent.putExtra(DECODED_CONTENT_KEY, code);
        setResult(RESULT_OK, intent);
        finish();
    }
}
