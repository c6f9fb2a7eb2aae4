/*
 * Hands a card payment to an external app by launching its activity with an explicit component
 * name, passing the amount, a transaction name, the order number and a version string. The outcome
 * comes back to the host Activity with request code 2, not to the PayListener.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.android.liqiang365seller.utils.pay.listener.PayListener;

public class FYPay extends  BasePay {

    public FYPay(Activity activity, PayListener payListener) {
        this.activity=activity;
        this.payListener=payListener;
    }


    /**
     * 跳转至富友刷卡界面
     */
    public void startFY(String orderNo, String realcast) {
        Log.e("***startFY***","开始跳转至富友刷卡界面");

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.fuyousf.android.fuious",
        		"com.fuyousf.android.fuious.MainActivity");
        intent.setComponent(componentName);

        intent.putExtra("amount", realcast); // 金额
        intent.putExtra("transName", "消费");
        intent.putExtra("orderNumber", orderNo);
        intent.putExtra("version", "1.0.7");
        // If the app is not installed, the exception is only logged and no listener method is
        // called.
        try {
            activity.startActivityForResult(intent,2);
        } catch (ActivityNotFoundException e) {
            Log.e("***startFY***","未找到富友刷卡应用", e);
        }
    }
}
