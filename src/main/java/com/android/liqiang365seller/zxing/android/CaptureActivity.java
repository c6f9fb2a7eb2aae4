package com.android.liqiang365seller.zxing.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
    private FrameLayout preview;
    private Camera mCamera;
    private ImageScanner scanner;
    private Handler autoFocusHandler;
    private boolean previewing = false;

    /** 界面由代码创建 */
    @Override
    protected int getContentLayout() {
        return 0;
    }

    @Override
    protected void initGui() {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        FrameLayout titleBar = new FrameLayout(this);
        titleBar.setBackgroundColor(Color.WHITE);
        tvBack = new TextView(this);
        tvBack.setText("返回");
        tvBack.setTextColor(Color.parseColor("#333333"));
        tvBack.setGravity(Gravity.CENTER_VERTICAL);
        tvBack.setPadding(pad, 0, pad, 0);
        titleBar.addView(tvBack, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView title = new TextView(this);
        title.setText("扫一扫");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        titleBar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        preview = new FrameLayout(this);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView hint = new TextView(this);
        hint.setText("将二维码/条形码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(pad, pad, pad, pad);
        root.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    @Override
    protected void initAction() {
        tvBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        startScan();
    }

    /** 打开后置摄像头，把预览帧交给扫码器 */
    private void startScan() {
        try {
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
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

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

    private void releaseCamera() {
        if (mCamera != null) {
            previewing = false;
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
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private final Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (!previewing) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Y800：8 位灰度，预览帧开头就是亮度数据
            Image barcode = new Image(size.width, size.height, "Y800");
            barcode.setData(data);
            if (scanner.scanImage(barcode) == 0) {
                return;
            }
            SymbolSet syms = scanner.getResults();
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
    private void onScanned(String code) {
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
