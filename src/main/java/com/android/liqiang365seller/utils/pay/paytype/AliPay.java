/*
 * Sends a QR-code payment request built from the shared pay parameters and turns the server reply
 * into PayListener calls. An error code of "0" with data reports success. A "1" with a message
 * reports failure and shows a one-button notice. A "3" reports waiting and opens a dialog that
 * polls the order until the customer pays or the cashier backs out. Any other reply, or one that
 * does not parse into an item, is read again as raw JSON to choose between waiting and failure. A
 * progress dialog from BasePay covers the request and is hidden on every path.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;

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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AliPay extends BasePay {

    public AliPay(Activity activity,PayListener payListener){
        this.activity=activity;
        this.payListener=payListener;
    }



    public void pay(String code){
        String url= RequestUrlConsts.getUrl(RequestUrlConsts.SEND_QR_CODE_ALIPAY);
        // The progress dialog is shown before the post, and every callback branch below hides it
        // again.
        showProgressDialog();
        HashMap<String,String> map= PayParams.getPayParams();
        map.put("request_user_type","2");
        HttpUtils.getInstance().Post(activity, url, map,true,new XuRequestCallback<String>(String.class,true) {

            @Override
            public void OnSuccess(String msg, String data) {
                ResultManager<SweepQRCodeVo> resultManager = new ResultManager<SweepQRCodeVo>();
                // Parses the reply into a list; only the first element is examined.
                List<SweepQRCodeVo> items = resultManager.resolveEntity(SweepQRCodeVo.class, msg, "扫一扫收款（微信）");
                SweepQRCodeVo item = items.get(0);
                if (item != null && item.getError().equals("0") && item.getData() != null) {
                    SweepQRCodeVo.SweepQRCodeVoDetails details = item.getData();
                    payListener.success(details.getOrderid(),details.getGoodsprice(),details.getPaytype(),details.getPaytime());
                    hideProgressDialog();
                } else {
                    String errorMsg = null;
                    String error = null;
                    // The failure reported to the listener carries a null code and message; the
                    // server's message is shown in a dialog instead.
                    if (item != null && item.getError().equals("1") && item.getMsg() != null) {
                        payListener.fail(error,errorMsg);
                        hideProgressDialog();


                        // One-button notice in which both Ok and Cancel only dismiss it; the
                        // listener has already been told of the failure.
                        final MyDialog mDialog=new MyDialog(activity, R.style.MyDialog);
                        mDialog.setTextTitle(activity.getResources().getString(R.string.dialog_wenxintishi));
                        mDialog.setTextContent(item.getMsg());
                        mDialog.setOnlyOk(true);
                        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                            @Override
                            public void Ok() {
                                mDialog.dismiss();
                            }

                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    } else if (item != null && item.getError().equals("3")) {
                        payListener.waiting();
                        // The out_trade_no becomes the key that the waiting dialog polls, and
                        // later the order id for the print-info request.
                        String orderNo = item.getData().getOut_trade_no();
                        ShowWaitPay(orderNo);
                        ToastTools.showToast(activity, "等待用户支付,请自行确认付款状态");
                    } else {
                        // Default text that is shown when the raw reply has no usable msg field.
                        errorMsg = "服务器返回异常!";
                        if (item == null) {
                            // Reached when parsing produced a null item, so the raw reply is read
                            // directly to check its error field.
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(msg).getAsJsonObject();
                            String itemError = "";
                            if (obj.has("error")) {
                                itemError = obj.get("error").getAsString();
                            }
                            // Example: a raw reply with error "3" reports waiting and shows a
                            // toast without opening the polling dialog, then returns early.
                            if ("3".equals(itemError)) {
                                payListener.waiting();
                                ToastTools.showToast(activity, "等待用户支付,请自行确认付款状态");
                                hideProgressDialog();
                                return;
                            } else {
                                payListener.fail(null, null);
                                try {
                                    // If msg is absent, get returns null and the resulting
                                    // exception is caught, so the toast keeps the default text.
                                    errorMsg = obj.get("msg").getAsString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ToastTools.showShort(activity, errorMsg);
                                hideProgressDialog();
                            }
                        } else {
                            // Passes the server's own error code and message through to the
                            // listener.
                            try {
                                errorMsg = item.getMsg();
                                error = item.getError();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            payListener.fail(error,errorMsg);
                            hideProgressDialog();
                        }
                    }
                }
                // Runs after every branch that falls through; a second hide does nothing because
                // hideProgressDialog checks isShowing first.
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<String> objects) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                // On a network or request failure, the listener receives the transport error code
                // and message.
                hideProgressDialog();
                payListener.fail(errcode,errmsg);
            }
        });
    }

        /**
         * Opens the polling dialog for an order that the server left pending.
         */
        private void ShowWaitPay(String noString) {
            final String no=noString;

            final PayWaitingDialog dialog=new PayWaitingDialog(activity, R.style.MyDialog, no);
            dialog.setWaitePayListener(new PayWaitingDialog.WaitePayListener() {
                @Override
                public void onSuccess(String oderId, String cash, String payType, String payTime) {
                    // Success forwards the dialog's values, then requests receipt info using the
                    // polled order number rather than the returned id.
                    payListener.success(oderId,cash,payType,payTime);
                    getPrintInfo(no);
                }

                @Override
                public void onBackOut() {
                    // Backing out of the wait is reported as a cancellation, not a failure.
                    payListener.cancle();
                }
            });
            // The listener is attached before the dialog is shown and before polling starts.
            dialog.show();
            dialog.SearchOrder();
        }


}
