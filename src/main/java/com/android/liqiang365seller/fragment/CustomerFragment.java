/*
 * Loads and displays one store's income statistics. When the fragment's arguments carry a "shop"
 * StoresVo, initView resets the chart lists and sends a statistics request. The success callback
 * fills the total, balance and pending text views, splits the returned day and income strings into
 * arrays, builds the axis labels and points, and then draws a horizontally scrollable line chart.
 * Rows and text labels open the transaction, withdrawal or withdrawal-history screens, each
 * receiving the store id. incomeDaysArray is static, so all instances of the class share its
 * value.
 */
package com.android.liqiang365seller.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.StoreIncomeTixianActivity;
import com.android.liqiang365seller.activity.TixianHistoryActivity;
import com.android.liqiang365seller.activity.TransactionHistoryActivity;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.statistics.IncomeMsgVo;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.fragment.base.BaseFragment;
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

public class CustomerFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "StoreIncomeActivity";
    private TextView title_second_back,title_second_title;
    private LinearLayout ll_jine;
    private String storeId;
    private TextView tv_zsr,tv_djs,ti_tixian;//静态图上面的信息
    private RelativeLayout rl_tixian,rl_jiaoyiHistory,rl_tixianHistory;
    private TextView tv_balance,tv_unbalance;
    private LineChartView line_chart;
    /**
     * Static: it holds the day labels of the last successful load, and initView nulls it before
     * each new request.
     */
    public static String[] incomeDaysArray;
    private String[] incomeArray;
    /**
     * Whole-number incomes parsed from incomeArray by dropping its last three characters; the
     * chart itself reads incomeArray.
     */
    private List<Integer> listIncome;
    /**
     * Largest daily income, set on each successful load and used by pointHandler as the scale for
     * point heights.
     */
    private float incomeMax;
    boolean isLoadCompele=false;

    @Override
    public void clear() {

    }

    @Override
    public int getMianLayout() {
        return R.layout.activity_storeincome;
    }
    @Override
    public void initData() {
        mainView.findViewById(R.id.tv_jyjl).setOnClickListener(this);
        mainView.findViewById(R.id.tv_ktxje).setOnClickListener(this);
        mainView.findViewById(R.id.tv_jl).setOnClickListener(this);
    }
    @Override
    public void initView() {
        // The back view is hidden, so the tv_back case in onClick only fires if something makes it
        // visible again.
        mainView.findViewById(R.id.tv_back).setVisibility(View.GONE);
        title_second_back=(TextView)mainView.findViewById(R.id.tv_back);
        title_second_title=(TextView)mainView.findViewById(R.id.title_second_title);
        ll_jine=(LinearLayout)mainView.findViewById(R.id.ll_jine);
        tv_zsr=(TextView)mainView.findViewById(R.id.tv_zsr);
        tv_djs=(TextView)mainView.findViewById(R.id.tv_djs);
        ti_tixian=(TextView)mainView.findViewById(R.id.ti_tixian);
        rl_tixian=(RelativeLayout)mainView.findViewById(R.id.rl_tixian);
        tv_balance=(TextView)mainView.findViewById(R.id.tv_balance);
        tv_unbalance=(TextView)mainView.findViewById(R.id.tv_unbalance);
        rl_jiaoyiHistory=(RelativeLayout)mainView.findViewById(R.id.rl_jiaoyiHistory);
        rl_tixianHistory=(RelativeLayout)mainView.findViewById(R.id.rl_tixianHistory);
        line_chart=(LineChartView)mainView.findViewById(R.id.line_chart);
        title_second_title.setText(getResources().getString(R.string.title_dianpuyingshou));

        // Without a "shop" StoresVo in the arguments, storeId stays null, no request is made, and
        // the screens opened from onClick get a null "storeId".
        Bundle bundle= getArguments();
        if(bundle!=null){
            StoresVo storesVo= (StoresVo) bundle.getSerializable("shop");
            if(storesVo!=null){
                if(incomeDaysArray!=null){
                    incomeDaysArray=null;
                }
                // getAxisXLables and getAxisPoints append to these lists, so clearing them first
                // stops a reload from doubling the points and labels.
                mPointValues.clear();
                mAxisXValues.clear();
                listIncome=null;
                incomeArray=null;
                storeId=storesVo.getStore_id();
                getIncome();
            }
        }
    }
    /**
     * Filled by getAxisPoints and getAxisXLables. Line and Axis are built straight from these
     * lists, so both fill methods must run before initLineChart.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * 折线图表
     */
    private void initLineChart() {
        List<Line> lines = new ArrayList<>();
        // A single white line with stroke width 1, plotted from mPointValues.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FFFFFF")).setStrokeWidth(1);
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有圆点只有线显示
        line.setPointRadius(3);
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setValueLabelBackgroundColor(0);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(Color.WHITE);
        data.setLines(lines);

        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(false);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.WHITE);  //设置字体颜色
        axisX.setTextSize(10);//设置字体大小
        axisX.setMaxLabelChars(30); //X轴坐标标签的最大字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(false); //x 轴分割线

        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //y 轴在左边
        //设置行为属性，支持缩放、滑动以及平移
        line_chart.setInteractive(true);
        line_chart.setZoomType(ZoomType.HORIZONTAL);
        line_chart.setMaxZoom((float) 2);//最大放大比例
        line_chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        line_chart.setLineChartData(data);
        line_chart.setVisibility(View.VISIBLE);
        // Copying the maximum viewport keeps its top and bottom. Setting left 0 and right 7 then
        // shows x from 0 to 7, which is eight points. The rest is reached by horizontal scrolling,
        // and zoom is capped at 2x.
        Viewport v = new Viewport(line_chart.getMaximumViewport());
        v.left= 0;
        v.right= 7;
        line_chart.setCurrentViewport(v);
    }
    /**
     * X 轴的显示
     */
    private void getAxisXLables(){
        // Each day entry loses its first and last character, so a quoted entry loses its quotes.
        // This needs every entry to be at least two characters long.
        for (int i = 0; i < incomeDaysArray.length; i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(incomeDaysArray[i].substring(1, incomeDaysArray[i].length()-1)));
        }
    }
    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints(){
        for (int i = 0; i < incomeArray.length; i++) {
            // Float.valueOf reads the full decimal string, so the points keep fractions that
            // listIncome drops. A malformed value throws and is caught in onSuccess.
            mPointValues.add(new PointValue(i, Float.valueOf(incomeArray[i])));
        }
    }
    /**
     * 计算各点的纵向位置
     */
    private Handler pointHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<Integer> intlist = new ArrayList<Integer>();
                    // The chart height in pixels minus one point's height. A zero income maps to
                    // this bottom value and the maximum income maps to 0.
                    float chartHeight = UtilsMethod.dip2px(activity, getResources().getDimension(R.dimen.graphview_height))
                            - getResources().getDimension(R.dimen.graphview_point_height);
                    int a=(int)(chartHeight*1.0f);
                    // The list starts with two entries at the full chart height, followed by one
                    // scaled height for each income.
                    intlist.add(a);
                    intlist.add(a);
                    for (int i = 0; i < incomeArray.length; i++) {
                        // A maximum of zero would divide by zero, so 100 is used as the scale
                        // instead. For example, an income of 25 gives (1 - 0.25) * chartHeight.
                        if(incomeMax==0){
                            intlist.add((int) ((1.0f-(Float.parseFloat(incomeArray[i])/100))*chartHeight));
                        }else{
                            intlist.add((int) ((1.0f-(Float.parseFloat(incomeArray[i])/incomeMax))*chartHeight));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 获取店铺营收统计
     */
    private void getIncome(){
        RequestParams params= APPRestClient.getRequestParams();
        // The statistics request is a POST with type "income" and statistic_day "29", sent to the
        // STORE_STATISTICS URL.
        params.addBodyParameter("type","income");
        params.addBodyParameter("statistic_day","29");
        APPRestClient client=new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_STATISTICS(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // The progress dialog is shown here and hidden in both onSuccess and onFailure, so
                // it closes whichever way the request ends.
                showProgressDialog();
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG,"店铺营收Jsonresult:"+responseInfo.result);
                ResultManager<IncomeMsgVo> resultManager=new ResultManager<IncomeMsgVo>();
                // Only the first entry of the parsed list is used. An empty list, or a null first
                // entry, skips every UI update, but the dialog is still hidden.
                List<IncomeMsgVo> list=resultManager.resolveEntity(IncomeMsgVo.class,responseInfo.result,"店铺营收");
                try{
                if(list!=null&&list.size()>0&&list.get(0)!=null){
                    String xaxis=list.get(0).getDays();
                    tv_zsr.setText(list.get(0).getDays_n_income_total());
                    ti_tixian.setText(list.get(0).getBalance());
                    tv_djs.setText(list.get(0).getUnbalance());
                    String yaxis=list.get(0).getDays_n_income();
                    // Strips the first and last character of each string, so a bracketed list
                    // "[a,b]" becomes "a,b" before splitting on commas.
                    final String xAxis=xaxis.substring(1, xaxis.length()-1);
                    final String yAxis=yaxis.substring(1,yaxis.length()-1);
                    incomeDaysArray=xAxis.split(",");
                    incomeArray=yAxis.split(",");
                    Integer[]b=new Integer[incomeArray.length];
                    for(int i=0;i<incomeArray.length;i++){
                        // Drops the last three characters before parsing, so "12.00" becomes 12. A
                        // shorter or non-numeric value throws, and the catch below handles it.
                        b[i]=Integer.parseInt(incomeArray[i].substring(0,incomeArray[i].length()-3));
                    }
                    listIncome=Arrays.asList(b);

                    tv_balance.setText(list.get(0).getBalance()+"元");
                    tv_unbalance.setText("￥"+list.get(0).getUnbalance()+"元");
                    Log.e(TAG,"营收统计天数:"+xAxis);
                    Log.e(TAG,"营收统计每日营收:"+(1.0f - (Float.parseFloat(incomeArray[0])/100.f)));
                    List<String>list1=new ArrayList<String>();
                    for (int i=0;i<incomeArray.length;i++){
                        list1.add(incomeArray[i]);
                    }
                    Log.e(TAG, "listSize:"+list1.size()+"=="+list1.get(0));
                    // incomeMax must be set before the chart is built, because pointHandler
                    // divides by it.
                    incomeMax=UtilsMethod.ArrayListMax(list1);
                    Log.e(TAG,"incomeMax:"+incomeMax);
                    // The labels and points must be built before initLineChart, which reads the
                    // two lists.
                    getAxisXLables();
                    getAxisPoints();
                    initLineChart();
                }
                }catch(RuntimeException e){
                    Log.e(TAG,"店铺营收数据解析失败",e);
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
    public void initAction() {
        // Uses views found in initView, so initView must run before this method. The text labels
        // tv_jyjl, tv_ktxje and tv_jl are wired in initData and share the same cases in onClick.
        title_second_back.setOnClickListener(this);
        rl_jiaoyiHistory.setOnClickListener(this);
        rl_tixian.setOnClickListener(this);
        rl_tixianHistory.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_jyjl:
            case R.id.rl_jiaoyiHistory:
                // Every destination receives the same "storeId" extra taken from the selected
                // store.
                intent=new Intent(getActivity(),TransactionHistoryActivity.class);
                intent.putExtra("storeId",storeId);
                startActivity(intent);
                break;
            case R.id.tv_ktxje:
            case R.id.rl_tixian:
                intent=new Intent(getActivity(),StoreIncomeTixianActivity.class);
                intent.putExtra("storeId",storeId);
                startActivity(intent);
                break;
            case R.id.tv_jl:
            case R.id.rl_tixianHistory:
                intent=new Intent(getActivity(),TixianHistoryActivity.class);
                intent.putExtra("storeId",storeId);
                startActivity(intent);
                break;
        }
    }
    @Override
    public boolean onBackPressed() {
        // Returns false whenever it is called, including from the tv_back click.
        return false;
    }
}
