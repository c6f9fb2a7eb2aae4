/*
 * Carries out gift-code payments along one of two paths, chosen by PayData.isMember. For members,
 * the server is asked directly to settle the gift payment with the shared pay parameters, and the
 * reply becomes a PayListener success or failure. For others, a scanner screen is opened for
 * result and the flow continues in the host Activity. A separate private request posts the same
 * parameters to the general gift-payment endpoint and handles the reply the same way.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;
import android.content.Intent;

import com.android.liqiang365seller.activity.offline.Capture2Activity;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.utils.DateUtil;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.PayUtils;
import com.android.liqiang365seller.utils.pay.data.PayData;
import com.android.liqiang365seller.utils.pay.data.PayParams;
import com.android.liqiang365seller.utils.pay.listener.GiftScanListner;
import com.android.liqiang365seller.utils.pay.listener.PayListener;
import com.android.liqiang365seller.utils.pay.model.PayResult;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftPay extends BasePay {

    private PayUtils payUtils;
    /**
     * Stays null when the three-argument constructor is used.
     */
    private GiftScanListner giftScanListner;

    public GiftPay(Activity activity, PayUtils payUtils,GiftScanListner giftScanListner, PayListener payListener){
        this.activity=activity;
        this.payUtils=payUtils;
        this.payListener=payListener;
        this.giftScanListner=giftScanListner;
    }
    /**
     * Used for the member path, which needs no scan listener.
     */
    public GiftPay(Activity activity, PayUtils payUtils, PayListener payListener){
        this.activity=activity;
        this.payUtils=payUtils;
        this.payListener=payListener;
    }



    public void pay(){
        if (PayData.isMember){
            giftPay_mem();
        }else{
            giftScan();
        }
    }



    private void giftScan(){
        Intent intent = new Intent(activity, Capture2Activity.class);
        // Uses request code 8; the scan result goes to the host Activity's onActivityResult, not
        // to either listener here.
        activity.startActivityForResult(intent,8);
    }


    /**
     * 赠品码支付 会员相关
     */
    private void giftPay_mem(){
        showProgressDialog();
        String url= RequestUrlConsts.getUrl(RequestUrlConsts.GIFT_MEM_PAY);
        HashMap<String,String> map=PayParams.getPayParams();

        HttpUtils.getInstance().Post(activity, url, map,true,new XuRequestCallback<PayResult>(PayResult.class) {

            @Override
            public void OnSuccess(String msg, String data) {
                // The string and list overloads only hide the dialog and do not notify the
                // listener.
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(PayResult item) {
                hideProgressDialog();
                // Success reports the server's order id, amount and pay type, with the pay time
                // reformatted by DateUtil.strTostr.
                payListener.success(item.getOrderid(),item.getMprice(),item.getPaytype(),DateUtil.strTostr(item.getPaytime()));
            }

            @Override
            public void OnSuccess(ArrayList<PayResult> items) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                // Failures pass the server or network code and message to the listener.
                hideProgressDialog();
                payListener.fail(errcode,errmsg);
            }
        });
    }






    private void giftPay() {
        showProgressDialog();
        String url= RequestUrlConsts.getUrl(RequestUrlConsts.GIFT_PAY);
        HashMap<String,String> map=PayParams.getPayParams();

        HttpUtils.getInstance().Post(activity, url, map,true,new XuRequestCallback<PayResult>(PayResult.class) {

            @Override
            public void OnSuccess(String msg, String data) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(PayResult item) {
                hideProgressDialog();
                payListener.success(item.getOrderid(),item.getMprice(),item.getPaytype(), DateUtil.strTostr(item.getPaytime()));
            }

            @Override
            public void OnSuccess(ArrayList<PayResult> items) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                hideProgressDialog();
                payListener.fail(errcode,errmsg);
            }
        });

    }





}
