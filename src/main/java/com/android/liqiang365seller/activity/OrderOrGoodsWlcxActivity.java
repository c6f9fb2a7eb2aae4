/*
 * Fetches the entries for one express number and shows them as a timeline list. initData reads the
 * TYPE and EXPRESS_NO extras, then getWlcxMsg posts them with the current store id. The reply
 * handler does one of four things: fills the ListView through setData, opens MainActivity,
 * switches the shared store id and re-sends, or shows the server message. The back control in the
 * title bar closes the screen.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.OrderOrGoodsWlcxTimeLineAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.OrderDetailsWlcxVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

//物流查询页
public class OrderOrGoodsWlcxActivity extends BABaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_order_or_goods_wlcx_list)
    ListView activityOrderOrGoodsWlcxList;
    private OrderOrGoodsWlcxTimeLineAdapter timelineAdapter;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    private OrderDetailsWlcxVo orderDetailsWlcxVo;
    /**
     * initData replaces these with the intent extras, which are null when an extra is absent.
     */
    private String type = "";
    private String express_no = "";

    @Override
    protected void initGui() {
        webviewTitleText.setText(getResString(R.string.title_wlcx));
    }

    @Override
    protected void initData() {
        // Must run before getWlcxMsg, because the request body reads these two fields.
        type = getIntent().getStringExtra("TYPE");
        express_no = getIntent().getStringExtra("EXPRESS_NO");
        getWlcxMsg();
    }

    @Override
    protected void initAction() {
        findViewById(R.id.webview_title_leftLin).setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_or_goods_wlcx;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_title_leftLin:
                finish();
                break;

        }
    }


    /**
     * Builds the POST body from Constant.StoreId and the two extras, and routes the JSON reply by
     * its err_code string.
     */
    public void getWlcxMsg() {
        RequestParams rp = APPRestClient.getRequestParams();
        rp.addBodyParameter("store_id", Constant.StoreId);
        rp.addBodyParameter("type", type);
        rp.addBodyParameter("express_no", express_no);
        Log.e("物流详情",">>>type: "+type+">>>express_no:"+express_no);
        HttpUtils httpUtils = new APPRestClient().getHttpClient();

        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getOrderDetailsWLCX(),
                rp,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        // The dialog opened here is hidden in both onSuccess and onFailure.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Hidden before parsing, so every early return below still clears the
                        // dialog.
                        hideProgressDialog();
                        String orderInfo = responseInfo.result;
                        Log.e("物流详情", "onSuccess: " + orderInfo);
                        JsonParser jsonParser=new JsonParser();// 创建JsonParser
                        JsonObject jsonObject;
                        try {
                            jsonObject=jsonParser.parse( orderInfo ).getAsJsonObject();// 创建JsonObject 对象
                        } catch (JsonParseException | IllegalStateException e) {
                            return;
                        }
                        // A reply without err_code is ignored.
                        if (jsonObject.has("err_code")){
                            String  err_code= jsonObject.get("err_code").getAsString();
                            if (err_code.equals("0")){
                                ResultManager rm = new ResultManager();
                                // The raw result is parsed again by ResultManager to build the
                                // entity list, and only its first element is shown.
                                List<OrderDetailsWlcxVo> orderDetailsWlcxVoList = rm.resolveEntity(OrderDetailsWlcxVo.class, responseInfo.result, "物流查询");
                                if (orderDetailsWlcxVoList != null && orderDetailsWlcxVoList.get(0) != null) {
                                    orderDetailsWlcxVo = orderDetailsWlcxVoList.get(0);
                                    setData(orderDetailsWlcxVo);
                                }
                            }else if (err_code.equals("30001")){
                                // For 30001 err_msg carries a value rather than text: a shop id
                                // when err_dom is "2", a new store id when it is "1". Any other
                                // err_dom does nothing.
                                String err_dom = jsonObject.get("err_dom").getAsString();
                                if(err_dom.equals("2")) {
                                    Intent intent=new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                }else if (err_dom.equals("1")){
                                    // Overwrites the shared store id for every later request, then
                                    // re-sends this one with it.
                                    Constant.StoreId=jsonObject.get("err_msg").getAsString();
                                    getWlcxMsg();
                                }
                            }else {
                                // Any other err_code shows err_msg as a short toast.
                                ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                        // Network failures show the library's message text.
                        ToastTools.showShort(activity, msg);
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }
                });
    }

    /**
     * Each call builds a new adapter from the entity's data list and replaces the previous one. A
     * zero divider height lets the timeline rows join.
     */
    private void setData(OrderDetailsWlcxVo orderDetailsWlcxVo) {
        activityOrderOrGoodsWlcxList.setDividerHeight(0);
        /********** 设置物流时间节点适配器 *********/
        timelineAdapter = new OrderOrGoodsWlcxTimeLineAdapter(this,orderDetailsWlcxVo.getData());
        activityOrderOrGoodsWlcxList.setAdapter(timelineAdapter);
    }
}
