/*
 * Shows two pie charts that use the same fixed four-slice data, plus a back button in the title
 * bar. initGui finds the views. initData builds one PieData with getPieData and passes it to
 * showChart for each chart. initAction wires the back button. Tapping a slice goes through that
 * chart's own listener, which points the shared pieChart field at the tapped chart and then writes
 * the slice value into that chart's centre.
 */
package com.android.liqiang365seller.activity;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

/**
 * 饼状图
 */
public class CircleViewActivity extends BABaseActivity implements View.OnClickListener,OnChartValueSelectedListener{
    private TextView title_second_back,title_second_title;
    private PieChart circleview_chart_shop;
    private PieChart circleview_chart_visit;
    private PieChart pieChart;

    @Override
    protected void initGui() {
        title_second_back= (TextView) findViewById(R.id.tv_back);
        title_second_title= (TextView) findViewById(R.id.title_second_title);

        circleview_chart_shop = (PieChart) findViewById(R.id.circleview_chart_shop);
        circleview_chart_visit = (PieChart) findViewById(R.id.circleview_chart_visit);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_shujutongji));
        // Both charts get this same PieData object. It depends on initGui having already assigned
        // both chart fields. Its four values sum to 100.
        PieData mPieData = getPieData(4, 100);
        showChart(circleview_chart_shop, mPieData);
        showChart(circleview_chart_visit, mPieData);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_back){
            onBackPressed();
        }
    }

    /**
     * 饼状图设置
     *
     * @param pieChart
     * @param pieData
     */
    private void showChart(PieChart pieChart, PieData pieData) {
        // This field keeps only the chart passed in last, which is the visit chart after initData.
        // Each chart's listener points it at the tapped chart before onValueSelected writes its center text there.
        this.pieChart = pieChart;

        pieChart.setHoleColorTransparent(true);

        // Both radii are percentages of the chart radius, so the translucent ring at 64 shows as a
        // thin band just outside the hole edge at 60.
        pieChart.setHoleRadius(60f);  //半径
        pieChart.setTransparentCircleRadius(64f); // 半透明圈

        pieChart.setDescription("");

        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字
        pieChart.setCenterTextSize(12);//设置中间文字的字体大小
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90); // 初始旋转角度

        pieChart.setRotationEnabled(true); // 可以手动旋转

        // Percent mode divides each slice by the total. The values 14, 14, 34 and 38 sum to 100,
        // so the slice of 14 is labelled 14%.
        pieChart.setUsePercentValues(true);  //显示成百分比

        // Each anonymous listener captures its own chart in this final copy, because the next
        // showChart call overwrites the pieChart field.
        final PieChart chart = pieChart;
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                CircleViewActivity.this.pieChart = chart;
                CircleViewActivity.this.onValueSelected(e, dataSetIndex, h);
            }

            @Override
            public void onNothingSelected() {
                CircleViewActivity.this.onNothingSelected();
            }
        });  // 设置数据选择监听事件
        pieChart.setTouchEnabled(true);
        // The centre starts empty and is filled only when a slice is selected.
        pieChart.setCenterText("");
        pieChart.setData(pieData);

        Legend mLegend = pieChart.getLegend();  //设置比例图
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        mLegend.setForm(Legend.LegendForm.SQUARE);
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(5f);

        // Both axes animate for 1000 ms when the chart is shown.
        pieChart.animateXY(1000, 1000);  //设置动画

    }

    /**
     * @param count
     * @param range
     * @return PieData
     */
    private PieData getPieData(int count, float range) {
        ArrayList<String> xValues = new ArrayList<String>();  //xVals用来表示每个饼块上的内容
        int count1 = 0;
        // Labels are the fixed prefix followed by 1 through count, so count 4 gives four labels
        // ending in 1 to 4. count sets only the labels, while the four entries and four colours
        // below are fixed.
        while (count1 < count) {
            count1++;
            xValues.add("\u5546\u54c1" + (count1));
        }

        ArrayList<Entry> yValues = new ArrayList<Entry>();  //yVals用来表示封装每个饼块的实际数据

        // Each Entry pairs a value with the index of its label, so the entry 34 at index 2 sits
        // under the third label.
        yValues.add(new Entry(14, 0));
        yValues.add(new Entry(14, 1));
        yValues.add(new Entry(34, 2));
        yValues.add(new Entry(38, 3));
        PieDataSet set1 = new PieDataSet(yValues, "");
        set1.setSliceSpace(0f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours go to the slices in entry order, so the first colour fills the first slice.
        colors.add(Color.rgb(205, 205, 205));
        colors.add(Color.rgb(114, 188, 223));
        colors.add(Color.rgb(255, 123, 124));
        colors.add(Color.rgb(57, 135, 200));

        set1.setColors(colors);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // This converts 1.5 dp to pixels. At densityDpi 480 it gives 1.5 * 480 / 160 = 4.5 px, the
        // distance a selected slice moves outward.
        float px = 1.5f * (metrics.densityDpi / 160f);
        set1.setSelectionShift(px);
        PieData pieData = new PieData(xValues, set1);  //最终的数据
        return pieData;
    }

    /**
     * This writes into whichever chart the field points at, and the per-chart listener sets that
     * field just before calling here. getVal returns a float, so the value 34 shows as 34.0.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // Shows the value of the selected slice.
        pieChart.setCenterText(e.getVal()+"");
    }

    /**
     * Clearing the selection leaves the last centre text in place.
     */
    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_circleview;
    }



}
