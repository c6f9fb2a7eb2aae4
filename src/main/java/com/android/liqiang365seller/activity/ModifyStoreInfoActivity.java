/*
 * Edits one store attribute in a single text field, chosen by the TITLE intent extra, which is
 * both shown as the screen title and matched against five fixed titles. Each title maps to an
 * extra holding the current value that prefills modify_ed (storename, storeintro, storelinkman,
 * storetel, storeqq) and to the action and parameter name sent on save (name, intro, linkman, tel,
 * qq). Save posts the text to the STORE_MANAGER_INFO endpoint; on err_code "0" it hands the text
 * back with RESULT_OK and closes, otherwise it toasts the server message and stays open. initData
 * and saveMessage each branch on the same TITLE extra, so a new field needs a branch in both.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 修改店铺信息
 *
 */
public class ModifyStoreInfoActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "ShopInformationActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private EditText modify_ed;
    private TextView modify_save;
    /**
     * Hidden for all five titles; for any other title its visibility comes from the layout.
     */
    private LinearLayout modify_ed_changePassWord;

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        modify_ed = (EditText) findViewById(R.id.modify_ed);
        modify_save = (TextView) findViewById(R.id.modify_save);
        modify_ed_changePassWord = (LinearLayout) findViewById(R.id.modify_ed_changePassWord);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_modify_storeinfo;
    }

    @Override
    protected void initData() {
        // Shown as given, then matched exactly; a title outside the five leaves the editor empty
        // and both views at their layout defaults.
        title_second_title.setText(getIntent().getStringExtra("TITLE"));
        if ("店铺名称".equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.VISIBLE);
            modify_ed_changePassWord.setVisibility(View.GONE);
            modify_ed.setText(getIntent().getStringExtra("storename"));
            // Every branch sets the same save label, so only the prefill extra differs between
            // them.
            modify_save.setText(getResources().getString(R.string.modify_baocun));
        } else if ("店铺简介".equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.VISIBLE);
            modify_ed_changePassWord.setVisibility(View.GONE);
            modify_ed.setText(getIntent().getStringExtra("storeintro"));
            modify_save.setText(getResources().getString(R.string.modify_baocun));
        } else if ("联系人".equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.VISIBLE);
            modify_ed_changePassWord.setVisibility(View.GONE);
            modify_ed.setText(getIntent().getStringExtra("storelinkman"));
            modify_save.setText(getResources().getString(R.string.modify_baocun));
        } else if ("手机号".equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.VISIBLE);
            modify_ed_changePassWord.setVisibility(View.GONE);
            modify_ed.setText(getIntent().getStringExtra("storetel"));
            modify_save.setText(getResources().getString(R.string.modify_baocun));
        } else if ("联系QQ".equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.VISIBLE);
            modify_ed_changePassWord.setVisibility(View.GONE);
            modify_ed.setText(getIntent().getStringExtra("storeqq"));
            modify_save.setText(getResources().getString(R.string.modify_baocun));
        }
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        modify_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.modify_save) {
            saveMessage();
        }
    }

    /**
     * 保存信息
     */
    private void saveMessage() {
        // Logs the title that decides which branch below supplies the action.
        Logs.e(TAG, "标题：" + getIntent().getStringExtra("TITLE"));
        RequestParams params = APPRestClient.getRequestParams();
        // Exact string match; if no title matches, the request still goes out with only the base
        // parameters from getRequestParams.
        if ("店铺名称".equals(getIntent().getStringExtra("TITLE"))) {
            params.addBodyParameter("action", "name");
            params.addBodyParameter("name", modify_ed.getText().toString());
        } else if ("店铺简介".equals(getIntent().getStringExtra("TITLE"))) {
            params.addBodyParameter("action", "intro");
            params.addBodyParameter("intro", modify_ed.getText().toString());
        } else if ("联系人".equals(getIntent().getStringExtra("TITLE"))) {
            params.addBodyParameter("action", "linkman");
            params.addBodyParameter("linkman", modify_ed.getText().toString());
        } else if ("手机号".equals(getIntent().getStringExtra("TITLE"))) {
            params.addBodyParameter("action", "tel");
            params.addBodyParameter("tel", modify_ed.getText().toString());
        } else if ("联系QQ".equals(getIntent().getStringExtra("TITLE"))) {
            params.addBodyParameter("action", "qq");
            params.addBodyParameter("qq", modify_ed.getText().toString());
        }
        APPRestClient restClient = new APPRestClient();
        // The text is sent even when empty; there is no length check before this request.
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MANAGER_INFO(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "保存店铺信息Json:" + responseInfo.result);
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // A reply without err_code only hides the dialog, showing nothing and
                        // keeping the screen open.
                        if (jsonObject.has("err_code")) {
                            if (jsonObject.get("err_code").getAsString().equals("0")) {
                                if (jsonObject.has("err_msg")) {
                                    JsonElement jsonElement = jsonObject.get("err_msg");
                                    ToastTools.showShort(activity, jsonElement.getAsString());
                                }
                                // Whichever of the five fields was edited, the new text goes back
                                // under the "intro" key, so the caller reads it from there.
                                Intent intent = new Intent();
                                intent.putExtra("intro", modify_ed.getText().toString());
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                if (jsonObject.has("err_msg")) {
                                    JsonElement jsonElement = jsonObject.get("err_msg");
                                    ToastTools.showShort(activity, jsonElement.getAsString());
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                        // Shows the failure message passed to the callback, after the dialog is
                        // hidden.
                        ToastTools.showShort(activity, msg);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
