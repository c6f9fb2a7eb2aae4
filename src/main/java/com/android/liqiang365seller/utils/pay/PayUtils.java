/*
 * Drives one checkout. It picks a payment path from the shared static PayData.payType, hands it to
 * PayManager with a single PayListener, and turns that listener's callbacks into a success screen,
 * a toast or a reset of the shared pay data. Scan-based payments start Capture2Activity for a
 * result, so the hosting activity must pass its onActivityResult on to activityResult. That method
 * reads the scanned code, the LKL result or the balance password and resumes the payment through
 * PayManager. PayData and PayParams are static state shared with PaySuccessActivity, which also
 * clears them when it is destroyed.
 */
package com.android.liqiang365seller.utils.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.offline.Capture2Activity;
import com.android.liqiang365seller.utils.StringTools;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.WaitingDialog;
import com.android.liqiang365seller.utils.pay.activity.PaySuccessActivity;
import com.android.liqiang365seller.utils.pay.data.PayCode;
import com.android.liqiang365seller.utils.pay.data.PayData;
import com.android.liqiang365seller.utils.pay.data.PayParams;
import com.android.liqiang365seller.utils.pay.listener.GiftScanListner;
import com.android.liqiang365seller.utils.pay.listener.PayCallBackListener;
import com.android.liqiang365seller.utils.pay.listener.PayListener;
import com.android.liqiang365seller.utils.pay.manager.PayManager;

public class PayUtils {
    private static final String TAG = "PayUtils";
    /**
     * Created only by the constructors that take an Activity; the no-argument constructor leaves
     * both this and activity null.
     */
    private PayManager payManager;
    private Activity activity;
    protected WaitingDialog dialog;
    private boolean isPrinting = false;//是否正在打印
    private boolean backEnable = false;//是否点击返回
    private PayCallBackListener payCallBackListener;

    public PayUtils() {

    }

    public PayUtils(Activity activit) {
        this.activity = activit;
        if (payManager == null) {
            payManager = new PayManager(activit);
        }

    }

    public PayUtils(Activity activit, PayCallBackListener payCallBackListener) {
        this.activity = activit;
        if (payManager == null) {
            payManager = new PayManager(activit);
        }
        this.payCallBackListener = payCallBackListener;
    }


    public void pay(String basecode) {
        switchPayType(basecode);
    }

    /**
     * Acts only when PayData.payType is GIFT; for any other type the call does nothing, and
     * basecode is not passed on.
     */
    public void pay( GiftScanListner listner,String basecode) {
        if(PayData.payType == PayCode.PAY_TYPE.GIFT){
            payManager.giftPay(PayUtils.this,listner,payListener);
        }
    }

    /**
     * 支付入口
     */
    private void switchPayType(String basecode) {
        // basecode is used only by the LKL and POS branches; a payType that matches no case starts
        // nothing.
        switch (PayData.payType) {
            case PayCode.PAY_TYPE.BALANCE:
                payManager.balancePay(payListener);
                break;
            case PayCode.PAY_TYPE.MONEY:
                payManager.moneyPay(payListener);
                break;
            case PayCode.PAY_TYPE.LKL:
                payManager.lklPay(payListener, basecode);
                break;
            case PayCode.PAY_TYPE.WX:
            // WX, ALIPAY and SCAN all need the customer's payment code first, so they open the
            // scanner and continue in activityResult under request code 0.
            case PayCode.PAY_TYPE.ALIPAY:
            case PayCode.PAY_TYPE.SCAN:
                gotoScan();
                break;
            case PayCode.PAY_TYPE.POS:
                payManager.posPay(payListener, basecode);
                break;
            case PayCode.PAY_TYPE.GIFT:
                payManager.giftPay(PayUtils.this,payListener);
                break;
        }
    }


    /**
     * 跳转扫码界面，获取微信或支付宝付款码
     */
    private void gotoScan() {
        Intent intent = new Intent(activity, Capture2Activity.class);
        if (PayData.isDiscount && PayData.discount != null) {//满足会员折扣时传入折扣信息
            intent.putExtra("discount", PayData.discount);
        }
        intent.putExtra("select", false);
        // Request code 0 ties the scan result to the branch in activityResult that reads
        // "codedContent".
        activity.startActivityForResult(intent, 0);
    }

    public void showProgressDialog() {
        // The dialog is created once and reused; it can be cancelled with back but not by touching
        // outside it.
        if (dialog == null) {
            dialog = new WaitingDialog(activity, R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 支付回调接口
     */
    private PayListener payListener = new PayListener() {
        @Override
        public void success(String order_no, String allmony, String type, String time) {
            hideProgressDialog();
            // For scan, WX and gift payments, a non-blank amount from the server replaces the real
            // price. Example: with realPrice "50.00", allmony "45.00" shows 45.00, while allmony
            // "" keeps 50.00.
            if (PayData.payType == PayCode.PAY_TYPE.SCAN ||
                    PayData.payType == PayCode.PAY_TYPE.WX ||
                    PayData.payType == PayCode.PAY_TYPE.GIFT) {
                PayData.realPrice = StringTools.isBlank(allmony) ? PayData.realPrice : allmony;//赋值实付价格
            }
            Log.e("///////////", "支付成功，跳转到PaySuccessActivity");
            PaySuccessActivity.startContext(activity, order_no, PayData.oldPrice, PayData.realPrice, type, time);

            // In the restaurant module the paying activity is closed after the success screen is
            // started.
            if(PayData.payModule == PayCode.MODULE.RESTAURANT){
                activity.finish();
            }

        }

        @Override
        public void fail(String code, String errcode) {
            Log.e(TAG, "fail: 支付失败----------:" + errcode);
            hideProgressDialog();
            // A null errcode returns without clearing data, and a non-blank one is shown as a
            // toast and also returns. Only a blank errcode reaches the code checks: a null code
            // returns, "200" finishes the activity, and any other non-null code goes straight to
            // cleanData.
            if (errcode == null) {
                return;
            }
            if (!StringTools.isBlank(errcode)) {//错误提示
                ToastTools.showShort(activity, errcode);
                return;
            } else if (code == null) {
                return;
            } else if (!StringTools.isBlank(code) && code.equals("200")) {
                activity.finish();
            }
            cleanData();
        }

        @Override
        public void cancle() {
            cleanData();
        }

        @Override
        public void waiting() {

        }


    };


    /**
     * 支付相关数据清除
     */
    private void cleanData() {
        // Clears both static stores so the next payment starts from empty shared state.
        PayData.cleanData();
        PayParams.cleanAddParams();
    }


    /**
     * 处理扫码、拉卡拉支付及余额密码页面的返回结果
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        // Result code 23 clears the pay data, and the request-code checks below still run
        // afterwards.
        if (resultCode == 23) {//退出支付流程
            cleanData();
        }
        if (requestCode == 0) {//获取微信、支付宝付款码
            // With no data, for example when the scanner is left without a result, no payment is
            // started.
            if (data != null) {
                PayData.authcode = data.getStringExtra("codedContent");
                payManager.scanPay(payListener);
            }
        }
        if (requestCode == 1) {//拉卡拉支付
            // The dialog is shown before the switch. The cancel and failure branches hide it
            // again, while the success branch leaves it showing.
            showProgressDialog();//支付等待
            switch (resultCode) {
                // 0 and -1 are the values of Activity.RESULT_CANCELED and RESULT_OK.
                case 0://支付取消
                    Log.e("支付取消", "---");
                    if (data != null) {
                        String reason = data.getExtras().getString("reason");
                        if (reason != null) {
                            Log.e("reason", reason);
                        }
                    }
                    hideProgressDialog();
                    payListener.cancle();
                    break;
                case -1://拉卡拉支付成功
                    Log.e("支付成功", "---");
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The "authcode" extra is passed on as the LKL order number; without data,
                        // an empty string is sent instead.
                        String lkl_order_no = bundle.getString("authcode");
                        String banksort = bundle.getString("pay_tp");
                        payManager.notifyChange(lkl_order_no);
                    } else {
                        payManager.notifyChange("");
                    }
                    break;
                case -2://拉卡拉支付失败
                    hideProgressDialog();
                    if (data != null) {
                        String reason = data.getExtras().getString("reason");
                        if (reason != null) {
                            Log.e("reason", reason);
                        }
                        ToastTools.showToast(activity, "支付错误:" + reason);
                        // fail(null, null) returns at its first null check, so this path does not
                        // clear the pay data.
                        payListener.fail(null, null);
                    } else {
                        Log.e("data is null", "---");
                    }
                    break;
            }

        }
        if (requestCode == 6) {//账户余额密码
            if (resultCode == activity.RESULT_OK) {
                // Request 6 returns the password typed on the balance password page under "psd",
                // and it is stored in PayData before the payment is sent.
                PayData.setBanlancePwd(data.getStringExtra("psd"));
                payManager.balancePwdPay();
            }
        }

        if (requestCode == 7) {//再次发起余额密码支付
            if (resultCode == activity.RESULT_OK) {
                // Request 7 retries with the password already stored in PayData.
                payManager.balancePwdPay();
            }
        }

    }
}
