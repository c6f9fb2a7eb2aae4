/*
 * Shows a store's statistics screen: four summary figures fetched from the server, and four
 * tappable rows that each open GraphViewActivity with a different TYPE extra. initData and
 * initAction use the views that initGui looks up, so they rely on initGui having run first.
 * initData posts one request, and its callback fills the four figures from the first parsed
 * record. A progress dialog is shown when the request starts and hidden when it succeeds or fails.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.statistics.StatisticsMsgVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public class DataStatisticsActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "DataStatisticsActivity";
    private TextView title_second_back, title_second_title;
    /**
     * The four rows are only click targets; onClick tells them apart by view id, not by these
     * fields.
     */
    private LinearLayout data_statistics_lin_01, data_statistics_lin_02, data_statistics_lin_03, data_statistics_lin_04;
    /**
     * Filled from the server's first record; if the response holds no usable record they keep
     * whatever text the layout gives them.
     */
    private TextView tv_days7Income, tv_yesterdayOrders, tv_customerToday, tv_customerAddYestoday;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        data_statistics_lin_01 = (LinearLayout) findViewById(R.id.data_statistics_lin_01);
        data_statistics_lin_02 = (LinearLayout) findViewById(R.id.data_statistics_lin_02);
        data_statistics_lin_03 = (LinearLayout) findViewById(R.id.data_statistics_lin_03);
        data_statistics_lin_04 = (LinearLayout) findViewById(R.id.data_statistics_lin_04);

        tv_days7Income = (TextView) findViewById(R.id.tv_days7Income);
        tv_yesterdayOrders = (TextView) findViewById(R.id.tv_yesterdayOrders);
        tv_customerToday = (TextView) findViewById(R.id.tv_customerToday);
        tv_customerAddYestoday = (TextView) findViewById(R.id.tv_customerAddYestoday);
    }

    @Override
    protected void initData() {
        // The title is set before the request so it shows while the progress dialog is up.
        title_second_title.setText(getResources().getString(R.string.title_shujutongji));
        //请求网络,获取店铺统计数据
        getStatistics();
    }

    /**
     * 请求网络,获取近7天收入，昨日订单，今日访客，昨日访客
     */
    private void getStatistics() {
        // Starts from the shared parameter set that APPRestClient builds and adds type=statistic
        // to the POST body.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", "statistic");
        APPRestClient appRestClient = new APPRestClient();
        HttpUtils httpUtils = appRestClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_STATISTICS(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.d(TAG, "数据统计Jsonresult:" + responseInfo.result);
                        ResultManager<StatisticsMsgVo> manager = new ResultManager<>();
                        List<StatisticsMsgVo> msgVos = manager.resolveEntity(StatisticsMsgVo.class, responseInfo.result, "数据统计");
                        // Covers a null result, an empty list and a null first entry; in any of
                        // these the four views are left untouched, but the dialog below is still
                        // hidden.
                        if (msgVos != null && !msgVos.isEmpty() && msgVos.get(0) != null){
                            // Only the first record is read; the getters' values go straight into
                            // the views.
                            tv_days7Income.setText(msgVos.get(0).getDays_7_income());
                            tv_yesterdayOrders.setText(msgVos.get(0).getYesterday_orders());
                            tv_customerToday.setText(msgVos.get(0).getStore_uv_today());
                            tv_customerAddYestoday.setText(msgVos.get(0).getStore_uv_yestoday());
                        }
                        // Hidden after the views are filled, whether or not a record was found.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                }
        );
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        data_statistics_lin_01.setOnClickListener(this);
        data_statistics_lin_02.setOnClickListener(this);
        data_statistics_lin_03.setOnClickListener(this);
        data_statistics_lin_04.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Row-to-TYPE mapping is not in row order: 01 gives 0, 02 gives 1, 03 gives 3 and 04 gives
        // 2, so GraphViewActivity must read TYPE with these values.
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.data_statistics_lin_03) {
            Intent intent1 = new Intent(activity, GraphViewActivity.class);
            intent1.putExtra("TYPE", 3);
            startActivity(intent1);
        } else if (v.getId() == R.id.data_statistics_lin_04) {
            Intent intent1 = new Intent(activity, GraphViewActivity.class);
            intent1.putExtra("TYPE", 2);
            startActivity(intent1);
        } else if (v.getId() == R.id.data_statistics_lin_02) {
            Intent intent1 = new Intent(activity, GraphViewActivity.class);
            intent1.putExtra("TYPE", 1);
            startActivity(intent1);
        } else if (v.getId() == R.id.data_statistics_lin_01) {
            Intent intent1 = new Intent(activity, GraphViewActivity.class);
            // Only row 01 also passes storeId, taken from the global Constant.store_id at click
            // time.
            intent1.putExtra("storeId", Constant.store_id);
            intent1.putExtra("TYPE", 0);
            startActivity(intent1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back arrow and the system back key both end here, closing the screen after the
        // default handling.
        finish();
    }
}
