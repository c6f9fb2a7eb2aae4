/*
 * Shows a store's income screen. initData reads the store id from the launching intent, shows the
 * balance block only when Constant.isShanghuLogin is set, and starts getIncome, which posts a
 * 29-day income statistics request. On success the callback fills the balance texts, splits the
 * bracketed day and income strings into the shared arrays, derives incomeMax, then builds the axis
 * labels and points before initLineChart draws them. getAxisXLables and getAxisPoints must run
 * before initLineChart, because the chart line takes mPointValues and mAxisXValues as they stand.
 * The history and withdrawal rows each open another activity and pass the same storeId on.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.statistics.IncomeMsgVo;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 店铺营收
 *
 */
public class StoreIncomeActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "StoreIncomeActivity";
    private TextView title_second_back, title_second_title;

    private LinearLayout ll_jine;
    private RelativeLayout rl_tixian;
    private TextView tv_balance, tv_unbalance;
    private RelativeLayout rl_jiaoyiHistory;
    private RelativeLayout rl_tixianHistory;
    /**
     * Read from the "storeId" intent extra and forwarded unchanged in every onClick intent; it is
     * null when the launching intent lacks that extra.
     */
    private String storeId;
    private LineChartView line_chart;
    /**
     * Filled by getAxisPoints and handed to the chart line in initLineChart; entries are only ever
     * appended, never cleared, so another successful response would add to the existing points.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    /**
     * X-axis labels indexed from 0 in step with mPointValues, so label i sits under point i; like
     * the points, entries are only appended.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    private List<Integer> listIncome;//营收
    /**
     * Set in onSuccess from UtilsMethod.ArrayListMax over the income strings; pointHandler divides
     * by it and falls back to 100 when it is 0.
     */
    private float incomeMax;//营收最大值

    /**
     * Static, so the array is shared by every instance and outlives the activity; each element
     * still has one leading and one trailing character, which getAxisXLables drops.
     */
    public static String[] incomeDaysArray;//营收日期数组
    /**
     * Per-day income strings split from the same response; they are parsed as floats for the
     * chart, and onSuccess's integer parse expects each to end in three characters such as ".00".
     */
    private String[] incomeArray;//*******************营收数组

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        ll_jine = (LinearLayout) findViewById(R.id.ll_jine);
        rl_tixian = (RelativeLayout) findViewById(R.id.rl_tixian);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_unbalance = (TextView) findViewById(R.id.tv_unbalance);
        rl_jiaoyiHistory = (RelativeLayout) findViewById(R.id.rl_jiaoyiHistory);
        rl_tixianHistory = (RelativeLayout) findViewById(R.id.rl_tixianHistory);
        line_chart = (LineChartView) findViewById(R.id.line_chart);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_dianpuyingshou));
        storeId = getIntent().getStringExtra("storeId");

        getIncome();
        if (Constant.isShanghuLogin) {
            ll_jine.setVisibility(View.VISIBLE);
        } else {
            ll_jine.setVisibility(View.GONE);
        }
    }

    //******************************************************曲线图相关
    private void initLineChart() {
        List<Line> lines = new ArrayList<>();
        // A white line of stroke 1 drawn straight between points (cubic off, no fill), with circle
        // markers of radius 3 and a value label only on the selected point.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FFFFFF")).setStrokeWidth(1);
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLabels(false);
        line.setHasLabelsOnlyForSelected(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setPointRadius(3);
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setValueLabelBackgroundColor(Color.TRANSPARENT);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(Color.WHITE);
        data.setLines(lines);

        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(Color.WHITE);
        axisX.setTextSize(10);
        axisX.setMaxLabelChars(30);
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);

        // Applies even though it comes after setAxisXBottom, because data keeps a reference to
        // this same Axis object.
        axisX.setHasLines(false);

        Axis axisY = new Axis();
        axisY.setName("");
        axisY.setTextSize(10);
        data.setAxisYLeft(axisY);


        line_chart.setInteractive(true);
        line_chart.setZoomType(ZoomType.HORIZONTAL);
        // Zoom works on x only and stops at twice the default scale, so a touch gesture never
        // stretches the y range.
        line_chart.setMaxZoom((float) 2);
        line_chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        line_chart.setLineChartData(data);
        line_chart.setVisibility(View.VISIBLE);

        // The copy keeps the y range of the maximum viewport, so only x is narrowed below; it
        // needs setLineChartData to have run first so that viewport reflects the data.
        Viewport v = new Viewport(line_chart.getMaximumViewport());
        v.left = 0;
        // Shows x indices 0 through 7, about eight days at once; the other days are reached by
        // horizontal container scrolling.
        v.right = 7;
        line_chart.setCurrentViewport(v);

    }

    private void getAxisXLables() {
        for (int i = 0; i < incomeDaysArray.length; i++) {
            // Drops the first and last character of each element, so an element of length n yields
            // characters 1 to n-2; an element shorter than two characters makes substring throw.
            mAxisXValues.add(new AxisValue(i).setLabel(incomeDaysArray[i].substring(1, incomeDaysArray[i].length() - 1)));
        }
    }

    private void getAxisPoints() {
        for (int i = 0; i < incomeArray.length; i++) {
            // Uses the array index as x so each point lines up with its label; a non-numeric
            // income string throws NumberFormatException here.
            mPointValues.add(new PointValue(i, Float.valueOf(incomeArray[i])));
        }
    }

    //刷新曲线图
    private Handler pointHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                List pointList = new ArrayList<>();
                float height = UtilsMethod.dip2px(activity, getResources().getDimension(R.dimen.graphview_height)) - getResources().getDimension(R.dimen.graphview_point_height);
                pointList.add((int) (1.0 * height));
                pointList.add((int) (1.0 * height));
                for (int i = 0; i < incomeArray.length; i++) {
                    // A zero maximum would divide by zero, so the fixed divisor 100 is used in
                    // that case.
                    if (incomeMax == 0) {
                        pointList.add((int) ((1 - Float.parseFloat(incomeArray[i]) / 100) * height));
                    } else {
                        pointList.add((int) ((1 - Float.parseFloat(incomeArray[i]) / incomeMax) * height));
                    }
                }
            }
        }
    };
    //**********************************以上是曲线图相关代码

    private void getIncome() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", "income");
        // Statistics window sent as a string in the POST body alongside type "income".
        params.addBodyParameter("statistic_day", "29");
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_STATISTICS(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG, "店铺营收Jsonresult:" + responseInfo.result);
                //解析
                ResultManager<IncomeMsgVo> rm = new ResultManager<>();
                List<IncomeMsgVo> list = rm.resolveEntity(IncomeMsgVo.class,
                        responseInfo.result, "店铺营收");
                // A null or empty list or a null first entry skips everything below, so neither
                // the balances nor the chart are filled; the progress dialog is still hidden.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    String days = list.get(0).getDays();
                    String days_n_income = list.get(0).getDays_n_income();
                    // Strips the first and last character of the whole string before splitting on
                    // commas, e.g. "[a,b]" becomes "a,b".
                    days = days.substring(1, days.length() - 1);
                    days_n_income = days_n_income.substring(1, days_n_income.length() - 1);

                    incomeDaysArray = days.split(",");
                    incomeArray = days_n_income.split(",");
                    Integer[] intIncomes = new Integer[incomeArray.length];
                    for (int i = 0; i < incomeArray.length; i++) {
                        // Cuts the last three characters before parsing, e.g. "120.00" becomes
                        // "120" and then 120; a value such as "12.5" is cut to "" and throws
                        // NumberFormatException.
                        int intIncome = Integer.parseInt(incomeArray[i].substring(0, incomeArray[i].length() - 3));//去掉后3个.00
                        intIncomes[i] = intIncome;
                    }
                    listIncome = Arrays.asList(intIncomes);

                    //账户余额
                    tv_balance.setText(list.get(0).getBalance() + "元");
                    tv_unbalance.setText("￥" + list.get(0).getUnbalance() + "元");//未结算
                    Log.e(TAG, "营收统计天数:" + days);
                    Log.e(TAG, "营收统计每日营收:" + (1 - Float.parseFloat(incomeArray[0]) / 100));
                    List incomeList = new ArrayList<>();
                    for (int i = 0; i < incomeArray.length; i++) {
                        incomeList.add(incomeArray[i]);
                    }
                    Log.e(TAG, "listSize:" + incomeList.size() + "==" + incomeList.get(0));
                    incomeMax = UtilsMethod.ArrayListMax(incomeList);
                    Log.e(TAG, "incomeMax:" + incomeMax);

                    // These three calls must stay in this order: the labels and points have to
                    // exist before initLineChart passes them to the chart.
                    getAxisXLables();//获取x轴的标注
                    getAxisPoints();//获取坐标点
                    initLineChart();//初始化
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failed request only hides the progress dialog; no message is shown and the
                // chart is not built.
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_jiaoyiHistory.setOnClickListener(this);
        rl_tixian.setOnClickListener(this);
        rl_tixianHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_back://返回
                onBackPressed();
                break;
            case R.id.rl_jiaoyiHistory://交易记录
                intent = new Intent(StoreIncomeActivity.this, TransactionHistoryActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                break;
            case R.id.rl_tixian://提现
                intent = new Intent(StoreIncomeActivity.this, StoreIncomeTixianActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                break;
            case R.id.rl_tixianHistory://提现记录
                intent = new Intent(StoreIncomeActivity.this, TixianHistoryActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Calls finish after super.onBackPressed, and the back label's click is routed here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_storeincome;
    }

}
