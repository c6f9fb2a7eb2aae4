/*
 * Drives a seller screen for appointment orders. On start it posts the user id to load a summary,
 * which fills the deposit and income labels and the list of stores. The user then narrows orders
 * by store, start and end time, consumer and order number, and each search posts those filters
 * with a page number. Results gather in one list shared with the adapter: page 1 replaces its
 * contents, and later pages, fetched by load-more only while the server's next_page flag is
 * "true", are appended. A scroll listener hides or shows the top filter panel depending on scroll
 * direction and position.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.YuyueManageOrderAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.DateType;
import com.android.liqiang365seller.entity.hexiao.HexiaoSearchMsg;
import com.android.liqiang365seller.entity.hexiao.YuyueManageMsg;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.SelectStoreDialog;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.date.DatePickDialog;
import com.android.liqiang365seller.utils.date.OnSureLisener;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YuyueManageActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "YuyueManageActivity";
    private RelativeLayout rl_selectStore;
    private TextView tv_store, tv_timeStart, tv_timeEnd, tv_search, tv_yuyueDingjin, tv_yuyueXiaofei;
    private EditText et_orderNo, et_yuyuePeople;
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LinearLayout ll_timeStart, ll_timeEnd, ll_list, ll_top;
    private XRecyclerView rv_order;
    private TextView title_second_back, title_second_title;
    private YuyueManageOrderAdapter adapter;

    /**
     * Filled only by yuyueGuanli and read by the store picker; it stays empty if that request
     * fails or returns no stores, and the picker then refuses to open.
     */
    private List<YuyueManageMsg.PhysicalListBean> physical_list = new ArrayList<>();
    /**
     * Sent unchanged as the physical_id filter in every getOrder call; it changes only when a
     * store is confirmed in the picker.
     */
    private String physical_id = "";
    /**
     * Starts at 1. It is reset to 1 by search and refresh, raised by load-more, and lowered again
     * when a request for a later page fails.
     */
    private int currentPage = 1;//当前页
    /**
     * Holds the server's next_page value as a string; only the exact text "true" allows another
     * page, so null or any other value stops paging.
     */
    private String hasMore = "false";
    /**
     * The same instance is handed to the adapter in initData, so clearing or appending here
     * followed by notifyDataSetChanged is what updates the visible rows.
     */
    private List<HexiaoSearchMsg.OrderListBean> list;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_yuyue_manage;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        rl_selectStore = (RelativeLayout) findViewById(R.id.rl_selectStore);
        tv_store = (TextView) findViewById(R.id.tv_store);
        ll_timeStart = (LinearLayout) findViewById(R.id.ll_timeStart);
        tv_timeStart = (TextView) findViewById(R.id.tv_timeStart);
        ll_timeEnd = (LinearLayout) findViewById(R.id.ll_timeEnd);
        tv_timeEnd = (TextView) findViewById(R.id.tv_timeEnd);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_yuyueDingjin = (TextView) findViewById(R.id.tv_yuyueDingjin);
        tv_yuyueXiaofei = (TextView) findViewById(R.id.tv_yuyueXiaofei);
        et_orderNo = (EditText) findViewById(R.id.et_orderNo);
        et_yuyuePeople = (EditText) findViewById(R.id.et_yuyuePeople);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);

        rv_order = (XRecyclerView) findViewById(R.id.rv_order);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order.setLayoutManager(layoutManager);
        // Pull-to-refresh is switched off below, so new data arrives through the search button and
        // load-more rather than by pulling down.
        rv_order.setRefreshProgressStyle(22);
        rv_order.setLaodingMoreProgressStyle(7);
        rv_order.setArrowImageView(R.drawable.iconfont_downgrey);
        rv_order.setPullRefreshEnabled(false);

        ll_top = (LinearLayout) findViewById(R.id.ll_top);

    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_yuyue));
        list = new ArrayList<>();
        adapter = new YuyueManageOrderAdapter(this, list);
        rv_order.setAdapter(adapter);
        adapter.setOnItemClickListener(new YuyueManageOrderAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, HexiaoSearchMsg.OrderListBean data) {

            }
        });

        // Toggles the top panel only when scrolling stops, using the direction recorded during the
        // last onScrolled call.
        rv_order.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every onScrolled callback, so it reflects the sign of the most recent dy,
            // with true meaning the content moved toward the end.
            boolean isSlidingToLast = false;

            // 滑动状态改变时触发
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // newState有三个值，分别为0，1，2，当停止滚动时值为0，当开始滚动是值为1，开始惯性滑动时值为2
                // 获取最后一个完全显示的ItemPosition
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                // 停止滚动时，判断是否滚动到底部并且还有更多数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 21 items and hasMore "true", resting with item 20 fully
                    // visible hides the panel to make room for loading; with hasMore "false" the
                    // same position falls through to the direction checks.
                    if (lastVisibleItem == (totalItemCount - 1) && "true".equals(hasMore)) {
                        ll_top.setVisibility(View.GONE);
                    } else if (isSlidingToLast) {
                        // After a downward scroll the panel reappears only when position 1 is the
                        // first fully visible item; at other positions its visibility is left
                        // unchanged.
                        if (firstVisibleItem == 1) {
                            ll_top.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_top.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 滚动时触发
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy大于0表示正在向下滚动
                isSlidingToLast = dy > 0 ? true : false;
            }

        });
        // The summary request runs once here, which is what makes stores available to the picker.
        yuyueGuanli();

    }

    /**
     * Posts only the uid. It shows deposit and income with a "¥" prefix, and replaces
     * physical_list only when the response includes a store list, so a missing list keeps whatever
     * was loaded before.
     */
    private void yuyueGuanli() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("uid", Constant.uid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.YUYUE_MANAGE(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "预约管理信息Json：" + responseInfo.result);
                        ResultManager<YuyueManageMsg> parseResultUtils = new ResultManager<YuyueManageMsg>();
                        List<YuyueManageMsg> parseResult = parseResultUtils.resolveEntity(
                                YuyueManageMsg.class, responseInfo.result, "预约管理信息");
                        if (parseResult != null && parseResult.get(0) != null) {
                            tv_yuyueDingjin.setText("¥" + parseResult.get(0).getDeposit());
                            tv_yuyueXiaofei.setText("¥" + parseResult.get(0).getIncome());
                            if (parseResult.get(0).getPhysical_list() != null) {
                                physical_list.clear();
                                physical_list.addAll(parseResult.get(0).getPhysical_list());
                            }
                        }
                        // The progress dialog is hidden after parsing, on both the success path
                        // and the failure path.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Builds the request from the current page and the current filter widgets, so every call
     * reflects whatever the user has typed or picked at that moment.
     */
    private void getOrder() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", String.valueOf(currentPage));
        params.addBodyParameter("physical_id", physical_id);
        params.addBodyParameter("consumer", et_yuyuePeople.getText().toString());
        params.addBodyParameter("order_no", et_orderNo.getText().toString());
        // The time label still showing its prompt text means no time was picked, so an empty
        // start_time is sent; otherwise the label's "yyyy-MM-dd HH:mm:ss" text from the picker is
        // sent as is.
        if ("选择起始时间".equals(tv_timeStart.getText().toString())) {
            params.addBodyParameter("start_time", "");
        } else {
            params.addBodyParameter("start_time", tv_timeStart.getText().toString());
        }
        if ("选择结束时间".equals(tv_timeEnd.getText().toString())) {
            params.addBodyParameter("end_time", "");
        } else {
            params.addBodyParameter("end_time", tv_timeEnd.getText().toString());
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.YUYUE_HEXIAO_ORDER(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        hideProgressDialog();
                        Log.e(TAG, "列表Json：" + responseInfo.result);
                        ResultManager<HexiaoSearchMsg> parseResultUtils = new ResultManager<HexiaoSearchMsg>();
                        List<HexiaoSearchMsg> parseResult = parseResultUtils.resolveEntity(
                                HexiaoSearchMsg.class, responseInfo.result, "核销记录列表");
                        if (parseResult != null && parseResult.get(0) != null) {

                            // An empty first page shows a toast, hides the list area and returns
                            // early, leaving the old rows and hasMore untouched; an empty later
                            // page falls through and only updates hasMore.
                            if (parseResult.get(0).getOrder_list() == null || parseResult.get(0).getOrder_list().size() == 0) {
                                if (currentPage == 1) {
                                    ToastTools.showShort(activity, "暂无核销信息");
                                    ll_list.setVisibility(View.GONE);
                                    return;
                                }
                            }

                            ll_list.setVisibility(View.VISIBLE);
                            // Clearing only on page 1 makes a fresh search replace the results
                            // while load-more appends to them.
                            if (currentPage == 1) {
                                list.clear();
                            }
                            if (parseResult.get(0).getOrder_list() != null) {
                                list.addAll(parseResult.get(0).getOrder_list());
                            }
                            adapter.notifyDataSetChanged();
                            hasMore = parseResult.get(0).getNext_page();
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // Rolls back the increment made by onLoadMore so the next load-more asks
                        // for the same page again; page 1 is never lowered below 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_selectStore.setOnClickListener(this);
        ll_timeStart.setOnClickListener(this);
        ll_timeEnd.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        // Both callbacks wait one second on the main thread before acting.
        rv_order.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts from page 1, so getOrder clears the list when the
                        // response arrives.
                        currentPage = 1;
                        getOrder();
                        rv_order.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more requests the next page only when the last response said more
                        // exist; otherwise it just ends the loading indicator and redraws the
                        // existing rows.
                        rv_order.loadMoreComplete();
                        if ("true".equals(hasMore)) {
                            currentPage++;
                            getOrder();
                            rv_order.refreshComplete();
                        } else {
                            adapter.notifyDataSetChanged();
                            rv_order.loadMoreComplete();
                        }

                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.ll_timeStart:
                showDatePickDialog(DateType.TYPE_YMDHM, "start");
                break;
            case R.id.ll_timeEnd:
                showDatePickDialog(DateType.TYPE_YMDHM, "end");
                break;
            case R.id.rl_selectStore:

                // The picker depends on yuyueGuanli having filled physical_list; before that, or
                // after a failed load, only a toast appears.
                if (physical_list.size() == 0) {
                    ToastTools.showShort(activity, "暂无门店");
                    return;
                }
                SelectStoreDialog dialog = new SelectStoreDialog(activity, R.style.MyDialog, physical_list, 0);
                dialog.setOnResultListener(new SelectStoreDialog.OnResultListener() {
                    @Override
                    public void Ok(int position) {
                        Log.e(TAG, "position--" + position);
                        tv_store.setText(physical_list.get(position).getName());
                        physical_id = physical_list.get(position).getId();
                    }

                    @Override
                    public void Cancel(int position) {

                    }
                });
                dialog.show();
                break;
            case R.id.tv_search:
                // The page is reset before the date check, so a search rejected by the check still
                // leaves currentPage at 1.
                currentPage = 1;
                rv_order.ResetStatue(true);
                // When UtilsMethod.compare_date returns 1 for the start and end label texts, the
                // request is cancelled and the user is told that the start time must come before
                // the end time.
                if (UtilsMethod.compare_date(tv_timeStart.getText().toString(), tv_timeEnd.getText().toString()) == 1) {
                    ToastTools.showToast(activity, "开始时间需要在结束时间之前");
                    return;
                }
                getOrder();
                break;
        }
    }

    /**
     * The picker works in minutes with a limit of 5 years; "start" writes the start label and any
     * other status writes the end label.
     */
    private void showDatePickDialog(DateType type, final String status) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The picker displays "yyyy-MM-dd HH:mm", but the label stores a full "yyyy-MM-dd
                // HH:mm:ss" string because getOrder sends the label text directly as the time
                // filter.
                String time = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss").format(date);
                if ("start".equals(status)) {
                    tv_timeStart.setText(time);
                } else {
                    tv_timeEnd.setText(time);
                }

            }
        });
        dialog.show();
    }

}
