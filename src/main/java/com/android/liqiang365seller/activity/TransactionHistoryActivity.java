/*
 * Shows a store's transaction orders in two paged, pull-to-refresh lists: in-progress orders
 * (status "0") and ended orders (status "1"), both from the same endpoint. initData creates each
 * list's backing ArrayList and adapter once, then loads page 1 of the in-progress list. Tab clicks
 * switch which list is visible and reload that list from page 1. Each list has its own page
 * counter, has-more flag, list and adapter, and its fetch method reads the page counter when it
 * builds the request, so callers set the counter before calling. On success page 1 replaces the
 * rows and later pages are appended; on failure a page above 1 is rolled back so the next
 * load-more asks for it again.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.TransactionHistoryAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.transactionhistory.TransactionHistoryMsgVo;
import com.android.liqiang365seller.entity.transactionhistory.TransactionOrdersVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryActivity extends BABaseActivity implements View.OnClickListener{

    private static final String TAG = "TransactionHistoryActivity";

    // title
    private TextView title_second_back;
    private TextView title_second_title;

    private TextView tv_on;
    private TextView tv_end;

    private XRecyclerView XRecyclerView_on;
    private XRecyclerView XRecyclerView_end;

    private String storeId;

    /**
     * Page number the next in-progress request will ask for, starting at 1. Refresh and the tab
     * click set it to 1, load-more adds one, and a failed request above page 1 subtracts one.
     */
    private int currentPageOn = 1;
    /**
     * Taken from next_page of the last successful in-progress response. It starts false, so
     * load-more does nothing until a response has said there is a next page.
     */
    private boolean onHasmore = false;
    /**
     * Rows shown by tAdapterOn. The callbacks clear and refill this list in place rather than
     * replacing it, and notify the adapter after each change.
     */
    private List<TransactionOrdersVo> ordersOn;
    private TransactionHistoryAdapter tAdapterOn;

    /**
     * The ended list uses the same page, flag and adapter rules as the in-progress list, and its
     * state is updated only by getTransactionListEnd.
     */
    private int currentPageEnd = 1;
    private boolean endHasmore = false;
    private List<TransactionOrdersVo> ordersEnd;
    private TransactionHistoryAdapter tAdapterEnd;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_transaction_history;
    }

    @Override
    protected void initGui() {

        title_second_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);

        tv_on = findViewById(R.id.tv_on);
        tv_end = findViewById(R.id.tv_end);

        XRecyclerView_on = findViewById(R.id.XRecyclerView_on);
        XRecyclerView_end = findViewById(R.id.XRecyclerView_end);

        LinearLayoutManager layoutManager_on = new LinearLayoutManager(this);
        layoutManager_on.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_on.setLayoutManager(layoutManager_on);
        // Both lists use identical refresh and load-more styles and the same arrow icon.
        XRecyclerView_on.setRefreshProgressStyle(22);
        XRecyclerView_on.setLaodingMoreProgressStyle(7);
        XRecyclerView_on.setArrowImageView(R.drawable.iconfont_downgrey);

        LinearLayoutManager layoutManager_end = new LinearLayoutManager(this);
        layoutManager_end.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_end.setLayoutManager(layoutManager_end);
        XRecyclerView_end.setRefreshProgressStyle(22);
        XRecyclerView_end.setLaodingMoreProgressStyle(7);
        XRecyclerView_end.setArrowImageView(R.drawable.iconfont_downgrey);

    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_transactionHistory));
        Intent intent = getIntent();
        storeId = intent.getStringExtra("storeId");

        ordersOn = new ArrayList<>();
        // The cast holds because ordersOn was just created as an ArrayList.
        tAdapterOn = new TransactionHistoryAdapter(this,(ArrayList<TransactionOrdersVo>) ordersOn);
        XRecyclerView_on.setAdapter(tAdapterOn);

        ordersEnd = new ArrayList<>();
        tAdapterEnd = new TransactionHistoryAdapter(this,(ArrayList<TransactionOrdersVo>) ordersEnd);
        XRecyclerView_end.setAdapter(tAdapterEnd);

        // Only the in-progress list loads at start. The ended list stays empty until its tab is
        // clicked.
        getTransactionListOn();

    }

    // 获取交易进行中列表
    private void getTransactionListOn() {
        // The "page" parameter is read from currentPageOn when this method runs. For example,
        // after load-more raises it from 1 to 2, the request sends page=2.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("status","0");
        requestParams.addBodyParameter("page",String.valueOf(currentPageOn));
        APPRestClient appRestClient = new APPRestClient();
        HttpUtils httpClient = appRestClient.getHttpClient();
        httpClient.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_TRANSACTION(),
                requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "交易记录进行中列表Json：" + responseInfo.result);
                        ResultManager<TransactionHistoryMsgVo> manager = new ResultManager<>();
                        List<TransactionHistoryMsgVo> thmVos = manager.resolveEntity(
                                TransactionHistoryMsgVo.class,responseInfo.result, "交易记录列表");
                        // Rows and the has-more flag change only when parsing yields a non-null
                        // first element. Otherwise the list is left as it was, but the dialog is
                        // still hidden.
                        if(thmVos != null && thmVos.get(0) != null){
                            // Page 1 replaces the existing rows, and any higher page is appended.
                            // A refresh therefore shows fresh data instead of duplicating rows.
                            if(currentPageOn == 1){
                                ordersOn.clear();
                            }
                            ordersOn.addAll(thmVos.get(0).getOrders());
                            tAdapterOn.notifyDataSetChanged();

                            onHasmore = thmVos.get(0).isNext_page();
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        // Rolling back the page lets the next load-more ask for the same page
                        // again. For example, if page 3 fails, the counter returns to 2 and the
                        // next load-more requests page 3 once more. Page 1 is never lowered to 0.
                        if(currentPageOn > 1){
                            currentPageOn--;
                        }
                    }
                });
    }

    // 获取交易已结束列表
    private void getTransactionListEnd() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        // Same flow as getTransactionListOn, but it sends status "1" and uses the ended list's
        // counter, rows, adapter and flag.
        requestParams.addBodyParameter("status","1");
        requestParams.addBodyParameter("page",String.valueOf(currentPageEnd));
        APPRestClient appRestClient = new APPRestClient();
        HttpUtils httpClient = appRestClient.getHttpClient();
        httpClient.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_TRANSACTION(),
                requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "交易记录已结束列表Json：" + responseInfo.result);
                        ResultManager<TransactionHistoryMsgVo> manager = new ResultManager<>();
                        List<TransactionHistoryMsgVo> thmVos = manager.resolveEntity(
                                TransactionHistoryMsgVo.class,responseInfo.result, "交易记录列表");
                        if(thmVos != null && thmVos.get(0) != null){
                            // Page 1 replaces the ended rows, and higher pages are appended.
                            if(currentPageEnd == 1){
                                ordersEnd.clear();
                            }
                            ordersEnd.addAll(thmVos.get(0).getOrders());
                            tAdapterEnd.notifyDataSetChanged();

                            endHasmore = thmVos.get(0).isNext_page();

                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        // A failed ended page above 1 is rolled back so the next load-more asks
                        // for it again.
                        if(currentPageEnd > 1){
                            currentPageEnd--;
                        }
                    }
                });
    }




    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_on.setOnClickListener(this);
        tv_end.setOnClickListener(this);

        // XRecyclerView 下拉刷新与加载更多
        XRecyclerView_on.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay on the main thread, the list resets to page 1 and
                // reloads. refreshComplete runs as soon as the request is sent, not when the
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageOn = 1;
                        getTransactionListOn();
                        XRecyclerView_on.refreshComplete();
                    }
                }, 1000
                );
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The load-more footer is reset first, whichever branch runs.
                        XRecyclerView_on.loadMoreComplete();
                        // With more pages, the counter is raised and the next page is requested.
                        // For example, page 2 is requested after page 1 reported next_page true.
                        // Without more pages, only the adapter is re-notified.
                        if (onHasmore) {
                            currentPageOn++;
                            getTransactionListOn();
                            XRecyclerView_on.refreshComplete();
                        } else {
                            tAdapterOn.notifyDataSetChanged();
                            XRecyclerView_on.loadMoreComplete();
                        }
                    }
                }, 1000
                );
            }
        });

        XRecyclerView_end.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Same delayed refresh as the in-progress list, applied to the ended list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageEnd = 1;
                        getTransactionListEnd();
                        XRecyclerView_end.refreshComplete();
                    }
                }, 1000
                );
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XRecyclerView_end.loadMoreComplete();
                        // Same load-more rule as the in-progress list, using endHasmore and
                        // currentPageEnd.
                        if (endHasmore) {
                            currentPageEnd++;
                            getTransactionListEnd();
                            XRecyclerView_end.refreshComplete();
                        } else {
                            tAdapterEnd.notifyDataSetChanged();
                            XRecyclerView_end.loadMoreComplete();
                        }
                    }
                }, 1000
                );
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_back){
            onBackPressed();
        }else if(v.getId() == R.id.tv_on){
            // The selected tab gets the highlight color and the other tab the normal text color.
            // Only the matching list is shown.
            tv_on.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
            tv_end.setTextColor(getResources().getColor(R.color.main_textColor));
            XRecyclerView_on.setVisibility(View.VISIBLE);
            XRecyclerView_end.setVisibility(View.GONE);
            // Reopening a tab always reloads from page 1. The old rows stay visible until the new
            // response clears them.
            currentPageOn = 1;
            getTransactionListOn();
        }else if(v.getId() == R.id.tv_end){
            tv_on.setTextColor(getResources().getColor(R.color.main_textColor));
            tv_end.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
            XRecyclerView_on.setVisibility(View.GONE);
            XRecyclerView_end.setVisibility(View.VISIBLE);
            currentPageEnd = 1;
            getTransactionListEnd();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
