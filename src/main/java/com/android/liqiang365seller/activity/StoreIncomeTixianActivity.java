/*
 * Shows the store's withdrawal screen: it loads the balance, minimum amount, fee rate and default
 * bank from the server, then lets the user type an amount and submits a withdrawal request. The
 * flow is initGui binding views, initData reading storeId and calling getInfo, then initAction
 * wiring clicks and a text watcher that recomputes the fee and net amount on each edit. The fee
 * rate and minimum fetched by getInfo are kept in fields that both the watcher and the submit
 * check read, and the bank id and withdrawal type sent by commitMsg come from getInfo or from the
 * add-bank screen's result.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.ShenQingTX;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请提现
 *
 */
public class StoreIncomeTixianActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "StoreIncomeTixianActivity";
    private TextView title_second_back, title_second_title, tv_tixianMoney, tv_tixianMoneyLower, tv_fuwufeilv, tv_fuwufei,
            tv_addYinhang;
    private TextView  tv_selectValue;
    private RelativeLayout rl_select, rl_realMoney;
    private EditText et_tixianMoney;
    private TextView tv_save, tv_realMoney;

    /**
     * Bank id sent with the request; stays empty unless the server returns a default bank or the
     * add-bank screen returns one.
     */
    String bankId = "";
    /**
     * Withdrawal type sent as "withdrawal_type"; "1" is used until onActivityResult replaces it.
     */
    String type = "1";
    /**
     * Fee rate as a percentage and minimum withdrawal amount; both stay 0 until getInfo succeeds,
     * so every amount passes the minimum check before then.
     */
    float fuwufeilv = 0, tixianLower = 0;
    private List<ShenQingTX.BankListBean> bank_list;
    /**
     * Formats money with exactly two decimals, e.g. 1.5 becomes "1.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private String storeId;

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_tixianMoney = (TextView) findViewById(R.id.tv_tixianMoney);
        tv_tixianMoneyLower = (TextView) findViewById(R.id.tv_tixianMoneyLower);
        tv_fuwufeilv = (TextView) findViewById(R.id.tv_fuwufeilv);
        tv_fuwufei = (TextView) findViewById(R.id.tv_fuwufei);
        tv_addYinhang = (TextView) findViewById(R.id.tv_addYinhang);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        tv_selectValue = (TextView) findViewById(R.id.tv_selectValue);
        et_tixianMoney = (EditText) findViewById(R.id.et_tixianMoney);
        tv_save = (TextView) findViewById(R.id.tv_save);
        rl_realMoney = (RelativeLayout) findViewById(R.id.rl_realMoney);
        tv_realMoney = (TextView) findViewById(R.id.tv_realMoney);
    }

    @Override
    protected void initData() {

        title_second_title.setText("申请提现");
        storeId = getIntent().getStringExtra("storeId");

        bank_list = new ArrayList<>();
        getInfo();

    }

    /**
     * Fetches withdrawal info for the current openid and fills the labels and the rate/minimum
     * fields from the first parsed entity.
     */
    private void getInfo() {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("openid", Constant.openid);
        params.addBodyParameter("to", "platform");

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.SQTX(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Logs.e(TAG, "申请提现Json:" + response.result);

                ResultManager<ShenQingTX> rm = new ResultManager<>();
                List<ShenQingTX> sqtx = rm.resolveEntity(ShenQingTX.class, response.result, "申请提现");
                // Only the first entity in the parsed list is used.
                if (sqtx != null && sqtx.get(0) != null) {
                    //银行列表
                    if (sqtx.get(0).getBank_list() != null && sqtx.get(0).getBank_list().size() > 0) {
                        // The bank list is replaced only when the server sends a non-empty one;
                        // otherwise the previous contents are kept.
                        bank_list.clear();
                        bank_list.addAll(sqtx.get(0).getBank_list());
                    }
                    //默认银行选择
                    if (sqtx.get(0).getBank() != null && !"".equals(sqtx.get(0).getBank())) {
                        tv_selectValue.setText(sqtx.get(0).getBank());
                        tv_addYinhang.setText("编辑");
                    } else {
                        tv_selectValue.setText("");
                        tv_addYinhang.setText("新增银行");
                    }
                    if (sqtx.get(0).getBank_id() != null && !"".equals(sqtx.get(0).getBank_id())) {
                        bankId = sqtx.get(0).getBank_id();
                    }
                    //可提现金额
                    tv_tixianMoney.setText("¥" + sqtx.get(0).getBalance());
                    tv_tixianMoneyLower.setText("¥" + sqtx.get(0).getWithdrawal_amount_min());
                    tv_fuwufeilv.setText(sqtx.get(0).getSales_ratio() + "%");

                    // Float.valueOf throws NumberFormatException if the server sends a non-numeric
                    // minimum or rate.
                    tixianLower = Float.valueOf(sqtx.get(0).getWithdrawal_amount_min());
                    fuwufeilv = Float.valueOf(sqtx.get(0).getSales_ratio());

                } else {
                    ToastTools.showShort(activity, "无数据");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_select.setOnClickListener(this);
        tv_addYinhang.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        // Restricts the keyboard to digits and a decimal point; the watcher below enforces the
        // format further.
        et_tixianMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_tixianMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the fee before every edit, so emptying the field leaves no fee shown,
                // since afterTextChanged skips empty text.
                tv_fuwufei.setText("");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!("").equals(editable.toString())) {
                    String s = editable.toString();
                    int index = s.indexOf(".");
                    // A leading "." is rejected by clearing the whole field.
                    if (s.startsWith(".")) {
                        et_tixianMoney.setText("");
                        return;
                    } else if (index > 0) {
                        // Keeps at most two decimals by removing the third decimal digit, e.g.
                        // "12.345" has index 2 and 3 decimals, so delete(5, 6) leaves "12.34".
                        if (s.length() - index - 1 > 2) {
                            editable.delete(index + 3, index + 4);
                        }
                    }

                    // Fee is amount times rate over 100, e.g. 100 at rate 2 gives 2.00.
                    float fuwufei = Float.valueOf(editable.toString()) * Float.valueOf(fuwufeilv) / 100;
                    tv_fuwufei.setText("¥" + df.format(fuwufei));

                    //满足最低提现额时
                    if (Float.valueOf(editable.toString()) >= tixianLower) {
                        rl_realMoney.setVisibility(View.VISIBLE);
                        float realMoney = Float.valueOf(editable.toString()) - fuwufei;
                        tv_realMoney.setText("¥" + df.format(realMoney));
                    } else {
                        rl_realMoney.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_select) {

        } else if (v.getId() == R.id.tv_addYinhang) {
            // Request code 1 is matched in onActivityResult to receive the chosen bank.
            Intent intent = new Intent(activity, StoreIncomeAddBankActivity.class);
            intent.putExtra("storeId", storeId);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.tv_save) {
            // Submission requires a non-empty amount that is at least the minimum; only then is
            // commitMsg called.
            if (et_tixianMoney.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入提现金额");
                return;
            }

            if (Float.valueOf(et_tixianMoney.getText().toString()) < tixianLower) {
                ToastTools.showShort(activity, "没达到最低提现金额");
                return;
            }
            commitMsg();
        }
    }

    /*-------------------------------
      提交提现申请
     ---------------------------------*/
    private void commitMsg() {

        // Posts the typed amount as text together with bankId and type as they stand at the moment
        // of submission.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("openid", Constant.openid);
        params.addBodyParameter("bank_id", bankId);
        params.addBodyParameter("withdrawal_type", type);
        params.addBodyParameter("amount", et_tixianMoney.getText().toString());
        params.addBodyParameter("to", "platform");

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.SQTX_COMMIT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Logs.e(TAG, "提交提现申请Json：" + response.result);

                JsonParser parser = new JsonParser();
                JsonObject json = parser.parse(response.result).getAsJsonObject();

                // On err_code "0" the screen closes, but only when the response also carries
                // err_msg to show.
                if (json.get("err_code").getAsString().equals("0")) {
                    if (json.has("err_msg")) {
                        JsonElement errMsg = json.get("err_msg");
                        ToastTools.showShort(activity, errMsg.getAsString());
                        finish();
                    }
                } else {
                    if (json.has("err_msg")) {
                        JsonElement errMsg = json.get("err_msg");
                        ToastTools.showShort(activity, errMsg.getAsString());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a successful return from the add-bank screen; "bank" is the display name,
        // while "bankid" and "type" replace what commitMsg will send.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String str = data.getExtras().getString("bank");
            bankId = data.getExtras().getString("bankid");
            type = data.getExtras().getString("type");
            tv_selectValue.setText(str);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_tixian;
    }
}
