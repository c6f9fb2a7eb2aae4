/*
 * Shows store statistics as four line-chart panels: income, orders, customers and traffic. One
 * panel is visible at a time, chosen through the title dialog. initData reads the store id and the
 * starting panel from the Intent. It then sends four POST requests to the same statistics
 * endpoint; they differ only in the type and statistic_day body parameters. Each success callback
 * cuts the list strings in its response into per-series arrays, fills the summary texts, and then
 * rebuilds X labels, points and chart, in that order. The range buttons rerun one request, and
 * panel switching goes through the static AlertDialogTitle.titleCurrPosition and updateView.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.statistics.FansMsgVo;
import com.android.liqiang365seller.entity.statistics.IncomeMsgVo;
import com.android.liqiang365seller.entity.statistics.OrderMsgVo;
import com.android.liqiang365seller.entity.statistics.TodayCustomerMsgVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.alert.AlertDialogTitle;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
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
 * Serves as its own click listener: initAction registers this object on every title control, panel
 * row and range button, and onClick sorts the clicks by view id.
 */
public class GraphViewActivity extends BABaseActivity implements View.OnClickListener {

	private static final String TAG = "GraphViewActivity";

	/**
	 * Title bar views. The back text, title text and arrow get clicks from initAction, and the
	 * title text shows the titleStrList entry for the current position.
	 */
	private android.widget.TextView			title_second_back;
	private android.widget.TextView			title_second_title;
	private android.widget.ImageView		title_second_arrow;
	private LinearLayout				title_second_right_01;
	private LinearLayout				title_second_right_02;
	private ImageView					title_second_right_01_img;
	private ImageView					title_second_right_02_img;

	// 营收统计
	private LinearLayout				graphview_layout_01;
	/**
	 * Shown by updateView only when titleCurrPosition is 3, the position that titleStrList labels
	 * as traffic.
	 */
	private LinearLayout				graphview_layout_02;
	// 客户统计
	private RelativeLayout				graphview_layout_03;
	// 订单统计
	private LinearLayout				graphview_layout_04;
	
	/**
	 * Income panel. getIncome writes the total, maximum and average texts with a ¥ prefix, and
	 * rl_income opens StoreIncomeActivity with the store id.
	 */
	private LineChartView				line_chart_yingshou;
	private TextView					tv_incomeTotal;
	private TextView					tv_incomeMax;
	private TextView					tv_incomeAvg;
	private RelativeLayout				rl_income;
	
	/**
	 * Income range buttons; onClick maps them to statistic_day values 6, 14 and 29. tv_shouru is
	 * the heading that getIncome rewrites for exactly those three values.
	 */
	private TextView					tv_day7YS;
	private TextView					tv_day15YS;
	private TextView					tv_day30YS;
	private TextView					tv_shouru;
	
	/**
	 * Traffic panel: the PV/UV chart, the two sums from the view response, and two rows that open
	 * ranking screens.
	 */
	private LineChartView				line_chart_liuliang;
	private TextView					tv_uvSum;
	private TextView					tv_pvSum;
	private RelativeLayout				rl_liuliangtongji;
	private RelativeLayout				rl_liulanpaihang;
	
	/**
	 * Traffic range buttons, which call getCustomerToday with 6, 14 and 29.
	 */
	private TextView					tv_day7;
	private TextView					tv_day15;
	private TextView					tv_day30;
	
	/**
	 * Order panel: a chart with three series and six summary texts, all set by getOrder from the
	 * first entry of the order response.
	 */
	private LineChartView				line_chart_order;
	private TextView					tv_orders;
	private TextView					tv_paidOrders;
	private TextView					tv_sendOrders;
	private TextView					tv_paidPerson;
	private TextView					tv_ordersBuy;
	private TextView					tv_ordersAvg;
	private RelativeLayout				rl_orderManager;
	
	/**
	 * Order range buttons, which call getOrder with 6, 14 and 29.
	 */
	private TextView					tv_day7DD;
	private TextView					tv_day15DD;
	private TextView					tv_day30DD;
	
	/**
	 * Customer panel: a chart of added, left and net-added counts, plus their three totals.
	 */
	private LineChartView				line_chart_kehu;
	private TextView					tv_fansAdd;
	private TextView					tv_fansLeave;
	private TextView					tv_fansPureAdd;
	
	/**
	 * Customer range buttons, which call getFans with 7, 15 and 30.
	 */
	private TextView					tv_day7KH;
	private TextView					tv_day15KH;
	private TextView					tv_day30KH;
	
	/**
	 * Titles indexed by AlertDialogTitle.titleCurrPosition. The list is built in initData after
	 * the first updateView call, and each title dialog receives the same list.
	 */
	private List<String>				titleStrList;
	
	/**
	 * Taken from the launching Intent's storeId extra, so it is null when the extra is absent.
	 * Only the StoreIncomeActivity launch passes it on.
	 */
	private String						storeId;
	
	// ***********************************************************************************************************************
	// 折线图数据
	// 营收
	private String[]					incomeArray;
	/**
	 * Public static: the labels from the latest income response outlive this activity and can be
	 * read from other classes. The order, view and fans day arrays are declared the same way.
	 */
	public static String[]				incomeDaysArray;
	/**
	 * Set in getIncome from UtilsMethod.ArrayListMax over incomeArray. It stays at the float
	 * default 0 until the first successful income response.
	 */
	private float						incomeMax;
	// 订单
	private String[]					orderArray;
	/**
	 * All three order series are split from one response. getAxisPointsDD plots each entry at its
	 * own index, so entry i of every series lines up with day label i.
	 */
	private String[]					orderPaidArray;
	private String[]					orderSendArray;
	public static String[]				orderDaysArray;
	/**
	 * Set from UtilsMethod.ArrayListMax over orderArray, orderPaidArray and orderSendArray
	 * respectively, each time an order response is parsed.
	 */
	private float						orderMax;
	private float						orderPaidMax;
	private float						orderSendMax;
	// 流量
	// 页面被浏览的次数 
	private String[]					pvArray;
	// 页面被多少独立访客浏览过
	private String[]					uvArray;
	/**
	 * Day labels from the latest traffic response, shared statically like the other day arrays.
	 */
	public static String[]				viewDaysArray;
	/**
	 * Set in getCustomerToday from UtilsMethod.ArrayListMax over the PV and UV strings
	 * respectively.
	 */
	private float						pvMax;
	private float						uvMax;
	// 客户
	private String[]					fansAddArray;
	/**
	 * Leaving and net-added counts per day. Only fansAddArray feeds fansMax.
	 */
	private String[]					fansLeaveArray;
	private String[]					fansPureAddArray;
	public static String[]				fansDaysArray;
	/**
	 * Set in getFans from UtilsMethod.ArrayListMax over the added-per-day strings only.
	 */
	private float						fansMax;
	
	/**
	 * Heading above the order totals. getOrder rewrites it for the ranges 6, 14 and 29.
	 */
	TextView							tv_orderZong;
	/*
	 * 营收统计
	 */
	private List<PointValue>			mPointValuesYS		= new ArrayList<PointValue>();
	/**
	 * Income chart data. The two lists are created once and then cleared and refilled in place on
	 * each response, so a new range never appends to the points of the range before.
	 */
	private List<AxisValue>				mAxisXValuesYS		= new ArrayList<AxisValue>();
	/*
	 * 订单统计
	 */
	private List<PointValue>			mPointValuesOrders	= new ArrayList<PointValue>();
	private List<PointValue>			mPointValuesPaid	= new ArrayList<PointValue>();
	private List<PointValue>			mPointValuesSend	= new ArrayList<PointValue>();
	private List<AxisValue>				mAxisXValuesDD		= new ArrayList<AxisValue>();
	/*
	 * 流量统计
	 */
	private List<PointValue>			mPointValuesPV		= new ArrayList<PointValue>();
	/**
	 * PV and UV points plus the traffic X labels. getAxisPointsLL and getAxisXLablesLL clear them
	 * before refilling.
	 */
	private List<PointValue>			mPointValuesUV		= new ArrayList<PointValue>();
	private List<AxisValue>				mAxisXValuesLL		= new ArrayList<AxisValue>();
	/*
	 * 客户统计
	 */
	private List<PointValue>			mPointValuesAdd			= new ArrayList<PointValue>();
	/**
	 * Customer series points and labels, refilled by getAxisPointsKH and getAxisXLablesKH.
	 */
	private List<PointValue>			mPointValuesLeave		= new ArrayList<PointValue>();
	private List<PointValue>			mPointValuesPureAdd		= new ArrayList<PointValue>();
	private List<AxisValue>				mAxisXValuesKH			= new ArrayList<AxisValue>();
	// ***********************************************************************************************************************
	
	private Handler						pointHandler		= new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				
				/* Y轴显示数据集合 */
				List<Integer> yShowData1 = new ArrayList<Integer>();
				List<Integer> yShowData2 = new ArrayList<Integer>();
				List<Integer> yShowData3 = new ArrayList<Integer>();
				List<Integer> yShowData4 = new ArrayList<Integer>();
				List<Integer> yShowData5 = new ArrayList<Integer>();
				List<Integer> yShowData6 = new ArrayList<Integer>();
				List<Integer> yShowData7 = new ArrayList<Integer>();
				// 0刻度线在View中的y坐标值
				//横轴Y坐标值
				float horLineY = UtilsMethod.dip2px(activity,
						getResources().getDimension(R.dimen.graphview_height))
						- getResources().getDimension(R.dimen.graphview_point_height);
				Logs.e(TAG, "horLineY:" + horLineY);
				
				//营收的数据是空，流量数据是空，客户数据是空，订单数据是空，就不让显示图表
				if (incomeArray == null || incomeArray.length == 0) {
					ToastTools.showShort(activity, "网络不好请稍候重试");
					return;
				} else if (orderArray == null || orderArray.length == 0) {
					ToastTools.showShort(activity, "网络不好请稍候重试");
					return;
				} else if (pvArray == null || pvArray.length == 0) {
					ToastTools.showShort(activity, "网络不好请稍候重试");
					return;
				} else if (uvArray == null || uvArray.length == 0) {
					ToastTools.showShort(activity, "网络不好请稍候重试");
					return;
				} else if (fansAddArray == null || fansAddArray.length == 0) {
					ToastTools.showShort(activity, "网络不好请稍候重试");
					return;
				} else {
					//营收
					yShowData1.add((int) (horLineY * 1));
					for (int i = 0; i < incomeArray.length; i++) {
						if (incomeMax == 0) {
							yShowData1.add((int) ((1 - (Float.parseFloat(incomeArray[i]) / 100)) * horLineY));
						} else {
							yShowData1.add((int) ((1 - (Float.parseFloat(incomeArray[i]) / incomeMax)) * horLineY));
						}
					}
					
					//订单
					yShowData2.add((int) (horLineY * 1));
					for (int i = 0; i < orderArray.length; i++) {
						if (orderMax == 0) {
							yShowData2.add((int) ((1 - (Float.parseFloat(orderArray[i]) / 100)) * horLineY));
						} else {
							yShowData2.add((int) ((1 - (Float.parseFloat(orderArray[i]) / orderMax)) * horLineY));
						}
						
					}
					
					//已付款
					yShowData3.add((int) (horLineY * 1));
					for (int i = 0; i < orderPaidArray.length; i++) {
						if (orderPaidMax == 0) {
							yShowData3.add((int) ((1 - (Float.parseFloat(orderPaidArray[i]) / 100)) * horLineY));
						} else {
							yShowData3.add((int) ((1 - (Float.parseFloat(orderPaidArray[i]) / orderPaidMax)) * horLineY));
						}
						
					}
					
					//已发货
					yShowData4.add((int) (horLineY * 1));
					for (int i = 0; i < orderSendArray.length; i++) {
						if (orderSendMax == 0) {
							yShowData4.add((int) ((1 - (Float.parseFloat(orderSendArray[i]) / 100)) * horLineY));
						} else {
							yShowData4.add((int) ((1 - (Float.parseFloat(orderSendArray[i]) / orderSendMax)) * horLineY));
						}
						
					}
					
					//pv
					yShowData5.add((int) (horLineY * 1));
					for (int i = 0; i < pvArray.length; i++) {
						if (pvMax == 0) {
							yShowData5.add((int) ((1 - (Float.parseFloat(pvArray[i]) / 100)) * horLineY));
						} else {
							yShowData5.add((int) ((1 - (Float.parseFloat(pvArray[i]) / pvMax)) * horLineY));
						}
						
					}
					
					//uv
					yShowData6.add((int) (horLineY * 1));
					for (int i = 0; i < uvArray.length; i++) {
						if (uvMax == 0) {
							yShowData6.add((int) ((1 - (Float.parseFloat(uvArray[i]) / 100)) * horLineY));
						} else {
							yShowData6.add((int) ((1 - (Float.parseFloat(uvArray[i]) / uvMax)) * horLineY));
						}
						
					}
					
					//fansAdd
					yShowData7.add((int) (horLineY * 1));
					for (int i = 0; i < fansAddArray.length; i++) {
						if (fansMax == 0) {
							yShowData7.add((int) ((1 - (Float.parseFloat(fansAddArray[i]) / 100)) * horLineY));
						} else {
							yShowData7.add((int) ((1 - (Float.parseFloat(fansAddArray[i]) / fansMax)) * horLineY));
						}
						
					}
				}
			}
		}
		
	};
	/**
	 * 初始化界面
	 */
	@Override
	protected void initGui() {
		// Caches every view used later. initData and initAction dereference these fields, so this
		// lookup must run before them. An id missing from activity_graphview leaves its field
		// null.
		title_second_back = (android.widget.TextView) findViewById(R.id.tv_back);
		title_second_title = (android.widget.TextView) findViewById(R.id.title_second_title);
		title_second_arrow = (android.widget.ImageView) findViewById(R.id.title_second_arrow);
		
		title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);
		title_second_right_02 = (LinearLayout) findViewById(R.id.title_second_right_02);
		title_second_right_01_img = (ImageView) findViewById(R.id.title_second_right_01_img);
		title_second_right_02_img = (ImageView) findViewById(R.id.title_second_right_02_img);
		
		graphview_layout_01 = (LinearLayout) findViewById(R.id.graphview_layout_01);
		graphview_layout_02 = (LinearLayout) findViewById(R.id.graphview_layout_02);
		graphview_layout_03 = (RelativeLayout) findViewById(R.id.graphview_layout_03);
		graphview_layout_04 = (LinearLayout) findViewById(R.id.graphview_layout_04);
		
		line_chart_yingshou = (LineChartView) findViewById(R.id.line_chart_yingshou);
		tv_incomeTotal = (TextView) findViewById(R.id.tv_incomeTotal);
		tv_incomeMax = (TextView) findViewById(R.id.tv_incomeMax);
		tv_incomeAvg = (TextView) findViewById(R.id.tv_incomeAvg);
		rl_income = (RelativeLayout) findViewById(R.id.rl_income);
		tv_day7YS = (TextView) findViewById(R.id.tv_day7YS);
		tv_day15YS = (TextView) findViewById(R.id.tv_day15YS);
		tv_day30YS = (TextView) findViewById(R.id.tv_day30YS);
		tv_shouru = (TextView) findViewById(R.id.tv_shouru);
		
		line_chart_liuliang = (LineChartView) findViewById(R.id.line_chart_liuliang);
		tv_uvSum = (TextView) findViewById(R.id.tv_uvSum);
		tv_pvSum = (TextView) findViewById(R.id.tv_pvSum);
		rl_liuliangtongji = (RelativeLayout) findViewById(R.id.rl_liuliangtongji);
		rl_liulanpaihang = (RelativeLayout) findViewById(R.id.rl_liulanpaihang);
		tv_day7 = (TextView) findViewById(R.id.tv_day7);
		tv_day15 = (TextView) findViewById(R.id.tv_day15);
		tv_day30 = (TextView) findViewById(R.id.tv_day30);
		
		line_chart_order = (LineChartView) findViewById(R.id.line_chart_order);
		tv_orders = (TextView) findViewById(R.id.tv_orders);
		tv_paidOrders = (TextView) findViewById(R.id.tv_paidOrders);
		tv_sendOrders = (TextView) findViewById(R.id.tv_sendOrders);
		tv_paidPerson = (TextView) findViewById(R.id.tv_paidPerson);
		tv_ordersBuy = (TextView) findViewById(R.id.tv_ordersBuy);
		tv_ordersAvg = (TextView) findViewById(R.id.tv_ordersAvg);
		rl_orderManager = (RelativeLayout) findViewById(R.id.rl_orderManager);
		tv_day7DD = (TextView) findViewById(R.id.tv_day7DD);
		tv_day15DD = (TextView) findViewById(R.id.tv_day15DD);
		tv_day30DD = (TextView) findViewById(R.id.tv_day30DD);
		// Belongs with the order views; getOrder changes its text for the selected range.
		tv_orderZong = (TextView) findViewById(R.id.tv_orderZong);
		
		line_chart_kehu = (LineChartView) findViewById(R.id.line_chart_kehu);
		tv_fansAdd = (TextView) findViewById(R.id.tv_fansAdd);
		tv_fansLeave = (TextView) findViewById(R.id.tv_fansLeave);
		tv_fansPureAdd = (TextView) findViewById(R.id.tv_fansPureAdd);
		
		tv_day7KH = (TextView) findViewById(R.id.tv_day7KH);
		tv_day15KH = (TextView) findViewById(R.id.tv_day15KH);
		tv_day30KH = (TextView) findViewById(R.id.tv_day30KH);
	}
	
	// 数据初始化
	@Override
	protected void initData() {
		// getStringExtra gives null when the launcher omits storeId. Nothing here checks it; it is
		// only forwarded later.
		storeId = getIntent().getStringExtra("storeId");
		
		// TYPE is 0 to 3, the index into titleStrList below. It is static on AlertDialogTitle, so
		// the dialog reads it as the current selection.
		AlertDialogTitle.titleCurrPosition = getIntent().getIntExtra("TYPE", 0);
		// Runs before titleStrList exists. That works because updateView only changes visibility
		// and images and never reads the list.
		updateView();
		
		// Title order must match the position mapping in updateView: 0 income, 1 order, 2
		// customer, 3 traffic.
		titleStrList = new ArrayList<String>();
		titleStrList.add(getResources().getString(R.string.graphview_yingshoutongji));
		titleStrList.add(getResources().getString(R.string.title_dingdantongji));
		titleStrList.add(getResources().getString(R.string.title_kehutongji));
		titleStrList.add("流量统计");
		// A TYPE extra outside 0..3, such as 4 or -1, makes this get throw
		// IndexOutOfBoundsException. In that case updateView above matched no branch and changed
		// nothing.
		title_second_title.setText(titleStrList.get(AlertDialogTitle.titleCurrPosition));
		// Initial ranges are 6 for income, order and traffic, and 7 for customers. Each matches
		// what its panel's shortest range button sends in onClick.
		getIncome("6");
		getOrder("6");
		getCustomerToday("6");
		getFans("7");
	}

	//客户统计
	private void getFans(final String day) {
		// Adds type=fans and the day count to the params from APPRestClient.getRequestParams. The
		// response format read below is the one resolveEntity returns for FansMsgVo.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("type", "fans");
		params.addBodyParameter("statistic_day", day);
		// The call is asynchronous: send returns at once, and the callbacks below fill the
		// customer panel when the reply arrives.
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_STATISTICS(), params,
				new RequestCallBack<String>() {
					
					@Override
					public void onStart() {
						showProgressDialog();
					}
					
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String str = arg0.result;
						Logs.d(TAG, "客户统计Jsonresult:" + str);
						ResultManager<FansMsgVo> resultManager = new ResultManager<FansMsgVo>();
						// A null or empty result, or a null first entry, skips all parsing and
						// chart work; only the dialog is hidden.
						List<FansMsgVo> fansMsgVo = resultManager.resolveEntity(FansMsgVo.class, str, "客户统计");
						if (fansMsgVo != null && !fansMsgVo.isEmpty() && fansMsgVo.get(0) != null) {
							// 天数
							String days = fansMsgVo.get(0).getDays();
							// Each list field arrives as one string. substring drops its first and
							// last characters and split cuts the rest on commas, so "[3,0,5]"
							// becomes "3,0,5" and then three entries. A string shorter than two
							// characters makes substring throw, and a null field throws
							// NullPointerException.
							String day = days.substring(1, days.length() - 1);
							// Assigned before the charts are rebuilt, because getAxisXLablesKH
							// reads this static field rather than taking a parameter.
							fansDaysArray = day.split(",");
							
							// 每天新增
							String days_n_add = fansMsgVo.get(0).getDays_add();
							String add = days_n_add.substring(1, days_n_add.length() - 1);
							fansAddArray = add.split(",");
							
							String days_n_leave = fansMsgVo.get(0).getDays_leave();
							String leave = days_n_leave.substring(1, days_n_leave.length() - 1);
							fansLeaveArray = leave.split(",");
							
							String days_n_pure_add = fansMsgVo.get(0).getDays_pure_add();
							String pureAdd = days_n_pure_add.substring(1, days_n_pure_add.length() - 1);
							fansPureAddArray = pureAdd.split(",");
							
							// String concatenation turns a null count into the text "null" instead
							// of throwing.
							tv_fansAdd.setText("" + fansMsgVo.get(0).getDays_add_count());
							tv_fansLeave.setText("" + fansMsgVo.get(0).getDays_leave_count());
							tv_fansPureAdd.setText("" + fansMsgVo.get(0).getDays_pure_add_count());
							
							Logs.e(TAG, "客户统计天数:" + day);
							Logs.e(TAG, "客户统计新增:" + add);
							
							// 新增
							List<String> listString = new ArrayList<String>();
							for (int i = 0; i < fansAddArray.length; i++) {
								listString.add(fansAddArray[i]);
							}
							// get(0) cannot fail here, because String.split returns at least one
							// element, even for an empty input string.
							Logs.e(TAG, "listSize:" + listString.size() + "==" + listString.get(0));
							fansMax = UtilsMethod.ArrayListMax(listString);
							Logs.e(TAG, "incomeMax:" + fansMax);
							
							// Labels and points are refilled first, and initLineChartKH then
							// builds lines and axes from those same lists, so it has to come last.
							getAxisXLablesKH();
							getAxisPointsKH();
							initLineChartKH();
						}
						
						// Also reached when the result was empty, so the dialog closes in both
						// outcomes of a parsed response.
						hideProgressDialog();
					}
					
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure the panel keeps whatever the last successful customer
						// response drew; only the progress dialog is hidden.
						hideProgressDialog();
					}
				});
	}
	
	/** 初始化客户统计 */
	private void initLineChartKH() {
		
		// Three series share x indices 0..n-1: blue for added, red for left, teal for net added.
		// All draw straight segments with labelled circle points of radius 3.
		List<Line> lines = new ArrayList<Line>();
		Line line = new Line(mPointValuesAdd).setColor(Color.parseColor("#0033ff")).setStrokeWidth(1);
		// 折线的颜色
		line.setShape(ValueShape.CIRCLE);
		// 节点是心形（空心）还是方形（实心）还是圆形（空心）
		line.setCubic(false);
		// 曲线是否平滑
		line.setFilled(false);
		// 是否填充曲线的面积
		line.setHasLabels(true);
		// 曲线的数据坐标是否加上备注
		line.setHasLines(true);
		// 是否用直线显示。(如果为false 则没有曲线只有点显示)
		line.setHasPoints(true);
		// 是否显示圆点
		line.setPointRadius(3);
		// 圆点半径
		lines.add(line);
		
		Line line2 = new Line(mPointValuesLeave).setColor(Color.parseColor("#ff0000")).setStrokeWidth(1);
		line2.setShape(ValueShape.CIRCLE);
		line2.setCubic(false);
		line2.setFilled(false);
		line2.setHasLabels(true);
		line2.setHasLines(true);
		line2.setHasPoints(true);
		line2.setPointRadius(3);
		lines.add(line2);
		
		Line line3 = new Line(mPointValuesPureAdd).setColor(Color.parseColor("#00cc99")).setStrokeWidth(1);
		line3.setShape(ValueShape.CIRCLE);
		line3.setCubic(false);
		line3.setFilled(false);
		line3.setHasLabels(true);
		line3.setHasLines(true);
		line3.setHasPoints(true);
		line3.setPointRadius(3);
		lines.add(line3);
		
		LineChartData data = new LineChartData();
		// Point value labels are white text with no background box, for every series in this
		// chart.
		data.setValueLabelBackgroundColor(Color.TRANSPARENT);
		data.setValueLabelBackgroundEnabled(false);
		data.setValueLabelsTextColor(Color.WHITE);
		data.setLines(lines);
		// X coordinate axis
		Axis axisX = new Axis();
		// X轴
		axisX.setHasTiltedLabels(false);
		// X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
		axisX.setTextColor(Color.WHITE);
		// 设置字体颜色
		axisX.setTextSize(10);
		// 设置字体大小
		axisX.setMaxLabelChars(30);
		// 坐标标签最多字符数
		axisX.setValues(mAxisXValuesKH);
		// 填充X轴的坐标名称
		data.setAxisXBottom(axisX);
		// x 轴在底部
		axisX.setHasLines(false);
		// x 轴分割线
		// Y coordinate axis
		
		Axis axisY = new Axis();
		// Y轴
		axisY.setName("");
		// y轴标注
		axisY.setTextSize(10);
		// 设置字体大小
		data.setAxisYLeft(axisY);
		// Y轴设置在左边
		
		List<AxisValue> axisValues = new ArrayList<AxisValue>();
		// The Y axis gets two manual values, 0 and 1, both with empty labels, instead of values
		// generated from the data.
		List<String> yLabels = new ArrayList<String>();
		yLabels.add("");
		yLabels.add("");
		
		for (int i = 0; i < yLabels.size(); i++) {
			axisValues.add(new AxisValue(i).setLabel(yLabels.get(i)));
			// 填充Y轴的坐标名称
		}
		axisY.setValues(axisValues);

		// Only horizontal zoom, up to twice, and horizontal scrolling are enabled, so a long range
		// can be panned while the vertical scale stays fixed.
		line_chart_kehu.setInteractive(true);
		line_chart_kehu.setZoomType(ZoomType.HORIZONTAL);
		line_chart_kehu.setMaxZoom((float) 2);// 最大放大比例
		line_chart_kehu.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
		line_chart_kehu.setLineChartData(data);
		line_chart_kehu.setVisibility(View.VISIBLE);
		// Starts from the maximum viewport after the data is set, so it covers all points, then
		// narrows x to 0..7. That shows eight day indices at first; with 30 points, indices 8 to
		// 29 are reached by scrolling.
		Viewport v = new Viewport(line_chart_kehu.getMaximumViewport());
		
		v.left = 0;
		v.right = 7;
		line_chart_kehu.setCurrentViewport(v);
		
	}
	
	/** 给客户统计数据Point表赋值 */
	private void getAxisPointsKH() {
		
		// Cleared first so that a second request, for example 30 days after 7, replaces the points
		// rather than appending 30 more after the old 7.
		mPointValuesAdd.clear();
		mPointValuesLeave.clear();
		mPointValuesPureAdd.clear();
		
		// Float.valueOf parses each entry. An empty list string leaves one empty entry, and that
		// or any non-numeric entry throws NumberFormatException out of the success callback.
		for (int i = 0; i < fansAddArray.length; i++) {
			// 添加数据点
			mPointValuesAdd.add(new PointValue(i, Float.valueOf(fansAddArray[i])));
		}
		for (int i = 0; i < fansLeaveArray.length; i++) {
			// 添加数据点
			mPointValuesLeave.add(new PointValue(i, Float.valueOf(fansLeaveArray[i])));
		}
		for (int i = 0; i < fansPureAddArray.length; i++) {
			// 添加数据点
			mPointValuesPureAdd.add(new PointValue(i, Float.valueOf(fansPureAddArray[i])));
		}
	}
	
	/** 给客户统计X坐标轴赋值 */
	private void getAxisXLablesKH() {
		
		// Label i pairs with point i of every series. Each day entry also loses its first and last
		// character, so a token wrapped in quotes keeps only its inner text, and an entry shorter
		// than two characters throws.
		mAxisXValuesKH.clear();
		for (int i = 0; i < fansDaysArray.length; i++) {
			// X坐标轴显示
			mAxisXValuesKH.add(new AxisValue(i).setLabel(fansDaysArray[i].substring(1, fansDaysArray[i].length() - 1)));
		}
	}
	
	//流量统计
	private void getCustomerToday(final String day) {
		// Same flow as getFans, with type=view; it feeds the PV and UV series of the traffic
		// panel.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("type", "view");
		params.addBodyParameter("statistic_day", day);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_STATISTICS(), params,
				new RequestCallBack<String>() {
					
					@Override
					public void onStart() {
						showProgressDialog();
					}
					
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String str = arg0.result;
						Logs.d(TAG, "流量统计Jsonresult:" + str);
						ResultManager<TodayCustomerMsgVo> resultManager = new ResultManager<TodayCustomerMsgVo>();
						// An empty or null result leaves the traffic chart and sums unchanged.
						List<TodayCustomerMsgVo> todayCustomerMsgVo = resultManager.resolveEntity(
								TodayCustomerMsgVo.class, str, "流量统计");
						if (todayCustomerMsgVo != null && !todayCustomerMsgVo.isEmpty() && todayCustomerMsgVo.get(0) != null) {
							// 天数
							String days = todayCustomerMsgVo.get(0).getDays();
							String day = days.substring(1, days.length() - 1);
							// Stored statically for getAxisXLablesLL, which reads it after this
							// callback assigns it.
							viewDaysArray = day.split(",");
							
							// 每天PV
							String days_n_pv = todayCustomerMsgVo.get(0).getDays_n_pv();
							String pv = days_n_pv.substring(1, days_n_pv.length() - 1);
							pvArray = pv.split(",");
							
							String days_n_uv = todayCustomerMsgVo.get(0).getDays_n_uv();
							String uv = days_n_uv.substring(1, days_n_uv.length() - 1);
							uvArray = uv.split(",");
							
							// Sums are shown as sent by the server, not recomputed from the
							// per-day arrays.
							tv_uvSum.setText("" + todayCustomerMsgVo.get(0).getDays_n_uv_sum());
							tv_pvSum.setText("" + todayCustomerMsgVo.get(0).getDays_n_pv_sum());
							
							Logs.e(TAG, "流量统计天数:" + day);
							Logs.e(TAG, "流量统计PV:" + pv);
							Logs.e(TAG, "流量统计UV:" + uv);
							
							// PV
							List<String> listString = new ArrayList<String>();
							// pvMax is taken from the PV strings only; UV gets its own list and
							// maximum just below.
							for (int i = 0; i < pvArray.length; i++) {
								listString.add(pvArray[i]);
							}
							Logs.e(TAG, "listSize:" + listString.size() + "==" + listString.get(0));
							pvMax = UtilsMethod.ArrayListMax(listString);
							Logs.e(TAG, "pvMax:" + pvMax);
							
							// UV
							List<String> listString_uv = new ArrayList<String>();
							// Same copy for the UV strings; get(0) in the log call below relies on
							// split returning at least one element.
							for (int i = 0; i < uvArray.length; i++) {
								listString_uv.add(uvArray[i]);
							}
							Logs.e(TAG, "listSize:" + listString_uv.size() + "==" + listString_uv.get(0));
							uvMax = UtilsMethod.ArrayListMax(listString_uv);
							Logs.e(TAG, "uvMax:" + uvMax);
							
							// Labels and points must be refilled before initLineChartLL wraps
							// those lists in a new chart.
							getAxisXLablesLL();
							getAxisPointsLL();
							initLineChartLL();
						}
						
						hideProgressDialog();
					}
					
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// A failed traffic request leaves the earlier traffic chart in place.
						hideProgressDialog();
					}
				});
	}
	
	/** 初始化流量统计 */
	private void initLineChartLL() {
		
		List<Line> lines = new ArrayList<Line>();
		// Two series: PV in red and UV in green, both with labels on every point.
		Line line = new Line(mPointValuesPV).setColor(Color.parseColor("#ff0000")).setStrokeWidth(1);
		// 折线的颜色
		line.setShape(ValueShape.CIRCLE);
		// 节点是心形（空心）还是方形（实心）还是圆形（空心）
		line.setCubic(false);
		// 曲线是否平滑
		line.setFilled(false);
		// 是否填充曲线的面积
		line.setHasLabels(true);
		// 曲线的数据坐标是否加上备注
		line.setHasLines(true);
		// 是否用直线显示。(如果为false 则没有曲线只有点显示)
		line.setHasPoints(true);
		// 是否显示圆点
		line.setPointRadius(3);
		// 圆点半径
		lines.add(line);
		
		Line line2 = new Line(mPointValuesUV).setColor(Color.parseColor("#00ff99")).setStrokeWidth(1);
		line2.setShape(ValueShape.CIRCLE);
		line2.setCubic(false);
		line2.setFilled(false);
		line2.setHasLabels(true);
		line2.setHasLines(true);
		line2.setHasPoints(true);
		line2.setPointRadius(3);
		lines.add(line2);
		
		LineChartData data = new LineChartData();
		data.setValueLabelBackgroundColor(Color.TRANSPARENT);
		data.setValueLabelBackgroundEnabled(false);
		data.setValueLabelsTextColor(Color.WHITE);
		// No Y values are set on this chart's axis, so unlike the customer chart the library
		// generates its Y values.
		data.setLines(lines);
		// X coordinate axis
		Axis axisX = new Axis();
		// X轴
		axisX.setHasTiltedLabels(false);
		// X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
		axisX.setTextColor(Color.WHITE);
		// 设置字体颜色
		axisX.setTextSize(10);
		// 设置字体大小
		axisX.setMaxLabelChars(30);
		// 坐标标签最多字符数
		axisX.setValues(mAxisXValuesLL);
		// 填充X轴的坐标名称
		data.setAxisXBottom(axisX);
		// x 轴在底部
		axisX.setHasLines(false);
		// x 轴分割线
		// Y coordinate axis
		
		Axis axisY = new Axis();
		// Y轴
		axisY.setName("");
		// y轴标注
		axisY.setTextSize(10);
		// 设置字体大小
		data.setAxisYLeft(axisY);
		// Y轴设置在左边
		/*
		 * 不给y轴加座标
		 */

		line_chart_liuliang.setInteractive(true);
		// Same interaction limits as the other charts: horizontal zoom up to twice, and horizontal
		// scrolling.
		line_chart_liuliang.setZoomType(ZoomType.HORIZONTAL);
		line_chart_liuliang.setMaxZoom((float) 2);// 最大放大比例
		line_chart_liuliang.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
		line_chart_liuliang.setLineChartData(data);
		line_chart_liuliang.setVisibility(View.VISIBLE);
		// Same initial 0..7 window as the customer chart; more days are reached by scrolling.
		Viewport v = new Viewport(line_chart_liuliang.getMaximumViewport());
		
		v.left = 0;
		v.right = 7;
		line_chart_liuliang.setCurrentViewport(v);
		
	}
	
	/** 给流量统计数据Point表赋值 */
	private void getAxisPointsLL() {
		
		// Both lists are cleared before refilling, so switching range replaces the points rather
		// than appending to them.
		mPointValuesPV.clear();
		mPointValuesUV.clear();
		
		// PV and UV are looped separately, so arrays of different lengths give lines of different
		// lengths.
		for (int i = 0; i < pvArray.length; i++) {
			// 添加数据点
			mPointValuesPV.add(new PointValue(i, Float.valueOf(pvArray[i])));
		}
		for (int i = 0; i < uvArray.length; i++) {
			// 添加数据点
			mPointValuesUV.add(new PointValue(i, Float.valueOf(uvArray[i])));
		}
	}
	
	/** 给流量统计X坐标轴赋值 */
	private void getAxisXLablesLL() {
		
		// Labels come from viewDaysArray, with the same first-and-last-character trim as the other
		// panels.
		mAxisXValuesLL.clear();
		for (int i = 0; i < viewDaysArray.length; i++) {
			// X坐标轴显示
			mAxisXValuesLL
					.add(new AxisValue(i).setLabel(viewDaysArray[i].substring(1, viewDaysArray[i].length() - 1)));
		}
	}
	
	//营收统计
	private void getIncome(final String statisticDay) {
		// Adds type=income and the range; statisticDay also picks the heading text after a
		// successful parse.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("type", "income");
		params.addBodyParameter("statistic_day", statisticDay);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_STATISTICS(), params,
				new RequestCallBack<String>() {
					
					@Override
					public void onStart() {
						showProgressDialog();
					}
					
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String str = arg0.result;
						Logs.d(TAG, "营收统计Jsonresult:" + str);
						ResultManager<IncomeMsgVo> resultManager = new ResultManager<IncomeMsgVo>();
						// A null or empty list, or a null first entry, skips the panel update
						// entirely.
						List<IncomeMsgVo> incomeMsgVo = resultManager.resolveEntity(IncomeMsgVo.class, str, "营收统计");
						if (incomeMsgVo != null && !incomeMsgVo.isEmpty() && incomeMsgVo.get(0) != null) {
							// 营收天数
							String days = incomeMsgVo.get(0).getDays();
							String days_n_income = incomeMsgVo.get(0).getDays_n_income();
							// Both list strings are trimmed by one character at each end before
							// splitting. For example "[10,0]" gives the two entries "10" and "0".
							String day = days.substring(1, days.length() - 1);
							String income = days_n_income.substring(1, days_n_income.length() - 1);
							incomeDaysArray = day.split(",");
							incomeArray = income.split(",");
							
							// Prefixing "¥" by concatenation means a null amount displays as
							// "¥null".
							tv_incomeTotal.setText("¥" + incomeMsgVo.get(0).getDays_n_income_total());
							tv_incomeMax.setText("¥" + incomeMsgVo.get(0).getDays_n_income_max());
							tv_incomeAvg.setText("¥" + incomeMsgVo.get(0).getDays_n_income_avg());
							
							Logs.e(TAG, "营收统计天数:" + day);
							Logs.e(TAG, "营收统计每日营收:" + income);
							
							// 营收
							List<String> listString = new ArrayList<String>();
							// The copy feeds UtilsMethod.ArrayListMax, whose result is stored in
							// incomeMax.
							for (int i = 0; i < incomeArray.length; i++) {
								listString.add(incomeArray[i]);
							}
							Logs.e(TAG, "listSize:" + listString.size() + "==" + listString.get(0));
							incomeMax = UtilsMethod.ArrayListMax(listString);
							Logs.e(TAG, "incomeMax:" + incomeMax);
							
							// Only the exact strings 6, 14 and 29 change the heading; any other
							// statisticDay leaves the heading from the call before or from the
							// layout.
							if ("6".equals(statisticDay)) {
								tv_shouru.setText("七天收入");
							} else if ("14".equals(statisticDay)) {
								tv_shouru.setText("15天收入");
							} else if ("29".equals(statisticDay)) {
								tv_shouru.setText("30天收入");
							}
							// Same order as the other panels: labels, then points, then a new
							// chart built from those lists.
							getAxisXLablesYS();
							getAxisPointsYS();
							initLineChartYS();
						}
						
						hideProgressDialog();
					}
					
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure the income panel and its heading keep their previous
						// contents.
						hideProgressDialog();
					}
				});
	}
	
	/** 初始化营收统计 */
	private void initLineChartYS() {
		
		List<Line> lines = new ArrayList<Line>();
		// A single white line. Labels are off except for a point the user selects, unlike the
		// other charts, which label every point.
		Line line = new Line(mPointValuesYS).setColor(Color.parseColor("#ffffff")).setStrokeWidth(1);
		// 折线的颜色
		line.setShape(ValueShape.CIRCLE);
		// 节点是心形（空心）还是方形（实心）还是圆形（空心）
		line.setCubic(false);
		// 曲线是否平滑
		line.setFilled(false);
		// 是否填充曲线的面积
		line.setHasLabels(false);
		// 曲线的数据坐标是否加上备注
		line.setHasLabelsOnlyForSelected(true);
		//数据圆点 手点击才显示文字描述 
		line.setHasLines(true);
		// 是否用直线显示。(如果为false 则没有曲线只有点显示)
		line.setHasPoints(true);
		// 是否显示圆点
		line.setPointRadius(3);
		// 圆点半径
		lines.add(line);
		// 点和线
		
		LineChartData data = new LineChartData();//声明折线图数据对象
		// Label styling applies only to the selected-point label, since setHasLabels is false.
		data.setValueLabelBackgroundColor(Color.TRANSPARENT);
		//折线图 数据圆点 描述文字背景色 设置为透明
		data.setValueLabelBackgroundEnabled(false);
		//折线图 数据圆点 是否开启描述文字背景
		data.setValueLabelsTextColor(Color.WHITE);
		//数据圆点 描述文字颜色为白色
		data.setLines(lines);
		// set data
		// X coordinate axis
		Axis axisX = new Axis();
		// X轴
		axisX.setHasTiltedLabels(false);
		// X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
		axisX.setTextColor(Color.WHITE);
		// 设置字体颜色
		axisX.setTextSize(10);
		// 设置字体大小
		axisX.setMaxLabelChars(30);
		// 坐标标签最多字符数
		axisX.setValues(mAxisXValuesYS);
		// 填充X轴的坐标名称
		data.setAxisXBottom(axisX);
		// x 轴在底部
		axisX.setHasLines(false);
		// x 轴分割线
		// Y coordinate axis
		
		Axis axisY = new Axis();
		// Y轴
		axisY.setName("");
		// y轴标注
		axisY.setTextSize(10);
		// 设置字体大小
		data.setAxisYLeft(axisY);
		// Y轴设置在左边
		/*
		 * 不给y轴加座标
		 */

		line_chart_yingshou.setInteractive(true);
		//设置图表是否可以与用户互动
		line_chart_yingshou.setZoomType(ZoomType.HORIZONTAL);
		//设置图表缩放方向
		line_chart_yingshou.setMaxZoom((float) 2);// 最大放大比例
		// Horizontal scrolling combined with the 0..7 viewport below lets a 30-day range be
		// panned.
		line_chart_yingshou.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
		//用于控制图表在屏幕上滚动的功能
		line_chart_yingshou.setLineChartData(data);
		//为图表设置数据
		line_chart_yingshou.setVisibility(View.VISIBLE);
		//设置为可见，不可见时GONE
		Viewport v = new Viewport(line_chart_yingshou.getMaximumViewport());
		//设置图表展示区域大小
		v.left = 0;
		//图表最左边点坐标
		v.right = 7;
		//图表最右边点坐标
		line_chart_yingshou.setCurrentViewport(v);
		//设置图表当前展示区域大小
	}
	
	/** 给营收统计数据Point表赋值 */
	private void getAxisPointsYS() {
		
		// Cleared so a new range replaces the previous points.
		mPointValuesYS.clear();
		
		// x is the array index, so point i aligns with income label i; a non-numeric entry throws
		// NumberFormatException.
		for (int i = 0; i < incomeArray.length; i++) {
			// 添加数据点
			mPointValuesYS.add(new PointValue(i, Float.valueOf(incomeArray[i])));
		}
	}
	
	/** 给营收统计X坐标轴赋值 */
	private void getAxisXLablesYS() {
		
		mAxisXValuesYS.clear();
		//清空后重新赋值
		for (int i = 0; i < incomeDaysArray.length; i++) {
			// X坐标轴显示
			mAxisXValuesYS
					.add(new AxisValue(i).setLabel(incomeDaysArray[i].substring(1, incomeDaysArray[i].length() - 1)));
		}
	}
	
	// 订单统计
	private void getOrder(final String statisticDay) {
		// Adds type=order and the range; one response carries all three series and the six summary
		// figures.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("type", "order");
		params.addBodyParameter("statistic_day", statisticDay);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_STATISTICS(), params,
				new RequestCallBack<String>() {
					
					@Override
					public void onStart() {
						showProgressDialog();
					}
					
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String str = arg0.result;
						Logs.d(TAG, "订单统计Jsonresult:" + str);
						ResultManager<OrderMsgVo> resultManager = new ResultManager<OrderMsgVo>();
						// A null or empty list, or a null first entry, leaves the order panel as
						// it was.
						List<OrderMsgVo> orderMsgVo = resultManager.resolveEntity(OrderMsgVo.class, str, "订单统计");
						if (orderMsgVo != null && !orderMsgVo.isEmpty() && orderMsgVo.get(0) != null) {
							
							// 天数
							String days = orderMsgVo.get(0).getDays();
							// The day list, trimmed and split like every other list field.
							String day = days.substring(1, days.length() - 1);
							orderDaysArray = day.split(",");
							
							// 每天订单数量
							String days_n_orders = orderMsgVo.get(0).getDays_n_orders();
							String order = days_n_orders.substring(1, days_n_orders.length() - 1);
							// Total orders per day; this first series also gives orderMax.
							orderArray = order.split(",");
							
							// 每天已付款数量
							String days_n_paid_orders = orderMsgVo.get(0).getDays_n_paid_orders();
							String paid = days_n_paid_orders.substring(1, days_n_paid_orders.length() - 1);
							// Paid orders per day, plotted in red.
							orderPaidArray = paid.split(",");
							
							// 每天已发货数量
							String days_n_send_orders = orderMsgVo.get(0).getDays_n_send_orders();
							String send = days_n_send_orders.substring(1, days_n_send_orders.length() - 1);
							// Shipped orders per day, plotted in teal.
							orderSendArray = send.split(",");
							
							// 总订单数量
							tv_orders.setText("" + orderMsgVo.get(0).getDays_n_orders_nums());
							// 总已付款数量
							tv_paidOrders.setText("" + orderMsgVo.get(0).getDays_n_paid_orders_nums());
							// 总已发货数量
							tv_sendOrders.setText("" + orderMsgVo.get(0).getDays_n_send_orders_nums());
							// 付款用户数
							tv_paidPerson.setText("" + orderMsgVo.get(0).getDays_n_paid_users_nums());
							// 订单付款率
							tv_ordersBuy.setText(orderMsgVo.get(0).getDays_n_orders_buy() + "%");
							// 订单客单价
							tv_ordersAvg.setText("¥" + orderMsgVo.get(0).getDays_7_income());
							
							// Log output only; the values were already assigned above.
							Logs.e(TAG, "订单统计天数:" + day);
							Logs.e(TAG, "订单统计每日营收:" + order);
							
							// 订单
							List<String> listStringOrders = new ArrayList<String>();
							// Each of the three series gets its own list copy and maximum, in the
							// same pattern.
							for (int i = 0; i < orderArray.length; i++) {
								listStringOrders.add(orderArray[i]);
							}
							Logs.e(TAG, "listSize:" + listStringOrders.size() + "==" + listStringOrders.get(0));
							orderMax = UtilsMethod.ArrayListMax(listStringOrders);
							Logs.e(TAG, "orderMax:" + orderMax);
							
							// 已付款
							List<String> listStringPaid = new ArrayList<String>();
							for (int i = 0; i < orderPaidArray.length; i++) {
								listStringPaid.add(orderPaidArray[i]);
							}
							Logs.e(TAG, "listSize:" + listStringPaid.size() + "==" + listStringPaid.get(0));
							orderPaidMax = UtilsMethod.ArrayListMax(listStringPaid);
							Logs.e(TAG, "orderPaidMax:" + orderPaidMax);
							
							// 已发货
							List<String> listStringSend = new ArrayList<String>();
							for (int i = 0; i < orderSendArray.length; i++) {
								listStringSend.add(orderSendArray[i]);
							}
							Logs.e(TAG, "listSize:" + listStringSend.size() + "==" + listStringSend.get(0));
							orderSendMax = UtilsMethod.ArrayListMax(listStringSend);
							Logs.e(TAG, "orderSendMax:" + orderSendMax);
							
							// As in getIncome, only 6, 14 and 29 change the heading.
							if ("6".equals(statisticDay)) {
								tv_orderZong.setText("七日订单总额");
							} else if ("14".equals(statisticDay)) {
								tv_orderZong.setText("15日订单总额");
							} else if ("29".equals(statisticDay)) {
								tv_orderZong.setText("30日订单总额");
							}
							
							// Labels and points first, then initLineChartDD reads the refilled
							// lists.
							getAxisXLablesDD();
							getAxisPointsDD();
							initLineChartDD();
						}
						
						hideProgressDialog();
					}
					
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure the earlier order chart and texts stay in place.
						hideProgressDialog();
					}
				});
	}
	
	/** 初始化订单统计 */
	private void initLineChartDD() {
		
		List<Line> lines = new ArrayList<Line>();
		// Three series: blue for all orders, red for paid, teal for shipped, every point labelled.
		Line line = new Line(mPointValuesOrders).setColor(Color.parseColor("#0033ff")).setStrokeWidth(1);
		// 折线的颜色
		line.setShape(ValueShape.CIRCLE);
		// 节点是心形（空心）还是方形（实心）还是圆形（空心）
		line.setCubic(false);
		// 曲线是否平滑
		line.setFilled(false);
		// 是否填充曲线的面积
		line.setHasLabels(true);
		// 曲线的数据坐标是否加上备注
		line.setHasLines(true);
		// 是否用直线显示。(如果为false 则没有曲线只有点显示)
		line.setHasPoints(true);
		// 是否显示圆点
		line.setPointRadius(3);
		// 圆点半径
		lines.add(line);
		
		Line line2 = new Line(mPointValuesPaid).setColor(Color.parseColor("#ff0000")).setStrokeWidth(1);
		line2.setShape(ValueShape.CIRCLE);
		line2.setCubic(false);
		line2.setFilled(false);
		line2.setHasLabels(true);
		line2.setHasLines(true);
		line2.setHasPoints(true);
		line2.setPointRadius(3);
		lines.add(line2);
		
		Line line3 = new Line(mPointValuesSend).setColor(Color.parseColor("#00cc99")).setStrokeWidth(1);
		line3.setShape(ValueShape.CIRCLE);
		line3.setCubic(false);
		line3.setFilled(false);
		line3.setHasLabels(true);
		line3.setHasLines(true);
		line3.setHasPoints(true);
		line3.setPointRadius(3);
		lines.add(line3);
		
		// Same value-label styling as the customer chart: white text with no background.
		LineChartData data = new LineChartData();
		data.setValueLabelBackgroundColor(Color.TRANSPARENT);
		data.setValueLabelBackgroundEnabled(false);
		data.setValueLabelsTextColor(Color.WHITE);
		data.setLines(lines);
		// X coordinate axis
		Axis axisX = new Axis();
		// X轴
		axisX.setHasTiltedLabels(false);
		// X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
		axisX.setTextColor(Color.WHITE);
		// 设置字体颜色
		axisX.setTextSize(10);
		// 设置字体大小
		axisX.setMaxLabelChars(30);
		// 坐标标签最多字符数
		axisX.setValues(mAxisXValuesDD);
		// 填充X轴的坐标名称
		data.setAxisXBottom(axisX);
		// x 轴在底部
		axisX.setHasLines(false);
		// x 轴分割线
		// Y coordinate axis
		
		Axis axisY = new Axis();
		// Y轴
		axisY.setName("");
		// y轴标注
		axisY.setTextSize(10);
		// 设置字体大小
		data.setAxisYLeft(axisY);
		// Y轴设置在左边

		line_chart_order.setInteractive(true);
		// Horizontal zoom, up to twice, and horizontal scrolling, as on the other panels.
		line_chart_order.setZoomType(ZoomType.HORIZONTAL);
		line_chart_order.setMaxZoom((float) 2);// 最大放大比例
		line_chart_order.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
		line_chart_order.setLineChartData(data);
		line_chart_order.setVisibility(View.VISIBLE);
		// The data must already be set so the maximum viewport covers it; x is then narrowed to
		// 0..7.
		Viewport v = new Viewport(line_chart_order.getMaximumViewport());
		
		v.left = 0;
		v.right = 7;
		line_chart_order.setCurrentViewport(v);
	}
	
	/** 给订单统计数据Point表赋值 */
	private void getAxisPointsDD() {
		
		// All three order lists are cleared together, so a new range replaces every series at
		// once.
		mPointValuesOrders.clear();
		mPointValuesPaid.clear();
		mPointValuesSend.clear();
		
		// Each series loops over its own array, so equal lengths from the server keep the lines
		// aligned with the labels.
		for (int i = 0; i < orderArray.length; i++) {
			// 添加数据点
			mPointValuesOrders.add(new PointValue(i, Float.valueOf(orderArray[i])));
		}
		for (int i = 0; i < orderPaidArray.length; i++) {
			// 添加数据点
			mPointValuesPaid.add(new PointValue(i, Float.valueOf(orderPaidArray[i])));
		}
		for (int i = 0; i < orderSendArray.length; i++) {
			// 添加数据点
			mPointValuesSend.add(new PointValue(i, Float.valueOf(orderSendArray[i])));
		}
	}
	
	/** 给订单统计X坐标轴赋值 */
	private void getAxisXLablesDD() {
		
		// X labels for the order chart, built from orderDaysArray with the usual trim.
		mAxisXValuesDD.clear();
		for (int i = 0; i < orderDaysArray.length; i++) {
			// X坐标轴显示
			mAxisXValuesDD
					.add(new AxisValue(i).setLabel(orderDaysArray[i].substring(1, orderDaysArray[i].length() - 1)));
		}
	}
	
	/**
	 * 添加按钮事件
	 */
	@Override
	protected void initAction() {
		// Every control registered here is handled by onClick. The range buttons refetch one
		// panel, and the rows start other screens.
		title_second_back.setOnClickListener(this);
		title_second_title.setOnClickListener(this);
		title_second_arrow.setOnClickListener(this);
		title_second_right_01.setOnClickListener(this);
		title_second_right_02.setOnClickListener(this);
		
		rl_income.setOnClickListener(this);
		rl_orderManager.setOnClickListener(this);
		rl_liuliangtongji.setOnClickListener(this);
		rl_liulanpaihang.setOnClickListener(this);
		
		tv_day7.setOnClickListener(this);
		tv_day15.setOnClickListener(this);
		tv_day30.setOnClickListener(this);
		
		tv_day7KH.setOnClickListener(this);
		tv_day15KH.setOnClickListener(this);
		tv_day30KH.setOnClickListener(this);
		
		tv_day7YS.setOnClickListener(this);
		tv_day15YS.setOnClickListener(this);
		tv_day30YS.setOnClickListener(this);
		
		tv_day7DD.setOnClickListener(this);
		tv_day15DD.setOnClickListener(this);
		tv_day30DD.setOnClickListener(this);
	}
	
	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// A range button refetches only its own panel; the other three keep their current data.
		if (v.getId() == R.id.tv_back) {
			onBackPressed();
		} else if (v.getId() == R.id.title_second_right_01) {
			// Shows a fixed resource string as a toast.
			ToastTools.showShort(this, getResources().getString(R.string.test_yemian));
		} else if (v.getId() == R.id.title_second_right_02) {
			// Starts CircleViewActivity with no extras.
			startActivity(new Intent(this, CircleViewActivity.class));
		} else if (v.getId() == R.id.title_second_title || v.getId() == R.id.title_second_arrow) {
			// A new dialog is built on every tap of the title or arrow, with titleStrList as its
			// entries.
			final AlertDialogTitle mDialog = new AlertDialogTitle(activity, R.style.MyDialogForBlack);
			mDialog.setList(this, titleStrList);
			mDialog.setOnResultListener(new AlertDialogTitle.OnResultListener() {
				
				@Override
				public void itemClick(int itemIndex) {
					// The dialog is dismissed first. The index goes into the static field before
					// updateView, because updateView reads the position from there rather than
					// taking a parameter.
					mDialog.dismiss();
					AlertDialogTitle.titleCurrPosition = itemIndex;
					title_second_title.setText(titleStrList.get(itemIndex));
					updateView();
				}
				
				@Override
				public void close() {
					mDialog.dismiss();
				}
			});
			// The enter and exit animation style has to be set on the window before show.
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			mDialog.show();
		} else if (v.getId() == R.id.rl_orderManager) {//订单管理
			startActivity(new Intent(activity, OrderManageActivity.class));
		} else if (v.getId() == R.id.rl_income) {//营收分析
			// Only this launch passes storeId; the other screens started here get no extras.
			Intent intent = new Intent(activity, StoreIncomeActivity.class);
			intent.putExtra("storeId", storeId);
			startActivity(intent);
		} else if (v.getId() == R.id.rl_liuliangtongji) {//流量统计
			startActivity(new Intent(activity, RankingLiuliangActivity.class));
		} else if (v.getId() == R.id.rl_liulanpaihang) {//浏览 排行
			startActivity(new Intent(activity, RankingLiulanActivity.class));
		} else if (v.getId() == R.id.tv_day7) {//流量统计七天数据
			// Traffic ranges call getCustomerToday with 6, 14 and 29.
			getCustomerToday("6");
		} else if (v.getId() == R.id.tv_day15) {//流量统计  15天数据
			getCustomerToday("14");
		} else if (v.getId() == R.id.tv_day30) {//流量统计 30天数据
			getCustomerToday("29");
		} else if (v.getId() == R.id.tv_day7KH) {
			// Customer ranges call getFans with 7, 15 and 30.
			getFans("7");
		} else if (v.getId() == R.id.tv_day15KH) {
			getFans("15");
		} else if (v.getId() == R.id.tv_day30KH) {
			getFans("30");
		} else if (v.getId() == R.id.tv_day7YS) {
			// Income ranges call getIncome with 6, 14 and 29, which also picks the heading text.
			getIncome("6");
		} else if (v.getId() == R.id.tv_day15YS) {
			getIncome("14");
		} else if (v.getId() == R.id.tv_day30YS) {
			getIncome("29");
		} else if (v.getId() == R.id.tv_day7DD) {
			// Order ranges call getOrder with 6, 14 and 29.
			getOrder("6");
		} else if (v.getId() == R.id.tv_day15DD) {
			getOrder("14");
		} else if (v.getId() == R.id.tv_day30DD) {
			getOrder("29");
		}
	}
	
	/**
	 * 标题切换
	 */
	private void updateView() {
		// Each branch shows exactly one panel and hides the other three. Position 0 shows
		// layout_01 (income), 1 shows layout_04 (orders), 2 shows layout_03 (customers) and 3
		// shows layout_02. A position outside 0..3 matches no branch and changes nothing.
		if (AlertDialogTitle.titleCurrPosition == 0) {
			title_second_arrow.setVisibility(View.VISIBLE);
			title_second_right_01.setVisibility(View.GONE);
			title_second_right_02.setVisibility(View.GONE);
			graphview_layout_01.setVisibility(View.VISIBLE);
			graphview_layout_02.setVisibility(View.GONE);
			graphview_layout_03.setVisibility(View.GONE);
			graphview_layout_04.setVisibility(View.GONE);
		} else if (AlertDialogTitle.titleCurrPosition == 1) {
			title_second_arrow.setVisibility(View.VISIBLE);
			title_second_right_01.setVisibility(View.GONE);
			title_second_right_02.setVisibility(View.GONE);
			graphview_layout_01.setVisibility(View.GONE);
			graphview_layout_02.setVisibility(View.GONE);
			graphview_layout_03.setVisibility(View.GONE);
			graphview_layout_04.setVisibility(View.VISIBLE);
		} else if (AlertDialogTitle.titleCurrPosition == 3) {
			title_second_arrow.setVisibility(View.VISIBLE);
			title_second_right_01.setVisibility(View.GONE);
			title_second_right_02.setVisibility(View.GONE);
			// Position 3 also sets the question and circle icons on the two right-hand title
			// buttons.
			title_second_right_01_img.setImageResource(R.drawable.icon_question);
			title_second_right_02_img.setImageResource(R.drawable.icon_circle);
			graphview_layout_01.setVisibility(View.GONE);
			graphview_layout_02.setVisibility(View.VISIBLE);
			graphview_layout_03.setVisibility(View.GONE);
			graphview_layout_04.setVisibility(View.GONE);
		} else if (AlertDialogTitle.titleCurrPosition == 2) {
			title_second_arrow.setVisibility(View.VISIBLE);
			title_second_right_01.setVisibility(View.GONE);
			title_second_right_02.setVisibility(View.GONE);
			graphview_layout_01.setVisibility(View.GONE);
			graphview_layout_02.setVisibility(View.GONE);
			graphview_layout_03.setVisibility(View.VISIBLE);
			graphview_layout_04.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The caller always receives RESULT_OK with an empty Intent when leaving through back; it
		// is set before super.onBackPressed finishes the screen.
		this.setResult(RESULT_OK, new Intent());
		super.onBackPressed();
		this.finish();
	}
	
	/**
	 * 获取布局
	 * @return
	 */
	@Override
	protected int getContentLayout() {
		// The layout whose ids initGui looks up; every cast there assumes the view types declared
		// in this layout.
		return R.layout.activity_graphview;
	}
	
}
