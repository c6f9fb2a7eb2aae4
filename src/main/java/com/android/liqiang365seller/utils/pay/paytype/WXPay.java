/*
 * Charges a scanned customer code through the server's WX pay endpoint and turns the reply into
 * listener calls. pay posts the shared PayParams and maps the reply's error field: 0 is success, 1
 * is failure with a dialog, 3 means the customer has not paid yet, and anything else, or an entity
 * that could not be parsed, falls back to the raw JSON. In the waiting case, ShowWaitPay opens a
 * PayWaitingDialog for the trade number and forwards that dialog's success or back-out to the same
 * listener.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;
import android.util.Log;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.SweepQRCodeVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.data.PayParams;
import com.android.liqiang365seller.utils.pay.dialog.PayWaitingDialog;
import com.android.liqiang365seller.utils.pay.listener.PayListener;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 微信支付
 */
public class WXPay extends BasePay {

    public WXPay(Activity activity, PayListener payListener) {
        this.activity = activity;
        this.payListener = payListener;
    }

    public void pay(final String authcode) {
        String url = RequestUrlConsts.getUrl(RequestUrlConsts.SEND_QR_CODE_WXPAY);
        showProgressDialog();
        HashMap<String, String> mHashMap = PayParams.getPayParams();
        // 只记录参数名，不记录授权码等参数值
        Log.e("***微信支付上传参数***", new Gson().toJson(mHashMap.keySet()));
        HttpUtils.getInstance().Post(activity, url, mHashMap, true, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String result, String tag) {
                // Only the first parsed entity is used; null means the reply could not be mapped
                // to SweepQRCodeVo.
                SweepQRCodeVo sweepQRCodeVo = (SweepQRCodeVo) new ResultManager<SweepQRCodeVo>().resolveEntity(SweepQRCodeVo.class, result, "扫一扫收款（微信）").get(0);
                // Success also needs a data block; error 0 without data falls through to the last
                // branch and is reported as a failure.
                if (sweepQRCodeVo != null && sweepQRCodeVo.getError().equals("0") && sweepQRCodeVo.getData() != null) {// 支付成功
                    SweepQRCodeVo.SweepQRCodeVoDetails details = sweepQRCodeVo.getData();
                    payListener.success(details.getOrderid(), details.getGoodsprice(), details.getPaytype(), details.getPaytime());
                    hideProgressDialog();
                } else if (sweepQRCodeVo != null && sweepQRCodeVo.getError().equals("1") && sweepQRCodeVo.getMsg() != null) {// 支付失败
                    payListener.fail(null, null);
                    hideProgressDialog();
                    final MyDialog dialog = new MyDialog(activity, R.style.MyDialog);
                    dialog.setTextTitle(activity.getResources().getString(R.string.dialog_wenxintishi));
                    dialog.setTextContent(sweepQRCodeVo.getMsg());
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
                } else if (sweepQRCodeVo != null && sweepQRCodeVo.getError().equals("3")) {// 等待用户支付
                    payListener.waiting();
                    // The waiting dialog needs the out_trade_no from the data block.
                    String out_trade_no = sweepQRCodeVo.getData().getOut_trade_no();
                    ShowWaitPay(out_trade_no);
                    ToastTools.showToast(activity, "等待用户支付,请自行确认付款状态");
                } else { // 走到这里是有异常返回报文
                    String message = "服务器返回异常!";
                    String errorno = null;
                    // The raw reply is read again so that error 3 can still be detected without
                    // the entity. That path has no trade number, so it shows only a toast and no
                    // waiting dialog.
                    if (sweepQRCodeVo == null) { // 实体解析失败，直接读取原始报文
                        JsonObject obj = new JsonParser().parse(result).getAsJsonObject();
                        String errorStr = "";
                        if (obj.has("error")) {
                            errorStr = obj.get("error").getAsString();
                        }
                        if ("3".equals(errorStr)) { // 等待用户支付
                            payListener.waiting();
                            ToastTools.showToast(activity, "等待用户支付,请自行确认付款状态");
                            hideProgressDialog();
                            // Returning skips the final hideProgressDialog, which was already
                            // called just above.
                            return;
                        } else {
                            payListener.fail(null, null);
                            try {
                                // If the msg field is missing, get returns null and getAsString
                                // throws, so the caught exception leaves the default message in
                                // place.
                                message = obj.get("msg").getAsString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastTools.showShort(activity, message);
                            hideProgressDialog();
                        }
                    } else { // 实体解析成功，但返回状态异常
                        try {
                            message = sweepQRCodeVo.getMsg();
                            errorno = sweepQRCodeVo.getError();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Passes the error code first and the message second; for example, error 2
                        // with msg "x" gives fail("2", "x").
                        payListener.fail(errorno, message);
                        hideProgressDialog();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<String> data) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg, String errorNo) {
                hideProgressDialog();
                payListener.fail(msg, errorNo);
            }

        });
    }


    /**
     * Waits on the customer for the given trade number: the dialog's callbacks forward success to
     * the listener and a back-out as cancle, and SearchOrder is called only after show.
     */
    private void ShowWaitPay(String orderno) {
        PayWaitingDialog mDialog = new PayWaitingDialog(activity, R.style.MyDialog, orderno);
        mDialog.setWaitePayListener(new PayWaitingDialog.WaitePayListener() {

            @Override
            public void onSuccess(String orderId, String price, String payType, String orderTime) {
                payListener.success(orderId, price, payType, orderTime);
            }

            @Override
            public void onBackOut() {
                payListener.cancle();
            }
        });
        mDialog.show();
        mDialog.SearchOrder();
    }
}
