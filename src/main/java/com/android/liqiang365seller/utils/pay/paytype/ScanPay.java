/*
 * Decides, from the length and first two digits of the scanned customer authorization code,
 * whether to charge through WXPay or AliPay. checkCode reads the code from shared PayData, records
 * the chosen type in PayData.payType, and hands the code to the matching delegate; both delegates
 * share this object's listener. Lengths outside 16 to 24 get an error dialog instead.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.pay.data.PayCode;
import com.android.liqiang365seller.utils.pay.data.PayData;
import com.android.liqiang365seller.utils.pay.listener.PayListener;

public class ScanPay extends BasePay {


    private AliPay aliPay;
    private WXPay wxPay;

    public ScanPay(Activity activity, PayListener payListener) {
        this.activity = activity;
        this.payListener = payListener;
        aliPay = new AliPay(activity, payListener);
        wxPay = new WXPay(activity, payListener);

    }

    public void checkCode() {
        // PayData.authcode must be set and non-null before this call, since its length is read
        // directly.
        String authcode = PayData.authcode;
        // 根据条码不同的长度和开头，分别区分是微信支付还是支付宝支付，长度不符时弹窗提示错误
        switch (authcode.length()) {
            case 16:
            case 17:
            case 18:

                // Lengths 16 to 18 accept both prefix ranges: 10 to 15 go to WXPay and 25 to 30 go
                // to AliPay. For example, an 18-digit code starting with 13 goes to WXPay, while
                // one starting with 99 matches neither and returns with no dialog and no listener
                // call.
                if (authcode.startsWith("10") || authcode.startsWith("11") || authcode.startsWith("12")
                        || authcode.startsWith("13") || authcode.startsWith("14") || authcode.startsWith("15")) { // 微信支付
                    PayData.payType = PayCode.PAY_TYPE.WX;
                    wxPay.pay(authcode);
                } else if (authcode.startsWith("25") || authcode.startsWith("26") || authcode.startsWith("27")
                        || authcode.startsWith("28") || authcode.startsWith("29") || authcode.startsWith("30")) { // 支付宝支付
                    PayData.payType = PayCode.PAY_TYPE.ALIPAY;
                    aliPay.pay(authcode);
                }
                break;

            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // Lengths 19 to 24 accept only the AliPay prefixes 25 to 30.
                if (authcode.startsWith("25") || authcode.startsWith("26") || authcode.startsWith("27")
                        || authcode.startsWith("28") || authcode.startsWith("29") || authcode.startsWith("30")) { // 支付宝支付
                    PayData.payType = PayCode.PAY_TYPE.ALIPAY;
                    aliPay.pay(authcode);
                }
                break;
            default:
                final MyDialog dialog = new MyDialog(activity, R.style.MyDialog);
                dialog.setTextTitle(activity.getResources().getString(R.string.dialog_wenxintishi));
                dialog.setTextContent("错误的用户授权码");
                dialog.setOnlyOk(true);
                dialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        dialog.dismiss();
                    }

                    @Override
                    public void Cancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }

    }

}
