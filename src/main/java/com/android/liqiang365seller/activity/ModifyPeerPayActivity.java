/*
 * Lets the user create or edit one help-request text for paying on someone's behalf; the TYPE
 * extra picks the mode, with "1" editing a PeerPayVo passed as "peerPay" and "0" starting a new
 * one. initData and initAction use the views that initGui binds, so initGui must run before them.
 * Save and delete both POST to the PEERPAY endpoint with an action field and show a progress
 * dialog while the request runs. The screen closes when the server replies with err_code "0" and
 * an err_msg, which is toasted.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.peerpay.PeerPayVo;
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
 * 编辑找人代付
 *
 */
public class ModifyPeerPayActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "ModifyPeerPayActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private EditText et_content;
    private TextView modify_save;
    private TextView modify_delete;
    /**
     * Set only in edit mode ("1"); delete and modifyMessage read its agent_id as the record id.
     */
    private PeerPayVo peerPayVo;
    /**
     * Holds the TYPE extra; compared against "1" and "0" both here and again when saving.
     */
    private String type;

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        et_content = (EditText) findViewById(R.id.et_content);
        modify_save = (TextView) findViewById(R.id.modify_save);
        modify_delete = (TextView) findViewById(R.id.modify_delete);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_modify_peerpay;
    }

    @Override
    protected void initData() {
        // If TYPE is absent or any other value, neither branch runs, so the delete button keeps
        // its layout visibility and peerPayVo stays null.
        type = getIntent().getStringExtra("TYPE");
        if ("1".equals(type)) {
            // 修改
            peerPayVo = (PeerPayVo) getIntent().getSerializableExtra("peerPay");
            modify_delete.setVisibility(View.VISIBLE);
            et_content.setText(peerPayVo.getContent());
        } else if ("0".equals(type)) {
            // 新增
            modify_delete.setVisibility(View.GONE);
        }
        title_second_title.setText("求助");
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        modify_save.setOnClickListener(this);
        modify_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();

        } else if (v.getId() == R.id.modify_save) {
            // Only an empty field is rejected; whitespace passes, e.g. " " has length 1 and is
            // sent.
            if (et_content.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入求助内容");
                return;
            }
            modifyMessage();
        } else if (v.getId() == R.id.modify_delete) {
            delete();
        }
    }

    /**
     * 删除
     */
    private void delete() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "del");
        // The record is identified by agent_id, so this needs peerPayVo, which exists only when
        // TYPE was "1".
        params.addBodyParameter("id", peerPayVo.getAgent_id());
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PEERPAY(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "删除Json" + responseInfo.result);
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // The toast and finish need both err_code "0" and an err_msg; any other
                        // reply just hides the dialog and leaves the screen open without a
                        // message.
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                            if (jsonObject.has("err_msg")) {
                                JsonElement jsonElement = jsonObject.get("err_msg");
                                ToastTools.showShort(activity, jsonElement.getAsString());
                                finish();
                            }
                        }
                        // Runs on every success path, including after finish() has been called.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A network failure only hides the dialog, leaving the typed text in place
                        // for another try.
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 保存或修改信息
     */
    private void modifyMessage() {
        RequestParams params = APPRestClient.getRequestParams();
        // Both modes send action "set"; edit mode differs only by also sending the existing
        // record's id.
        if ("1".equals(type)) {
            params.addBodyParameter("action", "set");
            params.addBodyParameter("id", peerPayVo.getAgent_id());
        } else if ("0".equals(type)) {
            params.addBodyParameter("action", "set");
        }
        // Sent exactly as typed, without trimming.
        params.addBodyParameter("content", et_content.getText().toString());
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PEERPAY(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "编辑找人代付Json" + responseInfo.result);
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // Same reply handling as delete: close only on err_code "0" with an
                        // err_msg present.
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                            if (jsonObject.has("err_msg")) {
                                JsonElement jsonElement = jsonObject.get("err_msg");
                                ToastTools.showShort(activity, jsonElement.getAsString());
                                finish();
                            }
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
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
