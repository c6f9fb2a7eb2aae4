/*
 * Shows the store's logistics options and lets the seller switch each one on or off. getLogistics
 * posts to STORE_LOGISTICS with no extra fields and refills the shared list, which
 * LogisticsAdapter draws; a pull-to-refresh repeats that load after one second. A tap on an item
 * flips its status between "0" and "1" in place, redraws the list and posts type and status to the
 * same endpoint. The flip is undone if the request fails or the server returns a non-zero
 * err_code.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LogisticsAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.logistics.LogisticsMsgVo;
import com.android.liqiang365seller.entity.logistics.LogisticsVo;
import com.android.liqiang365seller.utils.Logs;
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

/**
 * 选配物流：点击条目切换状态
 */

public class LogisticsActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "LogisticsActivity";
    private TextView title_second_back, title_second_title;
    /**
     * Owned by the activity and handed to the adapter once. It is cleared and refilled in place,
     * so the adapter keeps seeing the same list object.
     */
    private List<LogisticsVo> list;
    private XRecyclerView XRecyclerView_logistics;
    private LogisticsAdapter logisticsAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_logistics = (XRecyclerView) findViewById(R.id.XRecyclerView_logistics);
        // A vertical LinearLayoutManager lays the items out as a single column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        XRecyclerView_logistics.setLayoutManager(layoutManager);
        XRecyclerView_logistics.setRefreshProgressStyle(22);
        XRecyclerView_logistics.setLaodingMoreProgressStyle(7);
        XRecyclerView_logistics.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_logistics));

        list = new ArrayList<>();
        // The adapter is built after list exists because it is given that reference, not a copy
        // made later.
        logisticsAdapter = new LogisticsAdapter(this, list);
        XRecyclerView_logistics.setAdapter(logisticsAdapter);

        // {条目点击}：物流配置
        logisticsAdapter.setOnItemClickListener(new LogisticsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, LogisticsVo vo) {
                // The new status is set locally and redrawn before the server answers. Values
                // other than "0" and "1" are left as they are but are still sent. The old status is
                // restored by onFailure or by a non-zero err_code.
                final String oldStatus = vo.getStatus();
                if ("0".equals(vo.getStatus())) {
                    vo.setStatus("1");
                } else if ("1".equals(vo.getStatus())) {
                    vo.setStatus("0");
                }
                logisticsAdapter.notifyDataSetChanged();
                RequestParams params = APPRestClient.getRequestParams();
                // Only type and status are sent. status already holds the flipped value, so the
                // request asks for the new state.
                params.addBodyParameter("type", vo.getType());
                params.addBodyParameter("status", vo.getStatus());
                new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_LOGISTICS(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // Every toggle shows the progress dialog, and both onSuccess and onFailure
                        // hide it again.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "物流配置Json：" + responseInfo.result);
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // getAsString() accepts both a numeric and a string 0. A non-zero code
                        // restores the old status and shows err_msg.
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                            // On success the status already set locally is kept, and err_msg, if
                            // present, is toasted as confirmation.
                            if (jsonObject.has("err_msg")) {
                                JsonElement err_msg = jsonObject.get("err_msg");
                                ToastTools.showShort(activity, err_msg.getAsString());
                            }
                        } else {
                            vo.setStatus(oldStatus);
                            logisticsAdapter.notifyDataSetChanged();
                            if (jsonObject.has("err_msg")) {
                                ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A network failure undoes the flip, redraws the list and shows a generic
                        // failure toast, since there is no server message to show.
                        vo.setStatus(oldStatus);
                        logisticsAdapter.notifyDataSetChanged();
                        ToastTools.showShort(activity, "操作失败");
                        hideProgressDialog();
                    }
                });
            }
        });

        // The first load runs after the click listener is in place, so taps on the loaded items
        // are already handled.
        getLogistics();
    }

    /**
     * 物流配置列表
     */
    private void getLogistics() {
        // Only the shared base params are sent. Without type and status, the same endpoint that
        // saves a toggle is used here to fetch the full list.
        RequestParams params = APPRestClient.getRequestParams();
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_LOGISTICS(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "物流配置列表Json：" + responseInfo.result);
                // resolveEntity yields a list of LogisticsMsgVo, and only the inner list of its
                // first element holds the options shown.
                List<LogisticsMsgVo> vos = new ResultManager<LogisticsMsgVo>().resolveEntity(LogisticsMsgVo.class, responseInfo.result, "物流配置");
                // The list is cleared before the check, so a reply with no options leaves the
                // screen empty rather than showing stale items, and the toast then reports no
                // data.
                list.clear();
                if (vos != null && vos.get(0).getList() != null && vos.get(0).getList().size() > 0) {
                    list.addAll(vos.get(0).getList());
                    logisticsAdapter.notifyDataSetChanged();
                } else {
                    logisticsAdapter.notifyDataSetChanged();
                    ToastTools.showShort(activity, "已无更多数据");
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

        XRecyclerView_logistics.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The load starts after a one second delay. refreshComplete is called right after
                // the request is sent, so the refresh header closes without waiting for the reply,
                // which arrives later through onSuccess.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLogistics();
                        XRecyclerView_logistics.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // getLogistics takes no page parameter, so no further page is requested. This only
                // ends the load-more state after one second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XRecyclerView_logistics.loadMoreComplete();
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    // 返回时结束自身
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
