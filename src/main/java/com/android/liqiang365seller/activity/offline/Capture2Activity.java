package com.android.liqiang365seller.activity.offline;

import android.os.Vibrator;
import android.text.TextUtils;

import com.android.liqiang365seller.zxing.android.CaptureActivity;

/**
 * 收银台扫码：付款码、会员码、商品条码、退货单号。
 * Scans like CaptureActivity: the first decoded code is returned with RESULT_OK under "codedContent"; leaving
 * without a scan returns no data, which every caller treats as "nothing scanned".
 * Extras: TYPE ("RETURN" = return order number), IS_FROM (0 = product barcode), discount (member
 * discount shown as a hint while scanning the customer's pay code).
 */
public class Capture2Activity extends CaptureActivity {

    private static final long VIBRATE_DURATION = 200L;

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
        }
        if (!TextUtils.isEmpty(discount)) {
            tv_scanHint.append("\n会员折扣：" + discount + "折");
        }
        super.initData();
    }

    /** The till confirms a hit with a short vibration. */
    @Override
    protected void onScanned(String code) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
        super.onScanned(code);
    }
}
