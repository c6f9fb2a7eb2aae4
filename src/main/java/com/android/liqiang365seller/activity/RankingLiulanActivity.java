/*
 * Loads page-view statistics from the store statistics endpoint and shows them in a
 * pull-to-refresh list. The reply's first record holds three bracketed, comma-separated strings:
 * days, pv and uv. getRanking strips the brackets, splits each string on commas and refills
 * dayList, pvList and uvList. Those lists are the instances given to RankingLiulanAdapter in
 * initData; they are only cleared and refilled, never reassigned, and the adapter is notified
 * after each item. The first load runs from initData, and pull-to-refresh repeats it after one
 * second.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.RankingLiulanAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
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
 * Function:页面浏览排行
 */
public class RankingLiulanActivity extends BABaseActivity implements View.OnClickListener{

    private static final String TAG = "RankingLiulanActivity";

    private TextView title_second_back, title_second_title;
    private XRecyclerView XRecyclerView_ranking;
    private RankingLiulanAdapter rankingLiulanAdapter;
    /**
     * These hold the last split results and are used only to fill the three lists.
     */
    private String[] viewDaysArray, pvArray, uvArray;
    private List<String> dayList, pvList, uvList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_ranking_liulan;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_ranking = (XRecyclerView) findViewById(R.id.XRecyclerView_ranking);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_ranking.setLayoutManager(layoutManager);
        XRecyclerView_ranking.setRefreshProgressStyle(22);
        XRecyclerView_ranking.setLaodingMoreProgressStyle(7);
        XRecyclerView_ranking.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_rankingLiulan));
        dayList = new ArrayList<>();
        pvList = new ArrayList<>();
        uvList =  new ArrayList<>();
        // The lists exist before the adapter and the adapter is set before getRanking runs, so a
        // reply always has an adapter to notify.
        rankingLiulanAdapter = new RankingLiulanAdapter(this, dayList, pvList, uvList);
        XRecyclerView_ranking.setAdapter(rankingLiulanAdapter);
        getRanking();
    }

    private void getRanking() {
        RequestParams params = APPRestClient.getRequestParams();
        // The three body parameters are fixed, so the first load and every refresh ask for the
        // same data.
        params.addBodyParameter("type","view");
        params.addBodyParameter("statistic_day","6");
        params.addBodyParameter("order_by","1");
        APPRestClient client = new APPRestClient();
        HttpUtils http = client.getHttpClient();
        http.send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_STATISTICS(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.d(TAG, "页面浏览Jsonresult:" + "" + responseInfo.result);
                        ResultManager resultManager = new ResultManager<TodayCustomerMsgVo>();
                        List<TodayCustomerMsgVo> todayCustomerMsgVo = resultManager.resolveEntity(TodayCustomerMsgVo.class, responseInfo.result, "页面浏览");
                        // Only the first record is read. A null or empty reply, or a null first
                        // record, leaves the lists as they were and only hides the progress
                        // dialog.
                        if (todayCustomerMsgVo != null && !todayCustomerMsgVo.isEmpty() && todayCustomerMsgVo.get(0) != null){
                            String viewDays = todayCustomerMsgVo.get(0).getDays();
                            //先去掉首尾中括号，再按逗号拆分
                            viewDays = viewDays.substring(1, viewDays.length() - 1);
                            // The substring drops the first and last characters whatever they are,
                            // so each string must be at least two characters long. For example
                            // "[1,2,3]" becomes "1,2,3" and then the array {"1","2","3"}; any
                            // spaces after commas stay in the items.
                            viewDaysArray = viewDays.split(",");
                            // Clearing first makes a refresh replace the rows rather than append
                            // to them.
                            dayList.clear();
                            for(int i=0;i<viewDaysArray.length;i++){
                                dayList.add(viewDaysArray[i]);
                                // This runs once per added item, and the last call leaves the
                                // adapter current.
                                rankingLiulanAdapter.notifyDataSetChanged();
                            }

                            // pv and uv are parsed the same way. Each list takes its length from
                            // its own string, and nothing forces the three lengths to match.
                            String pvDays = todayCustomerMsgVo.get(0).getDays_n_pv();
                            pvDays = pvDays.substring(1, pvDays.length() - 1);
                            //先去掉首尾中括号，再按逗号拆分
                            pvArray = pvDays.split(",");
                            pvList.clear();
                            for(int i=0;i<pvArray.length;i++){
                                pvList.add(pvArray[i]);
                                rankingLiulanAdapter.notifyDataSetChanged();
                            }

                            String uvDays = todayCustomerMsgVo.get(0).getDays_n_uv();
                            uvDays = uvDays.substring(1, uvDays.length() - 1);
                            //先去掉首尾中括号，再按逗号拆分
                            uvArray = uvDays.split(",");
                            uvList.clear();
                            for(int i=0;i<uvArray.length;i++){
                                uvList.add(uvArray[i]);
                                rankingLiulanAdapter.notifyDataSetChanged();
                            }
                        }

                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                }
        );

    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        XRecyclerView_ranking.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After one second a new request is sent and the refresh spinner ends at once. The
                // rows change later, when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRanking();
                        XRecyclerView_ranking.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // There is no paging here: load more only stops its spinner after one second and
                // adds no rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XRecyclerView_ranking.loadMoreComplete();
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
