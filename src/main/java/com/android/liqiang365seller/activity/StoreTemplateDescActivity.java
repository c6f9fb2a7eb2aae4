/*
 * Shows one store template passed in as the "offical" extra, with its name as the title and its
 * cover image, and lets the user apply it. useSet posts the template's page_id to the
 * template-setting endpoint and, when the response reports err_code "0" with a message, shows it
 * and finishes, which returns to the list screen that reloads on restart.
 */
package com.android.liqiang365seller.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.storetemplate.OfficalListVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 店铺装修介绍
 */
public class StoreTemplateDescActivity extends BABaseActivity implements View.OnClickListener {

    private TextView title_second_back, title_second_title, tv_use;
    private OfficalListVo officalListVo;
    private ImageView iv_image;

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_use = (TextView) findViewById(R.id.tv_use);
    }

    @Override
    protected void initData() {
        // Requires the "offical" extra set by the template list screen; the title and image are
        // taken from it.
        officalListVo = (OfficalListVo) getIntent().getSerializableExtra("offical");
        title_second_title.setText(officalListVo.getPage_name());
        // The same drawable is used while loading and on failure; dontAnimate skips the fade-in.
        Glide.with(this)
                .load(officalListVo.getCover_img())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(iv_image);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_use.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_use:
                useSet();
                break;
        }
    }

    /*
   启用模板
    */
    private void useSet() {

        RequestParams params = APPRestClient.getRequestParams();
        // Only the template's page_id is sent; the store is not named here.
        params.addBodyParameter("page_id", officalListVo.getPage_id());

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_TEMPLATE_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Log.e("启用模板", response.result);

                JsonParser parser = new JsonParser();
                JsonObject json = parser.parse(response.result).getAsJsonObject();

                // Closing the screen depends on both err_code "0" and the presence of err_msg;
                // other codes only show the message if one is present.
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
                // A network failure only hides the dialog, so the user sees no message.
                hideProgressDialog();
            }
        });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_storetemplate_flower;
    }
}
