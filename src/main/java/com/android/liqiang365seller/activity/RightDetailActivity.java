/*
 * Shows the details of one rights claim on an order. initData reads order_no and pigcms_id from
 * the starting intent, shows the order number at once, attaches an image grid to an empty list and
 * calls getRightDetail. That method posts both ids to the order-rights endpoint. From the first
 * parsed entry's right_data it fills the status, nickname, phone, type, content, completion time
 * and platform reply, then appends the image strings to the grid's list. The progress dialog
 * opened in onStart is closed on both success and failure.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ReturnDetailImageGirdViewAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.rightdetail.RightDetailMsgVo;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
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
 * 维权详情
 */
public class RightDetailActivity extends BABaseActivity implements View.OnClickListener {

    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private TextView tv_orderNo; // 订单编号
    private TextView tv_status; // 维权状态
    private TextView tv_rightNickName; // 维权昵称
    private TextView tv_phone; // 维权手机
    private TextView tv_rightType; // 维权类型
    private TextView tv_content; // 维权内容
    private GridView gv_image; // 维权图片
    private TextView tv_date; // 时间
    private TextView tv_platformContent; // 平台给出的处理意见

    private ReturnDetailImageGirdViewAdapter rAdapter;
    /**
     * Read from the order_no extra; it is sent with the request and shown directly, so a missing
     * extra leaves the field blank.
     */
    private String order_no ; // 订单编号
    /**
     * Read from the pigcms_id extra and sent as the claim id.
     */
    private String pigcms_id; // 维权ID
    /**
     * Backing list of the grid adapter; it is filled in place so the adapter sees new items after
     * notifyDataSetChanged.
     */
    private List<String> images; // 图片集合
    private static final String TAG = "RightDetailActivity";

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_rightNickName = (TextView) findViewById(R.id.tv_rightNickName);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_rightType = (TextView) findViewById(R.id.tv_rightType);
        tv_content = (TextView) findViewById(R.id.tv_rightContent);
        gv_image = (GridView) findViewById(R.id.gv_image);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_platformContent = (TextView) findViewById(R.id.tv_platformContent);
    }


    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_rightDetail));

        order_no = getIntent().getStringExtra("order_no");
        pigcms_id = getIntent().getStringExtra("pigcms_id");
        tv_orderNo.setText(order_no);

        images = new ArrayList<>();
        rAdapter = new ReturnDetailImageGirdViewAdapter(this,images);
        gv_image.setAdapter(rAdapter);

        getRightDetail();
    }

    /**
     * 查看维权详情
     */
    private void getRightDetail() {
        // Shared base parameters plus the two ids taken from the intent in initData, which
        // therefore must run before this call.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no",order_no);
        params.addBodyParameter("pigcms_id",pigcms_id);
        APPRestClient httpClient = new APPRestClient();
        httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_RIGHT(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.LogShitou("查看维权JsonResult:" + responseInfo.result);
                        ResultManager<RightDetailMsgVo> resultManager = new ResultManager<>();
                        List<RightDetailMsgVo> rightDetailMsgVoList = resultManager.resolveEntity(RightDetailMsgVo.class,responseInfo.result,"查看维权");

                        // If the reply does not parse, has no first entry or lacks right_data,
                        // every field except the order number keeps its layout text.
                        if (rightDetailMsgVoList != null && rightDetailMsgVoList.get(0) != null) {
                            if (rightDetailMsgVoList.get(0).getRight_data() != null) {
                                tv_status.setText(rightDetailMsgVoList.get(0).getRight_data().getStatus_txt());
                                tv_rightNickName.setText(rightDetailMsgVoList.get(0).getRight_data().getNickname());
                                tv_phone.setText(rightDetailMsgVoList.get(0).getRight_data().getPhone());
                                tv_rightType.setText(rightDetailMsgVoList.get(0).getRight_data().getType_txt());
                                tv_content.setText(rightDetailMsgVoList.get(0).getRight_data().getContent());

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // complete_dateline is a string of whole seconds and Date needs
                                // milliseconds, so 1000000000 becomes 1000000000000. A null or
                                // non-numeric value leaves the date at its layout default.
                                try {
                                    String time = simpleDateFormat.format(new Date(Long.parseLong(rightDetailMsgVoList.get(0).getRight_data().getComplete_dateline())*1000));
                                    tv_date.setText(time);
                                } catch (NumberFormatException e) {
                                    LogUtil.LogShitou("complete_dateline not set");
                                }
                                tv_platformContent.setText(rightDetailMsgVoList.get(0).getRight_data().getPlatform_content());

                                // Images are appended to whatever the list already holds, and the
                                // grid is notified only when at least one arrives.
                                if (rightDetailMsgVoList.get(0).getRight_data().getImages() != null && rightDetailMsgVoList.get(0).getRight_data().getImages().size()>0){
                                    images.addAll(rightDetailMsgVoList.get(0).getRight_data().getImages());
                                    rAdapter.notifyDataSetChanged();
                                }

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
    protected void initAction() {
        title_second_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back: // 上一页
                // The title back button takes the same path as the system back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_right_detail;
    }
}
