/*
 * Builds a refund request for one offline order. initData sets up an empty product list backed by
 * an adapter, then sends a GET for the order's refundable products. The reply fills that list in
 * place and shows the money and points caps as input hints. handlerCarNum changes a product's
 * quantity and redraws the list, and a text watcher limits the money field to two decimal places.
 * The confirm button posts the typed amounts plus every product's id and current quantity, and the
 * page closes when err_code is "0".
 */
package com.android.liqiang365seller.activity.offline;

import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.adapter.offline.ProductReturnListAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.Return;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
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

public class OfflineReturnActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "OfflineReturnActivity";
    XRecyclerView rv_product;
    EditText et_money;
    EditText et_jifen;
    Button btn_confirm;
    private TextView title_second_back;
    private TextView title_second_title;
    /**
     * This list is refilled with clear/addAll rather than reassigned, so the instance passed to
     * the adapter at construction is the one that changes.
     */
    private List<Return.ProductListBean> product_list;
    private ProductReturnListAdapter adapter;
    /**
     * Replaced in initData by the "ORDERNO" intent extra, which becomes null if that extra is
     * absent.
     */
    String orderNo = "";

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        rv_product = (XRecyclerView) findViewById(R.id.rv_product);
        et_money = (EditText) findViewById(R.id.et_money);
        et_jifen = (EditText) findViewById(R.id.et_jifen);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product.setLayoutManager(linearLayoutManager);
        rv_product.setRefreshProgressStyle(22);
        rv_product.setLaodingMoreProgressStyle(7);
        rv_product.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-to-refresh is off, so the product list is loaded only once, from initData.
        rv_product.setPullRefreshEnabled(false);
    }

    @Override
    protected void initData() {
        title_second_title.setText("退款列表");
        //订单号
        orderNo = getIntent().getStringExtra("ORDERNO");

        product_list = new ArrayList<>();

        // The adapter is attached before the request starts, so the list view already has an
        // adapter while data loads.
        adapter = new ProductReturnListAdapter(activity, product_list);
        rv_product.setAdapter(adapter);

        getReturnListMsg(orderNo);
    }

    private void getReturnListMsg(String orderNo) {
        // Every value, including the ticket and ids from Constant, goes in the query string of a
        // GET.
        RequestParams params = APPRestClient.getRequestParams();
        params.addQueryStringParameter("order_no", orderNo);
        params.addQueryStringParameter("ticket", Constant.ticket);
        params.addQueryStringParameter("union_id", Constant.pigcms_unionid);
        params.addQueryStringParameter("physical_id", Constant.physical_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.OFFLINE_RETURN(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.LogShitou(TAG, responseInfo.result);
                        ResultManager<Return> resultResolve = new ResultManager<>();
                        // resolveEntity returns a list, but only its first entry is used, both for
                        // products and for the caps.
                        List<Return> result = resultResolve.resolveEntity(Return.class, responseInfo.result, "退款信息列表");
                        if (result != null && result.get(0) != null) {
                            // Products are replaced only when the reply holds at least one. An
                            // empty list in the reply leaves the current rows (initially none).
                            if (result.get(0).getProduct_list() != null && result.get(0).getProduct_list().size() > 0) {
                                product_list.clear();
                                product_list.addAll(result.get(0).getProduct_list());
                                adapter.notifyDataSetChanged();
                            }
                            //总金额
                            et_money.setHint("本单上限 ¥" + result.get(0).getMax_money());
                            //总积分
                            et_jifen.setHint("本单上限 " + result.get(0).getMax_points());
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
        btn_confirm.setOnClickListener(this);
        rv_product.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //模拟下拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                //模拟上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
            }
        });
        //设置接收输入数字类型
        et_jifen.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The points field accepts whole numbers only, while the money field also allows a decimal
        // point.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Examples of what each check does. Typing ".5" clears the field. "00" resets to
                // "0". "12.345" drops the third decimal and leaves "12.34". setText and delete
                // re-run this watcher; the new text then passes every check, so the recursion
                // stops. "05" is not caught by any check.
                if (!"".equals(s.toString())) {
                    String teplate = s.toString();
                    //验证输入金额的小数位数是否合法
                    int posDot = teplate.indexOf(".");
                    if (teplate.startsWith(".")) {
                        et_money.setText("");
                        return;
                    }
                    if (teplate.startsWith("00")) {
                        et_money.setText("0");
                        return;
                    }
                    if (posDot > 0) {
                        // The digits after the point are length - posDot - 1. For "12.345", posDot
                        // is 2 and the length is 6, giving 3. Deleting index 5 removes the third
                        // decimal. A pasted "12.3456" is cut one character per re-run until it
                        // reaches "12.34".
                        if (teplate.length() - posDot - 1 > 2) {
                            //按照输入顺序，因为是我们限制.后面是两位，所以删除时从下标加1位：从0开始的
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
    }

    /**
     * buyType 0 subtracts num and 1 adds it; any other value leaves the quantity unchanged. The
     * whole list is redrawn afterwards rather than just one row.
     */
    public void handlerCarNum(int buyType, Return.ProductListBean ptbean, int num, int i) {
        //减
        if (buyType == 0) {
            ptbean.setNum(ptbean.getNum() - num);
        } else if (buyType == 1) {
            //加
            ptbean.setNum(ptbean.getNum() + num);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            // The title-bar back button uses the same path as the system back key.
            onBackPressed();
        } else if (v.getId() == R.id.btn_confirm) {
            //确认退款
            returnOrder();
        }
    }

    private void returnOrder() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("ticket", Constant.ticket);
        params.addBodyParameter("union_id", Constant.pigcms_unionid);
        params.addBodyParameter("physical_id", Constant.physical_id);
        // Both field texts are sent exactly as typed, so an empty field is posted as an empty
        // string.
        params.addBodyParameter("return_money", et_money.getText().toString());
        params.addBodyParameter("return_point", et_jifen.getText().toString());
        if (product_list != null && product_list.size() > 0) {
            for (int i = 0; i < product_list.size(); i++) {
                // Each product adds one repeated order_product_id[] entry and one quantity entry
                // keyed by its id. For a product with id "7" and num 2, this sends
                // order_product_id[]=7 and order_product_num[7]=2. Products with quantity 0 are
                // included too.
                params.addBodyParameter("order_product_id[]", product_list.get(i).getProduct_id());
                params.addBodyParameter("order_product_num[" + product_list.get(i).getProduct_id() + "]", String.valueOf(product_list.get(i).getNum()));
            }
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.OFFLINE_RETURN_SAVE(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.LogShitou(TAG, responseInfo.result);
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // If the reply has no err_code, nothing is shown and the page stays open.
                        // Code "0" toasts any err_msg and closes the page. Any other code toasts
                        // err_msg and keeps the form open for another try.
                        if (jsonObject.has("err_code")) {
                            if (jsonObject.get("err_code").getAsString().equals("0")) {
                                if (jsonObject.has("err_msg")) {
                                    JsonElement err_msg = jsonObject.get("err_msg");
                                    ToastTools.showShort(activity, err_msg.getAsString());
                                }
                                finish();
                            } else {
                                if (jsonObject.has("err_msg")) {
                                    JsonElement err_msg = jsonObject.get("err_msg");
                                    ToastTools.showShort(activity, err_msg.getAsString());
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                        ToastTools.showShort(activity, "退款失败，请重试");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.offline_activity_return;
    }
}
