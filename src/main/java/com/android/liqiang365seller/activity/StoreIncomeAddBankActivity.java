/*
 * Adds a payout bank account. initData fetches the bank list with a GET to SQTX_EDIT and
 * preselects its first entry. The user picks account type 0 or 1 through two check icons and picks
 * a bank from a list dialog. Saving checks that the three text fields are non-empty, then
 * commitMsg posts them with type and bankId to the same endpoint. When the response has err_code
 * "0" and an err_msg, the chosen bank name, id and type go back to the caller via
 * setResult(RESULT_OK) and the screen finishes. bankId is set by getInfo, replaced by a dialog
 * choice and read by commitMsg.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.ShenQingTXAdd;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogForList;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 新增账号
 * 提现
 */
public class StoreIncomeAddBankActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "StoreIncomeAddBankActivity";
    private TextView title_second_back, title_second_title;
    private ImageView iv_checkOne;
    private TextView tv_checkOneTxt;
    private ImageView iv_checkTwo;
    private TextView tv_checkTwoTxt;
    private RelativeLayout rl_select;
    private TextView tv_selectValue;
    private EditText et_kaihu;
    private EditText et_kahao;
    private EditText et_name;
    private TextView tv_save;
    private String storeId;
    /**
     * Stays "" until getInfo succeeds; if loading fails or finds no banks, commitMsg sends the
     * empty string as bank_id.
     */
    String bankId = "";
    /**
     * Cleared and refilled on each successful load; the dialog builds its names and ids from it in
     * the same order, so a dialog position indexes both.
     */
    private List<ShenQingTXAdd.BankListBean> bank_list;
    /**
     * 0 matches the first check icon and 1 the second; sent as withdrawal_type.
     */
    private int type = 0;//默认对公

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        iv_checkOne = (ImageView) findViewById(R.id.iv_checkOne);
        tv_checkOneTxt = (TextView) findViewById(R.id.tv_checkOneTxt);
        iv_checkTwo = (ImageView) findViewById(R.id.iv_checkTwo);
        tv_checkTwoTxt = (TextView) findViewById(R.id.tv_checkTwoTxt);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        tv_selectValue = (TextView) findViewById(R.id.tv_selectValue);
        et_kaihu = (EditText) findViewById(R.id.et_kaihu);
        et_kahao = (EditText) findViewById(R.id.et_kahao);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText("新增收款账号");
        storeId = getIntent().getStringExtra("storeId");
        bank_list = new ArrayList<>();

        getInfo();//开户行
    }

    private void getInfo() {
        RequestParams params = APPRestClient.getRequestParams();
        // openid goes as a query parameter here, while commitMsg sends it in the POST body.
        params.addQueryStringParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.SQTX_EDIT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "申请提现Json:" + responseInfo.result);
                //解析
                ResultManager<ShenQingTXAdd> rm = new ResultManager<>();
                List<ShenQingTXAdd> list = rm.resolveEntity(ShenQingTXAdd.class,
                        responseInfo.result, "新增收款账号");
                // A null list, a null first entry, or a null or empty bank list counts as no data:
                // a toast is shown and bankId stays "".
                if (list == null || list.get(0) == null || list.get(0).getBank_list() == null || list.get(0).getBank_list().size() <= 0) {
                    ToastTools.showShort(activity, "无数据");
                } else {
                    bank_list.clear();
                    bank_list.addAll(list.get(0).getBank_list());
                    // Preselects the first bank so bankId and the shown name agree even if the
                    // user never opens the dialog.
                    bankId = bank_list.get(0).getBank_id();
                    tv_selectValue.setText(list.get(0).getBank_list().get(0).getName());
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
        iv_checkOne.setOnClickListener(this);
        tv_checkOneTxt.setOnClickListener(this);
        iv_checkTwo.setOnClickListener(this);
        tv_checkTwoTxt.setOnClickListener(this);
        rl_select.setOnClickListener(this);//选择银行
        tv_save.setOnClickListener(this);//保存

        // TYPE_CLASS_NUMBER makes the card number field open a numeric keyboard.
        et_kahao.setInputType(InputType.TYPE_CLASS_NUMBER);//数字键盘
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {//返回
            onBackPressed();
        } else if (v.getId() == R.id.iv_checkOne || v.getId() == R.id.tv_checkOneTxt) {//对公
            type = 0;
            iv_checkOne.setImageResource(R.drawable.icon_checked);
            iv_checkTwo.setImageResource(R.drawable.icon_default);
        } else if (v.getId() == R.id.iv_checkTwo || v.getId() == R.id.tv_checkTwoTxt) {//对私
            type = 1;
            iv_checkOne.setImageResource(R.drawable.icon_default);
            iv_checkTwo.setImageResource(R.drawable.icon_checked);
        } else if (v.getId() == R.id.rl_select) {//选择银行
            final List<String> list = new ArrayList<>();
            // Built in parallel with list, so itemClick's position picks both the name and the
            // matching id.
            final List<String> selectIds = new ArrayList<>();//选择的id
            for (int i = 0; i < bank_list.size(); i++) {
                list.add(bank_list.get(i).getName());
                selectIds.add(bank_list.get(i).getBank_id());
            }
            // A separate copy of the names is handed to the dialog, and itemClick reads the chosen
            // name back from it.
            final List<String> valueList = new ArrayList<>();

            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
            valueList.addAll(list);
            mDialog.setList(activity, valueList);

            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                @Override
                public void close() {
                    mDialog.dismiss();
                }

                @Override
                public void itemClick(int position) {
                    mDialog.dismiss();
                    tv_selectValue.setText(valueList.get(position));
                    bankId = selectIds.get(position);
                    Logs.e(TAG, "name--" + valueList.get(position) + ",id--" + bankId);
                }
            });
            // The enter and exit animation is set on the dialog window before show is called.
            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();
        } else if (v.getId() == R.id.tv_save) {//保存
            // Checks run in field order; the first empty field shows its toast and returns, so
            // commitMsg runs only with all three fields filled. The bank choice itself is not
            // checked.
            if (et_kaihu.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入开户银行");
                return;
            }
            if (et_kahao.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入银行卡卡号");
                return;
            }
            if (et_name.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入开卡人姓名");
                return;
            }

            commitMsg();
        }
    }

    private void commitMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("openid", Constant.openid);
        params.addBodyParameter("withdrawal_type", String.valueOf(type));
        params.addBodyParameter("bank_id", bankId);
        params.addBodyParameter("opening_bank", et_kaihu.getText().toString());
        params.addBodyParameter("bank_card", et_kahao.getText().toString());
        params.addBodyParameter("bank_card_user", et_name.getText().toString());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.SQTX_EDIT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "提交提现申请Json：" + responseInfo.result);

                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                // Success requires err_code "0"; any other code closes the progress dialog without
                // a message and keeps the screen open.
                String err_code = jsonObject.get("err_code").getAsString();
                if (err_code.equals("0")) {//成功添加
                    // Without an err_msg key, nothing is returned to the caller and the screen
                    // stays open even on code "0".
                    if (jsonObject.has("err_msg")) {
                        JsonElement err_msg = jsonObject.get("err_msg");
                        ToastTools.showShort(activity, err_msg.getAsString());
                        //将提交的数据回传
                        Intent intent = new Intent();
                        // The caller receives extras under the keys "bank", "bankid" and "type",
                        // with type as a string.
                        intent.putExtra("bank", tv_selectValue.getText().toString());
                        intent.putExtra("bankid", bankId);
                        intent.putExtra("type", String.valueOf(type));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On a transport failure the dialog is hidden and the library's message is shown
                // as a toast.
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * Calls finish after super.onBackPressed, and the back label's click is routed here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_add_bank;
    }

}
