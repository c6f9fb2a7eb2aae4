package com.android.liqiang365seller.activity.offline;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Vibrator;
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
 * 收银台扫码：付款码、会员码、商品条码、退货单号。
 * The first decoded code is returned with RESULT_OK under "codedContent"; leaving without a scan
 * returns no data, which every caller treats as "nothing scanned".
 * Extras: TYPE ("RETURN" = return order number), IS_FROM (0 = product barcode), discount (member
 * discount shown as a hint while scanning the customer's pay code).
 */
public class Capture2Activity extends BABaseActivity implements View.OnClickListener {

    /** Result key read by the callers. */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final long VIBRATE_DURATION = 200L;

    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private TextView tv_scanHint;// 扫码提示
    private FrameLayout preview;// 相机预览

    private Camera mCamera;
    private CameraPreview mPreview;
    private ImageScanner scanner;
    private Handler autoFocusHandler;
    private boolean previewing = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_capture2;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_scanHint = (TextView) findViewById(R.id.tv_scanHint);
        preview = (FrameLayout) findViewById(R.id.cameraPreview);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("TYPE");
        int isFrom = getIntent().getIntExtra("IS_FROM", -1);
        String discount = getIntent().getStringExtra("discount");
        if ("RETURN".equals(type)) {
            title_second_title.setText("扫描退货单");
            tv_scanHint.setText("请扫描购物小票上的订单号");
        } else if (isFrom == 0) {
            title_second_title.setText("扫描商品条码");
            tv_scanHint.setText("将商品条形码放入框内，即可自动扫描");
        } else {
            title_second_title.setText("扫一扫");
            tv_scanHint.setText("将二维码/条形码放入框内，即可自动扫描");
        }
        if (!TextUtils.isEmpty(discount)) {
            tv_scanHint.append("\n会员折扣：" + discount + "折");
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        startScan();
    }

    /**
     * Opens the back camera and feeds its preview frames to the zbar scanner.
     */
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

        mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
        preview.addView(mPreview);
        mCamera.setPreviewCallback(previewCb);
        mCamera.startPreview();
        previewing = true;
        mCamera.autoFocus(autoFocusCB);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // No data: the callers only act when an Intent comes back.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        finish();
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

    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing && mCamera != null) {
                mCamera.autoFocus(autoFocusCB);
            }
        }
    };

    // Mimic continuous auto-focusing
    private Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (!previewing) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            // "Y800" is 8-bit greyscale; the preview frame starts with its luminance plane.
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

    /**
     * Stops scanning and hands the code back to the caller.
     */
    private void onScanned(String code) {
        previewing = false;
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
        Intent intent = new Intent();
        intent.putExtra(DECODED_CONTENT_KEY, code);
        setResult(RESULT_OK, intent);
        finish();
    }
}
