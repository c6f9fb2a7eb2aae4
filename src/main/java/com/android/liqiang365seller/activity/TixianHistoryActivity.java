/*
 * Shows the store's withdrawal records as a paged, pull-to-refresh list loaded from the server
 * with a POST request. initData builds one list, hands that same list to the adapter and fetches
 * page 1, using views that initGui looked up. Pull-to-refresh resets currentPage to 1; load-more
 * moves it forward only while the last response reported another page. Each successful response
 * clears the list on page 1 or appends to it on later pages, then notifies the adapter. A failed
 * request steps currentPage back, so the next load-more asks for the same page again.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.TixianHistoryAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.ShenqingJL;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class TixianHistoryActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "TixianHistoryActivity";
    private TextView title_second_back, title_second_title;
    private XRecyclerView XRecyclerView_tixian;
    private TixianHistoryAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and filled in place and never
     * replaced; the adapter only shows changes after notifyDataSetChanged.
     */
    private List<ShenqingJL.WithdrawalListBean> withdrawalList;

    private String storeId;
    /**
     * The 1-based page number that is sent as the "page" parameter.
     */
    private int currentPage = 1;
    /**
     * Copied from the next-page flag of the last successful response; it stays false until then,
     * so load-more makes no request before a page has arrived.
     */
    private boolean hasmore = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tixian_history;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        XRecyclerView_tixian = (XRecyclerView) findViewById(R.id.XRecyclerView_tixian);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_tixian.setLayoutManager(mLayoutManager);
        XRecyclerView_tixian.setRefreshProgressStyle(22);
        XRecyclerView_tixian.setLaodingMoreProgressStyle(7);
        XRecyclerView_tixian.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText("提现记录");
        storeId = this.getIntent().getStringExtra("storeId");

        withdrawalList = new ArrayList<ShenqingJL.WithdrawalListBean>();
        adapter = new TixianHistoryAdapter(this, withdrawalList);
        XRecyclerView_tixian.setAdapter(adapter);


        // The first load always asks for page 1, which also clears the list.
        getTixianHistory();
    }

    /**
     * 获取提现记录
     */
    private void getTixianHistory() {
        RequestParams params = APPRestClient.getRequestParams();
        // The page is added as a form body field on top of the shared parameters from
        // getRequestParams.
        params.addBodyParameter("page", String.valueOf(currentPage));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.TXJL(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "提现记录列表Json：" + responseInfo.result);
                // Only the first parsed entity is used; its withdrawal list and next-page flag
                // drive the update.
                List<ShenqingJL> txLs = new ResultManager<ShenqingJL>().resolveEntity(ShenqingJL.class, responseInfo.result, "提现记录列表");
                // When parsing gives no entity, the list and hasmore stay as they were, but the
                // progress dialog is still hidden.
                if (txLs != null && txLs.get(0) != null) {
                    // Page 1 replaces the rows and later pages append: for example, 10 records on
                    // page 1 and then 10 on page 2 give 20 rows.
                    if (currentPage == 1) {
                        withdrawalList.clear();
                    }
                    withdrawalList.addAll(txLs.get(0).getWithdrawal_list());
                    adapter.notifyDataSetChanged();
                    hasmore = txLs.get(0).isNext_page();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Page 1 is never decremented. If load-more moved from page 2 to page 3 and that
                // request fails, currentPage returns to 2, so the next load-more asks for page 3
                // again.
                if (currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);

        XRecyclerView_tixian.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // After a one-second delay the page is reset and a request is sent. The refresh
                // indicator is dismissed once the request has been sent, and the progress dialog
                // covers the wait for the reply.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        currentPage = 1;
                        getTixianHistory();
                        XRecyclerView_tixian.refreshComplete();
                    }
                }, 1000);            //refresh data here

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        XRecyclerView_tixian.loadMoreComplete();
                        // With no next page, the indicator is closed and the adapter refreshed
                        // without any request.
                        if (hasmore) {
                            currentPage = currentPage + 1;
                            getTixianHistory();
                            XRecyclerView_tixian.refreshComplete();
                        } else {
                            adapter.notifyDataSetChanged();
                            XRecyclerView_tixian.loadMoreComplete();
                        }
                    }
                }, 1000);        //load more data here
            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    /**
     * Finishes the screen after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
