/*
 * Shared state and helpers for the payment types. Subclasses set activity and payListener in their
 * constructors, then use one lazily created waiting dialog to cover each request. getPrintInfo
 * fetches receipt data for an order only when the app runs as a POS client, and its success
 * handler only hides the dialog.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.PrintInfoVo;
import com.android.liqiang365seller.utils.WaitingDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.listener.PayListener;

import java.util.ArrayList;
import java.util.HashMap;

public class BasePay  {
    public  Activity activity;
    public PayListener payListener;
     /**
      * Created on the first show and reused for every later request made by the same instance.
      */
     protected WaitingDialog dialog;

    /** 显示进行中提示框 */
    public void showProgressDialog() {
        if (dialog == null) {
            dialog = new WaitingDialog(activity,R.style.WaitingDialogStyle);
            // Touching outside the dialog does not close it, but the back key can.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }
    /** 隐藏进行中提示框 */
    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden, so repeated calls
        // have no effect.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
    /** 进行中提示框是否正在显示 */
    public boolean isShowDialog() {
        if (dialog != null)
            return dialog.isShowing();
        // Returns false when no dialog has been created yet.
        return false;
    }


    /**
     * 获取打印小票相关信息
     * @param orderId
     */
    public void getPrintInfo(String orderId){
        // Outside a POS client, no request is sent and the dialog is never shown.
        if (!Constant.isPosClient){
            return;
        }
        String url = RequestUrlConsts.getUrl(RequestUrlConsts.GET_PAYPAGE);
        HashMap<String, String> map = new HashMap<>();
        map.put( "request_user_type", "2");
        map.put("orderid", orderId);
        showProgressDialog();
        HttpUtils.getInstance().Post(url, map,true,new XuRequestCallback<PrintInfoVo>(PrintInfoVo.class){
            @Override
            public void OnSuccess(PrintInfoVo printInfoVo) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String msg, String data) {

            }

            @Override
            public void OnSuccess(ArrayList<PrintInfoVo> objects) {

            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                    hideProgressDialog();
            }
        });

    }

}
