/*
 * Edits a product's image-and-text description as plain text and hands it back to the screen that
 * opened it. initData copies the "info" intent extra into the edit box; saving with an empty box
 * shows a toast, otherwise the text is returned under the same "info" key with RESULT_OK and the
 * screen closes. modifyMessage posts the text as "content" to the PEERPAY endpoint and closes the
 * screen when the reply has err_code "0" and an err_msg.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 商品图文描述页面
 */

public class ProductAddInfoActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "ProductAddInfoActivity";

    //标题栏
    private TextView title_second_back;//返回按钮
    private TextView title_second_title;//标题

    private EditText et_content;  //输入 内容 的 edittext
    /**
     * Null if the caller sent no "info" extra; setText then shows an empty box.
     */
    private String info;        //传入的图文描述

    private TextView modify_save;  //保存按钮


    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_add_info;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        et_content = (EditText) findViewById(R.id.et_content);

        modify_save = (TextView) findViewById(R.id.modify_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText("商品图文描述");

        info = getIntent().getStringExtra("info");
        et_content.setText(info);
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
            // Only zero length is rejected; text made of spaces alone is accepted and returned.
            if (et_content.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入内容");
            } else {
                Intent intent = new Intent();
                // The result uses the same "info" key the text arrived under, so the caller reads
                // it back by that one name.
                intent.putExtra("info", et_content.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void modifyMessage() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("content", et_content.getText().toString());

        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PEERPAY(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "编辑找人代付Json" + responseInfo.result);
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(responseInfo.result);
                JsonObject object = element.getAsJsonObject();
                // Success needs err_code "0" and an err_msg: the message is shown and the screen
                // closes, while any other reply only hides the progress dialog.
                if (object.has("err_code") && object.get("err_code").getAsString().equals("0")) {
                    if (object.has("err_msg")) {
                        JsonElement err_msgElement = object.get("err_msg");
                        ToastTools.showShort(activity, err_msgElement.getAsString());

                        finish();
                    }
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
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
