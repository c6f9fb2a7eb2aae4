/*
 * Base screen for payment pages that adds a reusable waiting dialog and, on POS clients, fetches
 * an order's print data from the server and prints it. getPrintInfo posts the order number, passes
 * the parsed UnionPayOrderInfoVo to the PrintListener, then hands it to printOrderInfo, which
 * prints only when the configured POS type is LKL. Subclasses supply the layout and fill in
 * initGui, initData and initAction.
 */
package com.android.liqiang365seller.utils.pay.activity;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.UnionPayOrderInfoVo;
import com.android.liqiang365seller.utils.WaitingDialog;
import com.android.liqiang365seller.utils.lkl.LKLMidUtil;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.data.PayCode;
import com.android.liqiang365seller.utils.pay.listener.PrintListener;

import java.util.ArrayList;
import java.util.HashMap;

public class BasePayActivity extends BasicActivity {
    protected WaitingDialog dialog;

    @Override
    protected int getContentLayout() {
        // 0 means no layout here; subclasses return their own.
        return 0;
    }

    @Override
    protected void initGui() {
        // Sets the inherited activity field, so subclasses that override initGui call super first,
        // as PaySuccessActivity does.
        this.activity = this;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {

    }

    @Override
    public void showProgressDialog() {
        if (dialog == null) {
            dialog = new WaitingDialog(this, R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取打印信息
     */
    public void getPrintInfo(String orderNo, PrintListener printListener) {
        // Returns silently on non-POS clients, so the listener is never called there.
        if (!Constant.isPosClient) {
            return;
        }
        String url = RequestUrlConsts.getUrl(RequestUrlConsts.GET_PAYPAGE);
        HashMap params = HttpUtils.getParams();
        params.put("order_no", orderNo);
        showProgressDialog();
        // Only the single-object OnSuccess and onFailure act; the list and code/message callbacks
        // do nothing.
        HttpUtils.getInstance().Post(url, params, true, new XuRequestCallback<UnionPayOrderInfoVo>(UnionPayOrderInfoVo.class) {
            @Override
            public void OnSuccess(ArrayList<UnionPayOrderInfoVo> array) {

            }

            @Override
            public void OnSuccess(UnionPayOrderInfoVo unionPayOrderInfoVo) {
                // The listener receives the data before printing starts, and the dialog is hidden
                // only after printing has been started.
                printListener.getPrintInfoSucess(unionPayOrderInfoVo);
                printOrderInfo(unionPayOrderInfoVo, printListener);
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String code, String message) {

            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure only the dialog is hidden; the PrintListener is not told.
                hideProgressDialog();
            }
        });
    }

    public void printOrderInfo(UnionPayOrderInfoVo orderInfoVo, PrintListener printListener) {
        // Any other POS type prints nothing.
        if (Constant.posType == PayCode.POS_TYPE.LKL) {
            LKLMidUtil.getInstance(printListener).PrinText(this, orderInfoVo);
        }
    }
}
