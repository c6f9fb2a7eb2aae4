/*
 * Loads one buyer's return request for a single order product and shows its status, reason, proof
 * images, returned goods, refund, address and progress, then lets the seller agree or refuse while
 * it is pending. getReturnDetail posts order_no and pigcms_id and hands the first parsed entity to
 * showDetail, which fills the views and stores return_id. The agree and refuse buttons open a
 * dialog whose confirmation calls saveReturn with that stored return_id. A reply with err_code "0"
 * triggers getReturnDetail again, so the new status replaces the old and the action row hides once
 * the return is no longer pending.
 */
package com.android.liqiang365seller.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ReturnDetailImageGirdViewAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.returndetail.ApplyInfo;
import com.android.liqiang365seller.entity.returndetail.RelationReturnList;
import com.android.liqiang365seller.entity.returndetail.ReturnData;
import com.android.liqiang365seller.entity.returndetail.ReturnDetailMsgVo;
import com.android.liqiang365seller.entity.returndetail.ReturnList;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertRefuseDialog;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 退货详情：买家对一个订单商品的退货申请（状态、类型、原因、说明、凭证图片、退货商品、退款金额、
 * 退货进度），待处理时商家可同意或拒绝（拒绝需填写理由）。
 * Extras: order_no, pigcms_id (the order product's id).
 */
public class ReturnDetailActivity extends BABaseActivity implements View.OnClickListener {

    /**
     * Tag for the logged raw JSON of both requests.
     */
    private static final String TAG = "ReturnDetailActivity";
    /** return_data.status of a return waiting for the seller's decision. */
    private static final String STATUS_APPLY = "1";

    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private TextView tv_orderNo;// 订单编号
    private TextView tv_status;// 退货状态
    private TextView tv_returnType;// 退货类型
    private TextView tv_returnReason;// 退货原因
    private TextView tv_returnContent;// 退货说明
    private TextView tv_phone;// 联系电话
    private TextView tv_date;// 申请时间
    private GridView gv_image;// 凭证图片
    private LinearLayout ll_returnProduct;// 退货商品
    private TextView tv_returnMoney;// 退款金额
    private TextView tv_returnAddress;// 退货地址
    private TextView tv_storeContent;// 商家说明
    private LinearLayout ll_returnLog;// 退货进度
    private LinearLayout ll_returnAction;// 同意/拒绝
    private TextView tv_agree;
    private TextView tv_refuse;

    /**
     * Bound to the images list below; showDetail clears and refills that same list and then
     * notifies this adapter, so the list must not be reassigned.
     */
    private ReturnDetailImageGirdViewAdapter rAdapter;
    private List<String> images = new ArrayList<>();
    private String order_no;
    private String pigcms_id;
    /**
     * Stays null until a loaded return_data supplies it; saveReturn sends whatever value was
     * stored by the most recent showDetail.
     */
    private String return_id;// 退货单ID，处理退货时提交

    @Override
    protected int getContentLayout() {
        return R.layout.activity_return_detail;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_returnType = (TextView) findViewById(R.id.tv_returnType);
        tv_returnReason = (TextView) findViewById(R.id.tv_returnReason);
        tv_returnContent = (TextView) findViewById(R.id.tv_returnContent);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_date = (TextView) findViewById(R.id.tv_date);
        gv_image = (GridView) findViewById(R.id.gv_image);
        ll_returnProduct = (LinearLayout) findViewById(R.id.ll_returnProduct);
        tv_returnMoney = (TextView) findViewById(R.id.tv_returnMoney);
        tv_returnAddress = (TextView) findViewById(R.id.tv_returnAddress);
        tv_storeContent = (TextView) findViewById(R.id.tv_storeContent);
        ll_returnLog = (LinearLayout) findViewById(R.id.ll_returnLog);
        ll_returnAction = (LinearLayout) findViewById(R.id.ll_returnAction);
        tv_agree = (TextView) findViewById(R.id.tv_agree);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);

        // The grid starts empty and only gets pictures after the detail request succeeds.
        rAdapter = new ReturnDetailImageGirdViewAdapter(this, images);
        gv_image.setAdapter(rAdapter);
        // Hidden from the start so agree or refuse cannot be tapped before showDetail has set
        // return_id and confirmed the pending status.
        ll_returnAction.setVisibility(View.GONE);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title_second_title.setText("退货详情");
        order_no = getIntent().getStringExtra("order_no");
        pigcms_id = getIntent().getStringExtra("pigcms_id");
        tv_orderNo.setText(order_no);
        // Also called again from saveReturn after a successful decision, which refreshes every
        // section in place.
        getReturnDetail();
    }

    /**
     * 查看退货详情
     */
    private void getReturnDetail() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", order_no);
        params.addBodyParameter("pigcms_id", pigcms_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_RETURN_NEW(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        hideProgressDialog();
                        Logs.e(TAG, "退货详情Json：" + responseInfo.result);
                        // A null or empty result, or a null first element, shows nothing, and the
                        // views keep whatever they displayed before.
                        List<ReturnDetailMsgVo> list = new ResultManager<ReturnDetailMsgVo>()
                                .resolveEntity(ReturnDetailMsgVo.class, responseInfo.result, "退货详情");
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            showDetail(list.get(0));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        // The failure text passed in by the HTTP callback is shown as is.
                        ToastTools.showShort(activity, s);
                    }
                });
    }

    /**
     * Each section is guarded on its own: a missing return_data, return_list, apply_info or
     * relation_return_list leaves that part of the screen as it was while the rest still updates.
     */
    private void showDetail(ReturnDetailMsgVo detail) {
        ReturnData data = detail.getReturn_data();
        if (data != null) {
            // Kept for saveReturn, which needs it to identify the return being decided.
            return_id = data.getId();
            tv_status.setText(textOf(data.getStatus_txt()));
            tv_returnType.setText(textOf(data.getType_txt()));
            tv_returnReason.setText(textOf(data.getReason()));
            tv_returnContent.setText(textOf(data.getContent()));
            tv_phone.setText(textOf(data.getPhone()));
            tv_date.setText(formatTime(data.getDateline()));
            // Cleared first so a reload after a decision does not append the same pictures a
            // second time.
            images.clear();
            if (data.getImages() != null) {
                images.addAll(data.getImages());
            }
            rAdapter.notifyDataSetChanged();
            // 只有待处理的退货可以同意或拒绝
            ll_returnAction.setVisibility(STATUS_APPLY.equals(data.getStatus()) ? View.VISIBLE : View.GONE);
        }

        // Emptied before refilling so a reload does not stack duplicate product rows.
        ll_returnProduct.removeAllViews();
        if (detail.getReturn_list() != null) {
            for (ReturnList pro : detail.getReturn_list()) {
                // Inflated with attachToRoot false so the row gets the container's layout params
                // but is added explicitly below.
                View item = LayoutInflater.from(this).inflate(R.layout.item_return_product, ll_returnProduct, false);
                ImageView iv = (ImageView) item.findViewById(R.id.iv_orderProductImg);
                Glide.with(this).load(pro.getImage())
                        .placeholder(R.drawable.customer_noresult)
                        .error(R.drawable.customer_noresult)
                        .dontAnimate()
                        .into(iv);
                ((TextView) item.findViewById(R.id.tv_orderProductName)).setText(textOf(pro.getName()));
                ((TextView) item.findViewById(R.id.tv_orderProductSkustr)).setText(textOf(pro.getSku_str()));
                ((TextView) item.findViewById(R.id.tv_orderProductPrice)).setText("单价：" + textOf(pro.getPro_price()) + "元");
                ((TextView) item.findViewById(R.id.tv_orderProductNum)).setText("x" + textOf(pro.getPro_num()));
                ll_returnProduct.addView(item);
            }
        }

        ApplyInfo apply = detail.getApply_info();
        if (apply != null) {
            // With total "30", product "25" and postage "5" this shows "30元（商品：25元，运费：5元）".
            tv_returnMoney.setText(textOf(apply.getTotal_money()) + "元（商品：" + textOf(apply.getProduct_money())
                    + "元，运费：" + textOf(apply.getPostage_money()) + "元）");
            // The four address parts are joined with no separator, and any null part simply drops
            // out.
            tv_returnAddress.setText(textOf(apply.getProvince_txt()) + textOf(apply.getCity_txt())
                    + textOf(apply.getArea_txt()) + textOf(apply.getAddress_txt()));
            tv_storeContent.setText(textOf(apply.getStore_content()));
        }

        // Progress rows are built in code rather than inflated; each reads the formatted time, two
        // spaces, then the status text, with 8 px vertical padding.
        ll_returnLog.removeAllViews();
        if (detail.getRelation_return_list() != null) {
            for (RelationReturnList log : detail.getRelation_return_list()) {
                TextView tv = new TextView(this);
                tv.setText(formatTime(log.getDateline()) + "  " + textOf(log.getStatus_txt()));
                tv.setPadding(0, 8, 0, 8);
                ll_returnLog.addView(tv);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_agree) {
            // Only Ok sends the decision; Cancel just closes the dialog.
            final MyDialog dialog = new MyDialog(activity, R.style.MyDialog);
            dialog.setTextTitle("温馨提示");
            dialog.setTextContent("您确定同意买家的退货申请吗？");
            dialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    dialog.dismiss();
                    // Agreeing sends an empty store_content, since no reason is asked for.
                    saveReturn("agree", "");
                }

                @Override
                public void Cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (id == R.id.tv_refuse) {
            final AlertRefuseDialog dialog = new AlertRefuseDialog(activity, R.style.MyDialog);
            dialog.setOnResultListener(new AlertRefuseDialog.OnResultListener() {
                @Override
                public void sure(String et_content) {
                    // A blank or whitespace-only reason is rejected with a toast and the dialog
                    // stays open for editing.
                    if (TextUtils.isEmpty(et_content.trim())) {
                        ToastTools.showShort(activity, "请填写拒绝理由");
                        return;
                    }
                    dialog.dismiss();
                    // The trimmed reason is sent, so leading and trailing spaces never reach the
                    // server.
                    saveReturn("refuse", et_content.trim());
                }

                @Override
                public void Cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 处理退货：type 为 agree（同意）或 refuse（拒绝，store_content 为拒绝理由）
     */
    private void saveReturn(String type, String store_content) {
        // Sends the decision together with order_no and pigcms_id from the intent and return_id
        // from the last loaded detail.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("return_id", return_id);
        params.addBodyParameter("order_no", order_no);
        params.addBodyParameter("pigcms_id", pigcms_id);
        params.addBodyParameter("type", type);
        params.addBodyParameter("store_content", store_content);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_RETURN_SAVE(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        hideProgressDialog();
                        Logs.e(TAG, "处理退货Json：" + responseInfo.result);
                        try {
                            // Any exception here, from text that is not JSON, JSON that is not an
                            // object, or a non-primitive err_code, lands in the catch and shows
                            // "操作失败".
                            JsonObject j = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            // A null or non-primitive err_msg is treated as empty, so the default
                            // toast text is used.
                            String msg = j.has("err_msg") && j.get("err_msg").isJsonPrimitive()
                                    ? j.get("err_msg").getAsString() : "";
                            // Success requires err_code to read as "0"; both {"err_code":0} and
                            // {"err_code":"0"} pass, and with err_msg "ok" the toast is "ok"
                            // before the reload.
                            if (j.has("err_code") && "0".equals(j.get("err_code").getAsString())) {
                                ToastTools.showShort(activity, TextUtils.isEmpty(msg) ? "操作成功" : msg);
                                // 重新加载，显示新的状态
                                getReturnDetail();
                            } else {
                                ToastTools.showShort(activity, TextUtils.isEmpty(msg) ? "操作失败" : msg);
                            }
                        } catch (Exception e) {
                            ToastTools.showShort(activity, "操作失败");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        ToastTools.showShort(activity, s);
                    }
                });
    }

    /**
     * Turns null into an empty string so texts and concatenations never show the word "null".
     */
    private static String textOf(String s) {
        return s == null ? "" : s;
    }

    /**
     * Unix seconds → "yyyy-MM-dd HH:mm:ss"; anything else is shown as it is.
     */
    private static String formatTime(String dateline) {
        // Null or empty input yields an empty string instead of reaching the parser.
        if (TextUtils.isEmpty(dateline)) {
            return "";
        }
        try {
            // The value is trimmed and read as seconds, then multiplied by 1000 for Date's
            // milliseconds; " 1500 " becomes 1500000 ms, formatted in the device's default time
            // zone. Text that is not a whole number, such as "abc", falls to the catch and is
            // returned unchanged.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(dateline.trim()) * 1000));
        } catch (NumberFormatException e) {
            return dateline;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
