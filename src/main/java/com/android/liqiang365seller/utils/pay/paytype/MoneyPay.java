/*
 * Records a cash payment. pay asks the cashier to confirm that the customer paid in person,
 * showing the amount, and only on Ok sends the order to the direct-pay endpoint. The amount shown
 * comes from the shared static PayData, while the request body comes from
 * PayParams.getPayParams(), so both must be filled before pay is called. Cancel reports cancle to
 * the listener, and the server's reply ends in success or fail on the same listener.
 */
package com.android.liqiang365seller.utils.pay.paytype;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.utils.DateUtil;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.data.PayData;
import com.android.liqiang365seller.utils.pay.data.PayParams;
import com.android.liqiang365seller.utils.pay.listener.PayListener;
import com.android.liqiang365seller.utils.pay.model.PayResult;

import java.util.ArrayList;
import java.util.HashMap;

public class MoneyPay extends BasePay {

    public MoneyPay(Activity ac, PayListener payListener) {
        this.activity = ac;
        this.payListener = payListener;
    }

    public void pay() {
        // 有优惠时显示优惠后价格，否则显示原始价格
        String money;
        // Discounted orders show realPrice; all others show oldPrice.
        if (PayData.isDiscount) {
            money = PayData.realPrice;
        } else {
            money = PayData.oldPrice;
        }
        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog, false);
        mDialog.setTextTitle(activity.getResources().getString(R.string.dialog_wenxintishi));
        SpannableString spannableString = new SpannableString("请确认顾客当面付款后提交账单:\n(录入后将无法进行修改和退款操作)\n\n金 额：" + money);
        // Styles only the trailing amount: the span runs from the text length minus money.length()
        // to the end, so for money "12.50" it covers the last five characters.
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.StyleForGatheringCountTow), spannableString.length() - money.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDialog.setTextContent(spannableString);
        mDialog.setOnResultListener(new MyDialog.OnResultListener() {

            @Override
            public void Ok() {
                // The confirm dialog is closed before the request starts, so only the progress
                // dialog stays on screen.
                mDialog.dismiss();
                payMoney();
            }

            @Override
            public void Cancel() {
                payListener.cancle();
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }


    /**
     * "直接付款"(现金支付)
     */
    private void payMoney() {

        showProgressDialog();
        String url = RequestUrlConsts.getUrl(RequestUrlConsts.DRICTION_PAY);
        HashMap<String, String> mHashMap = PayParams.getPayParams();
        HttpUtils.getInstance().Post(activity, url, mHashMap, true, new XuRequestCallback<PayResult>(PayResult.class) {
            @Override
            public void OnSuccess(String result, String tag) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(PayResult data) {
                // Only this single-object overload reports success; paytime is reformatted through
                // DateUtil.strTostr before it reaches the listener.
                payListener.success(data.getOrderid(), data.getMprice(), data.getPaytype(), DateUtil.strTostr(data.getPaytime()));
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<PayResult> data) {
                // The raw-string and list overloads only close the progress dialog and notify
                // nobody.
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg, String errorNo) {
                payListener.fail(msg, errorNo);
                hideProgressDialog();
            }
        });
    }
}
