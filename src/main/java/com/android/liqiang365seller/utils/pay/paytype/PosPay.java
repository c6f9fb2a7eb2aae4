/*
 * Routes POS card payments to the terminal integration that Constant.posType selects, then reports
 * the result back to the server. getOrder fetches the order, stores its number, total and time in
 * fields, and hands them to the LKLPay or FYPay instance built in the constructor with the same
 * activity and listener. After the card transaction, NotifyChangeOrderStatu posts the transaction
 * id with the stored order number and then calls the listener's success with those stored values,
 * so getOrder must have succeeded first. closeAccount separately launches the FY POS app's
 * settlement screen.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.ReturnOrderInfo;
import com.android.liqiang365seller.entity.offline.UnionPayOrderInfoVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.data.PayCode;
import com.android.liqiang365seller.utils.pay.listener.PayListener;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * pos
 */
public class PosPay extends BasePay {

    // 拉卡拉订单信息(返回)
    private String str_lklorderno;
    /**
     * Set by getOrder and read back by NotifyChangeOrderStatu; they stay null until getOrder
     * succeeds.
     */
    private String str_lklordermoney;
    private String str_lklordertime;
    private LKLPay lklPay;
    private FYPay fyPay;

    public PosPay(Activity activity, PayListener payListener) {
        this.activity = activity;
        this.payListener = payListener;
        // Both delegates share this object's listener, so their failures and successes reach the
        // same caller.
        lklPay = new LKLPay(activity, payListener);
        fyPay = new FYPay(activity, payListener);
    }

    /**
     * 富友pos 结算
     */
    public static void closeAccount(AppCompatActivity activity) {
        Log.e("***startFY***", "使用结算");

        // Static, so it needs no PosPay instance. It launches the FY app's main activity with a
        // settlement transaction name and isPrintSettleTicket set to false. Request code 8 lets
        // the host activity tell this result apart in onActivityResult.
        Intent launchIntent = new Intent();
        launchIntent.setComponent(new ComponentName("com.fuyousf.android.fuious",
                "com.fuyousf.android.fuious.MainActivity"));
        launchIntent.putExtra("transName", "微信银行卡结算");
        launchIntent.putExtra("isPrintSettleTicket", "false");
        activity.startActivityForResult(launchIntent, 8);
    }

    /**
     * 获取订单数据
     */
    public void getOrder(String orderno) {

        showProgressDialog();
        String url = RequestUrlConsts.getUrl(RequestUrlConsts.GET_ORDER_info);
        HashMap<String, String> params = HttpUtils.getParams();
        params.put("order_no", orderno);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String result, String tag) {
                Log.e("result is", "" + result);
                JsonObject obj = new JsonParser().parse(result).getAsJsonObject();
                // If err_code is missing, getAsString throws inside the callback.
                String err_code = obj.get("err_code").getAsString();
                if (err_code.equals("0")) {

                    UnionPayOrderInfoVo payOrderInfoVo = (UnionPayOrderInfoVo) new ResultManager<UnionPayOrderInfoVo>().resolveEntity(UnionPayOrderInfoVo.class, result, "获取订单信息接口").get(0);
                    str_lklorderno = payOrderInfoVo.getOrder().getOrder_no();
                    str_lklordermoney = payOrderInfoVo.getOrder().getTotal(); // 总金额
                    str_lklordertime = payOrderInfoVo.getOrder().getAdd_time();
                    // Dispatches on the global posType; any value other than LKL or FY leaves the
                    // order fetched but starts no payment and calls no listener.
                    switch (Constant.posType) {
                        case PayCode.POS_TYPE.LKL: // 拉卡拉
                            Log.e("拉卡拉订单金额", "OnSuccess: " + str_lklordermoney);
                            lklPay.StartLklPayPage(1, str_lklordermoney, str_lklorderno, str_lklordertime);
                            break;
                        case PayCode.POS_TYPE.FY: // 富友
                            // 将订单号和订单金额传递给富友
                            fyPay.startFY(str_lklorderno, str_lklordermoney);
                            break;

                        default:
                            break;
                    }
                } else {
                    // The error branch shows a toast only when err_msg exists; the listener is not
                    // called.
                    if (obj.has("err_msg")) {
                        ToastTools.showShort(activity, obj.get("err_msg").toString());
                    }
                }
                // Runs for every branch; for LKL, StartLklPayPage has already closed the dialog.
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<String> data) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg, String errorNo) {
                payListener.fail(msg, errorNo);
                hideProgressDialog();
            }
        });
    }

    /**
     * 刷卡交易完成后通知服务器订单状态已经支付
     */
    public void NotifyChangeOrderStatu(final String transaction_id) {
        showProgressDialog();
        String url = RequestUrlConsts.getUrl(RequestUrlConsts.NOTYFY_LKLPAY);
        HashMap<String, String> params = HttpUtils.getParams();
        params.put("order_no ", str_lklorderno);
        params.put("transaction_id", transaction_id);
        // Sends swipe_card as the payment type, together with the caller's transaction id.
        params.put("pay_type", "swipe_card");
        HttpUtils.getInstance().Post(activity, url, params, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String result, String tag) {
                Log.e("result is", "" + result);
                // Only the first parsed entity is checked: error 0 just logs, and any other error
                // that has a message shows it as a toast.
                ReturnOrderInfo returnOrderInfo = (ReturnOrderInfo) new ResultManager<ReturnOrderInfo>().resolveEntity(ReturnOrderInfo.class, result, "获取订单信息接口").get(0);
                if (returnOrderInfo != null && returnOrderInfo.getError().equals("0")) {
                    Log.e("orderid", "刷新成功---" + str_lklorderno);
                } else if (returnOrderInfo != null && returnOrderInfo.getMsg() != null) {
                    ToastTools.showShort(activity, returnOrderInfo.getMsg());
                }

                // Success is reported for LKL or FY whichever branch above ran, using the order
                // values that getOrder stored.
                if (Constant.posType == PayCode.POS_TYPE.LKL) {
                    payListener.success(str_lklorderno, str_lklordermoney, "刷卡支付", str_lklordertime);
                }

                if (Constant.posType == PayCode.POS_TYPE.FY) {
                    payListener.success(str_lklorderno, str_lklordermoney, "刷卡支付", str_lklordertime);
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
                ToastTools.showToast(activity, errorNo);

                if (Constant.posType == PayCode.POS_TYPE.LKL) {
                    payListener.success(str_lklorderno, str_lklordermoney, "拉卡拉刷卡支付", str_lklordertime);
                }

                if (Constant.posType == PayCode.POS_TYPE.FY) {
                    payListener.success(str_lklorderno, str_lklordermoney, "富友刷卡支付", str_lklordertime);
                }
            }
        });
    }
}
