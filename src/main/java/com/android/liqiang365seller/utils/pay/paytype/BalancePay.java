/*
 * Runs a member-balance payment in two stages: a confirmation dialog that shows the amount, then
 * either an immediate deduction or a password screen opened for result. The path depends on the
 * shared PayData flags for card verification and for whether a balance password already exists.
 * The deduction itself, balancerPay, posts the shared pay parameters and reports success with the
 * PayData real price and the current time. When a password screen is opened, this object stops
 * there; the result goes to the host Activity, and balancerPay must then be called on the same
 * instance.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.offline.PrintPsdActivity;
import com.android.liqiang365seller.activity.offline.SetPwdActivity;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.utils.DateUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.data.PayData;
import com.android.liqiang365seller.utils.pay.data.PayParams;
import com.android.liqiang365seller.utils.pay.listener.PayListener;
import com.android.liqiang365seller.utils.pay.model.PayResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 余额支付分为两个步骤  先进行密码校验 再做扣款操作
 */
public class BalancePay extends BasePay {
    public BalancePay(Activity activity, PayListener payListener){
        this.activity=activity;
        this.payListener=payListener;
    }
    public void pay() {
        // The amount shown is realPrice when a discount applies, otherwise oldPrice.
        String pri="";
        if (PayData.isDiscount){
            pri=PayData.realPrice;
        }else{
            pri=PayData.oldPrice;
        }
        final MyDialog mDialog=new MyDialog(activity, R.style.MyDialog,false);
        mDialog.setTextTitle(activity.getResources().getString(R.string.dialog_wenxintishi));
        SpannableString content = new SpannableString("请确认顾客信息后提交余额付款申请:\n(录入后将无法进行修改和退款操作,部分账单且不参与会员折扣)\n\n金 额："	+pri);
        // Styles only the trailing amount; for pri "12.50" the span covers the last five
        // characters.
        content.setSpan(new TextAppearanceSpan(activity, R.style.StyleForGatheringCountTow), content.length()-pri.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDialog.setTextContent(content);
        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
            @Override
            public void Ok() {
                // Confirming moves on to the password check; cancelling reports cancle and sends
                // no request.
                checkNeedPwd();
                mDialog.dismiss();
            }

            @Override
            public void Cancel() {
                payListener.cancle();
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void checkNeedPwd(){
        // A value of "0" skips the password and deducts at once, and "1" needs a password step;
        // any other value only shows a toast, and the listener gets no call.
        if (PayData.is_cardPayVerify.equals("0")){
            balancerPay();
        }else if (PayData.is_cardPayVerify.equals("1")){

            if (PayData.needBanlancePwd.equals("0")) {
                // With no balance password yet, opens SetPwdActivity with the member id, using
                // request code 7.
                Intent intent = new Intent(activity, SetPwdActivity.class);
                intent.putExtra("pigcms_id", PayData.pigcmsId);
                activity.startActivityForResult(intent, 7);
            }else if (PayData.needBanlancePwd.equals("1")){
                // With a password set, opens PrintPsdActivity with the card number, balance and
                // realPrice, using request code 6; the result returns to the host Activity's
                // onActivityResult.
                Intent intent = new Intent(activity, PrintPsdActivity.class);
                intent.putExtra("from",2);
                intent.putExtra("card_no", PayData.card_no);
                intent.putExtra("balance", PayData.banlance);
                intent.putExtra("price", PayData.realPrice);
                activity.startActivityForResult(intent, 6);
            }else {
                ToastTools.showShort(activity,"会员数据异常");
            }



        }else {
            ToastTools.showShort(activity,"会员数据异常");
        }

    }




    /**
     *
     * 余额支付
     */
    public void balancerPay(){
        String url= RequestUrlConsts.getUrl(RequestUrlConsts.PAYWAY_MEMBERMONEY);
        HashMap<String,String> map= PayParams.getPayParams();

        showProgressDialog();
        HttpUtils.getInstance().Post(activity, url, map,true,new XuRequestCallback<PayResult>(PayResult.class) {



            @Override
            public void OnSuccess(String msg, String data) {
                // The string and list overloads only hide the progress dialog and leave the
                // listener uncalled.
                Log.e("--","");
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(PayResult item) {
                Log.e("--object","");
                Message message=Message.obtain();
                message.what=4;
                message.obj="余额支付成功";
                payListener.success(item.getOrderid(),PayData.realPrice,"余额支付",DateUtil.getNowTime());

                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<PayResult> items) {
                Log.e("--list","");
                hideProgressDialog();
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                // A server or network failure is passed straight to the listener.
                hideProgressDialog();
                payListener.fail(errcode,errmsg);
            }
        });
    }
}
