/*
 * Runs a card payment through an external POS payment app. pay fetches the order from the server,
 * reads its number, total and creation time, and hands them to StartLklPayPage. StartLklPayPage
 * formats the amount, packs it with fixed transaction codes into a Bundle, and starts the POS
 * app's main menu activity for a result with request code 1, so the outcome comes back to the host
 * activity's onActivityResult. Errors at either step go to the shared PayListener. On success, the
 * progress dialog opened in pay stays up until StartLklPayPage closes it.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.UnionPayOrderInfoVo;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.listener.PayListener;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 拉卡拉
 */
public class LKLPay extends BasePay {

    // 拉卡拉订单信息(返回)
    private String str_lklorderno;
    private String str_lklordermoney;
    private String str_lklordertime;

    public LKLPay(Activity activity, PayListener payListener) {
        this.activity = activity;
        this.payListener = payListener;
    }

    /**
     * 获取订单数据
     */
    public void pay(String orderno) {
        showProgressDialog();
        String url = RequestUrlConsts.getUrl(RequestUrlConsts.GET_ORDER_info);
        HashMap<String, String> params = HttpUtils.getParams();
        params.put("order_no", orderno);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String result, String tag) {
                Log.e("result is", "" + result);
                // The raw response is read as JSON first so err_code can be checked before mapping
                // to the entity; if err_code is missing, get returns null and getAsString throws.
                JsonObject obj = new JsonParser().parse(result).getAsJsonObject();
                String err_code = obj.get("err_code").getAsString();
                if (err_code.equals("0")) {


                    // resolveEntity returns a list; only its first element is used, and its order
                    // object supplies all three values.
                    UnionPayOrderInfoVo payOrderInfoVo = (UnionPayOrderInfoVo) new ResultManager<UnionPayOrderInfoVo>().resolveEntity(UnionPayOrderInfoVo.class, result, "获取订单信息接口").get(0);
                    str_lklorderno = payOrderInfoVo.getOrder().getOrder_no();
                    str_lklordermoney = payOrderInfoVo.getOrder().getTotal(); // 总金额
                    str_lklordertime = payOrderInfoVo.getOrder().getAdd_time();

                    Log.e("拉卡拉订单金额", "OnSuccess: " + str_lklordermoney );

                    // Paymethod 1 selects the card-swipe codes; the progress dialog is not hidden
                    // here because StartLklPayPage closes it.
                    StartLklPayPage(1, str_lklordermoney, str_lklorderno, str_lklordertime);
                } else {
                    hideProgressDialog();
                    // The listener shows the message (its second argument).
                    payListener.fail(err_code, obj.has("err_msg") ? obj.get("err_msg").getAsString() : null);
                }
            }

            @Override
            public void OnSuccess(ArrayList<String> data) {
                // This list overload only closes the dialog and does not notify the listener.
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg, String errorNo) {
                payListener.fail(msg, errorNo);
                hideProgressDialog();
            }
        });
    }

    // 启动拉卡拉pos支付页面
    public void StartLklPayPage(int paymethod, String strorzmoney, String strorderno, String strordertime) {

        // Rounds to two decimals half-up, e.g. "12.345" becomes "12.35" and "5" becomes "5.00".
        // This runs before the try, so a null or non-numeric total throws out of the method
        // without reaching the catch blocks or the final hideProgressDialog.
        String lklordermoney = new BigDecimal(strorzmoney).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        if (lklordermoney.equals("0.00")) {
        }
        Log.e("pos的金额：", lklordermoney);
        try {
            // 建立调用被调用方组件并设置包名和相应的activity名字
            ComponentName com = new ComponentName("com.lkl.cloudpos.payment",
                    "com.lkl.cloudpos.payment.activity.MainMenuActivity");
            Intent it = new Intent();
            it.setComponent(com);// setComponent函数将com和intent绑定在一起
            // 传递数据至被调用方
            Bundle data = new Bundle();
            data.putString("msg_tp", "0200");// 接口类型
            data.putString("pay_tp", "0");// 交易类型
            data.putString("proc_tp", "00");// 处理类型
            data.putString("proc_cd", "000000");// 交易码
            data.putString("amt", lklordermoney); // 交易金额
            data.putString("order_no", "" + strorderno);// 第三方系统订单号
            data.putString("appid", Constant.lklAppid);// app 标识
            data.putString("time_stamp", strordertime);// 时间戳
            data.putString("order_info", "APP银联刷卡收银");// 订单信息
            data.putString("print_info", "APP银联刷卡支付");// 打印信息
            // Overwrites the defaults set above: paymethod 1 keeps pay_tp 0 and proc_cd 000000,
            // and any other value switches to pay_tp 1 and proc_cd 660000 for the scan-code mode.
            if (paymethod == 1) { // 拉卡拉刷卡支付
                data.putString("pay_tp", "0");// 交易类型
                data.putString("proc_cd", "000000");
            } else { // 拉卡拉扫码支付
                data.putString("pay_tp", "1");// 交易类型
                data.putString("proc_cd", "660000");
            }
            it.putExtras(data);
            // 启动另一个程序
            activity.startActivityForResult(it, 1);
        } catch (ActivityNotFoundException ex) {
            payListener.fail(null,"非POS移动端无法使用");
            Log.e("try in catch", "--ActivityNotFoundException-");
        } catch (Exception ex) {
            payListener.fail(null, null);
            Log.e("Error!!", "---");
        }
        // Runs after a successful launch and after either catch, since both catches swallow their
        // exception.
        hideProgressDialog();
    }
}
