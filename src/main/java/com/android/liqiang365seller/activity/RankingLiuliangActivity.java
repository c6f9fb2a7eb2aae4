/*
 * Shows a traffic ranking list built from one store statistics request. initGui sets up a vertical
 * XRecyclerView. initData creates three empty lists, hands them to RankingLiuliangAdapter and
 * sends the first request. The POST callback clears and refills those same list objects from the
 * first parsed TodayCustomerMsgVo and then notifies the adapter. Pull-to-refresh sends the same
 * request again after one second. Load-more only ends its loading state, and both the back view
 * and system back finish the activity.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.RankingLiuliangAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.customervip.CustomerVipVo;
import com.android.liqiang365seller.entity.statistics.TodayCustomerMsgVo;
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

/**
 * 流量排行
 */

public class RankingLiuliangActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "RankingLiuliangActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private XRecyclerView XRecyclerView_ranking;
    private RankingLiuliangAdapter rankingLiuliangAdapter;
    /**
     * These hold the split results of the last successful response and are only used inside
     * onSuccess.
     */
    private String[] viewDaysArray;
    private String[] pvArray;
    private String[] uvArray;
    /**
     * These are created once in initData and passed to the adapter, so later responses must clear
     * and refill them in place. Each one is filled from its own string, so the three sizes can
     * differ.
     */
    private List<String> dayList;
    private List<String> pvList;
    private List<String> uvList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_ranking_liuliang;
    }

    @Override
    protected void initGui() {

        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        XRecyclerView_ranking = (XRecyclerView) findViewById(R.id.XRecyclerView_ranking);

        //  设置线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //  设置垂直布局
        manager.setOrientation(OrientationHelper.VERTICAL);
        XRecyclerView_ranking.setLayoutManager(manager);
        XRecyclerView_ranking.setRefreshProgressStyle(22);
        XRecyclerView_ranking.setLaodingMoreProgressStyle(7);
        XRecyclerView_ranking.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_rankingLiuliang));

        // The lists must exist before getRanking runs, because its callback clears them.
        dayList  = new ArrayList<>();
        pvList  = new ArrayList<>();
        uvList  = new ArrayList<>();

        rankingLiuliangAdapter = new RankingLiuliangAdapter(this,dayList,pvList,uvList);
        XRecyclerView_ranking.setAdapter(rankingLiuliangAdapter);
        rankingLiuliangAdapter.setOnItemClickListener(new RankingLiuliangAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerVipVo vo) {
            }
        });

        //  获取流量排行
        getRanking();
    }

    /**
     * Sends the fixed body parameters type=view, statistic_day=6 and order_by=1 to
     * STORE_STATISTICS. A progress dialog is shown in onStart and hidden on both success and
     * failure.
     */
    private void getRanking() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("type","view");
        requestParams.addBodyParameter("statistic_day","6");
        requestParams.addBodyParameter("order_by","1");

        APPRestClient restClient = new APPRestClient();
        HttpUtils httpClient = restClient.getHttpClient();
        httpClient.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_STATISTICS(), requestParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Log.d(TAG, "流量统计Jsonresult:" + responseInfo.result);

                ResultManager<TodayCustomerMsgVo> resultManager = new ResultManager<TodayCustomerMsgVo>();
                List<TodayCustomerMsgVo> todayCustomerMsgVoResultList = resultManager.resolveEntity(TodayCustomerMsgVo.class, responseInfo.result, "流量统计");
                // Only the first parsed entry is read, and nothing is filled when the list is null
                // or empty.
                if (todayCustomerMsgVoResultList != null && !todayCustomerMsgVoResultList.isEmpty()
                        && todayCustomerMsgVoResultList.get(0) != null) {

                    //  天数
                    String viewdays = todayCustomerMsgVoResultList.get(0).getDays();
                    // This drops one character from each end and then splits on commas. For
                    // example, "[3,5,8]" becomes "3,5,8" and then three entries. "[]" becomes an
                    // empty string, which split turns into one empty entry. Spaces after commas
                    // are kept, so "[3, 5]" gives "3" and " 5".
                    String viewdaysString = viewdays.substring(1, viewdays.length() - 1);
                    viewDaysArray = viewdaysString.split(",");//字符串转数组
                    dayList.clear();
                    for (int i = 0; i < viewDaysArray.length; i++) {
                        dayList.add(viewDaysArray[i]);
                        rankingLiuliangAdapter.notifyDataSetChanged();
                    }

                    //  pv
                    String viewPV = todayCustomerMsgVoResultList.get(0).getDays_n_pv();
                    // The per-day pv string is trimmed and split the same way as the days string.
                    String viewPVString = viewPV.substring(1, viewPV.length() - 1);
                    pvArray = viewPVString.split(",");//字符串转数组
                    pvList.clear();
                    for (int i = 0; i < pvArray.length; i++) {
                        pvList.add(pvArray[i]);
                        rankingLiuliangAdapter.notifyDataSetChanged();
                    }

                    //  uv
                    String viewUV = todayCustomerMsgVoResultList.get(0).getDays_n_uv();
                    // The per-day uv string is trimmed and split the same way, filling the third
                    // list.
                    String viewUVString = viewUV.substring(1, viewUV.length() - 1);
                    uvArray = viewUVString.split(",");//字符串转数组
                    uvList.clear();
                    for (int i = 0; i < uvArray.length; i++) {
                        uvList.add(uvArray[i]);
                        rankingLiuliangAdapter.notifyDataSetChanged();
                    }
                }
                // This runs whether or not an entry was parsed, so the dialog from onStart also
                // closes on an empty result.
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

        //  下拉刷新
        XRecyclerView_ranking.setLoadingListener(new XRecyclerView.LoadingListener() {
            // After a 1000 ms delay this sends a new request and immediately marks the refresh
            // complete. The lists only change later, when onSuccess arrives.
            @Override
            public void onRefresh() {
                //  延迟1秒后
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        //  请求数据
                        getRanking();
                        XRecyclerView_ranking.refreshComplete();
                    }
                }, 1000);
            }

            // No request is made here, so after one second the loading state ends and the list
            // stays at a single response.
            @Override
            public void onLoadMore() {
                //  延迟1秒后
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        XRecyclerView_ranking.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Only the back view is registered with this listener, in initAction.
        if (v.getId() == R.id.tv_back){
            onBackPressed();
        }

    }

    /**
     * This calls super and then finish, so both the back view and the system back key close the
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
