/*
 * Shows a seller's orders in three swipeable tabs, each with its own XListView, OrderVo list,
 * AllOrderAdapter, page counter and has-more flag, filled by POSTing a status code and a page
 * number to the order-list endpoint. A tab's first page is requested when the screen opens on tab
 * 0, and again whenever a tab is selected while its list is still empty. Later pages come from
 * pull-up loading, which raises the counter before the request and lowers it again if the request
 * fails. A title dialog picks one of six order types, which relabels the three tabs, shows or
 * hides a further-status dialog entry and switches the sliding cursor between a three-slot and a
 * four-slot line. The chosen type lives in the static AlertDialogTitle.titleCurrPosition, which
 * this screen parks in titlePosition while it is paused.
 */
package com.android.liqiang365seller.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.AllOrderAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.ordermanager.OrderManageMsgVo;
import com.android.liqiang365seller.entity.ordermanager.OrderVo;
import com.android.liqiang365seller.pulltorefresh.XListView;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogBlackForList;
import com.android.liqiang365seller.utils.alert.AlertDialogTitle;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.utils.viewpage.MyViewPager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for the title bar and further-status entry, the item-click handler for
 * all three lists, and the refresh and load-more listener for all three XListViews, which it tells
 * apart only through currIndex.
 */
public class OrderManagerActivity extends BABaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private static final String TAG = "OrderManageActivity";
    private ImageView title_second_back;
    private TextView title_second_title;
    private ImageView title_second_arrow;
    private LinearLayout title_second_right_01;
    private ImageView title_second_right_01_img;

    /**
     * Passed together with a list to ListviewHelper.getTotalHeightofListView each time a list gets
     * new rows or its page is selected.
     */
    private LinearLayout activity_all_order_tab_ly;//Layout
    /**
     * Six order-type names; the index picked in the title dialog is the type number compared
     * against titleCurrPosition throughout this class, with 3 selecting the three-slot cursor and
     * no further-status entry.
     */
    private List<String> titleStrList;//标题数据
    /**
     * Tab labels per order type: strList01 serves type 0 and so on up to strList06 for type 5.
     */
    private List<String> strList01;//各订单类型的顶部分类
    private List<String> strList02;
    private List<String> strList03;
    private List<String> strList04;
    private List<String> strList05;
    private List<String> strList06;
    /**
     * Further-status choices for types 0, 1, 2, 4 and 5, chosen in onClick by the value of
     * titleCurrPosition.
     */
    private List<String> strList0101;//各订单类型的更多分类
    private List<String> strList0201;
    private List<String> strList0301;
    private List<String> strList0501;
    private List<String> strList0601;
    private TextView tv_orderTab01;//文字控件
    private TextView tv_orderTab02;
    private TextView tv_orderTab03;
    private View v_orderLine;//竖着的线
    private LinearLayout ll_orderMoreStatus;//更多分类
    private TextView tv_orderMoreStatus;
    /**
     * Shown only after a further status is picked; a tab click or a page change hides it again.
     */
    private RelativeLayout rl_orderRightLine;//更多分类下面全屏可点击部分
    private MyViewPager order_manager_myViewPage;
    private LinearLayout ll_orderFourLine;//去掉第三个view的线
    private LinearLayout ll_orderThreeLine;//有第三个view的线
    /**
     * Cursor images inside the two line layouts; InitImageView positions one with a matrix and
     * onPageSelected animates whichever matches the current type.
     */
    private ImageView iv_orderFourLine;
    private ImageView iv_orderThreeLine;

    /**
     * Page number for the next pending-payment request; starts at 1, is raised by onLoadMore
     * before the request and lowered again if that request fails. Example: page 2 is loaded, a
     * pull-up makes it 3, a failure brings it back to 2.
     */
    private int currPositonForDfk = 1;//当前页数
    /**
     * It stays true until a response reports no next page or holds no orders.
     */
    private boolean hasMoreForDfk = true;//是否有更多
    private View view_all_order_dfk;//待付款
    private View view_all_order_dfh;//待发货
    private View view_all_order_tkz;//退款中
    private View emptyView1;//待付款的空布局
    private View emptyView2;//待发货的空布局
    private View emptyView3;//退款中的空布局
    /**
     * ViewPager pages in tab order; positions 0, 1 and 2 must match the currIndex values that
     * getorderList, onLoad and onLoadMore map to status 1, 2 and 6.
     */
    private List<View> viewPageListViews;
    private XListView XListViewForDfk;//待付款的order
    /**
     * Grows only by appending in onSuccess; nothing in this class clears it, so once it holds rows
     * getorderList(false) never fetches this tab again.
     */
    private List<OrderVo> listDataForDfk;
    private AllOrderAdapter adapterForDfk;
    /**
     * Same page-counter and has-more scheme as the pending-payment tab, here for the status 2 tab.
     */
    private int currPositonForDfh = 1;//当前页数
    private boolean hasMoreForDfh = true;//是否有更多
    private XListView XListViewForDfh;//待发货的order
    private List<OrderVo> listDataForDfh;
    private AllOrderAdapter adapterForDfh;
    /**
     * Same page-counter and has-more scheme, here for the status 6 tab.
     */
    private int currPositonForTkz = 1;//当前页数
    private boolean hasMoreForTkz = true;//是否有更多
    private XListView XListViewForTkz;//退款中的order
    private List<OrderVo> listDataForTkz;
    private AllOrderAdapter adapterForTkz;
    /**
     * Built on the thread that creates the activity, so the delayed refresh and load-more
     * runnables run on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Left margin in pixels that centers the cursor image inside one tab slot; recomputed by
     * InitImageView.
     */
    private int offset = 0;//初始化动画效果
    /**
     * Width in pixels of the icon_cursor drawable as decoded by BitmapFactory.
     */
    private int bmpW;
    /**
     * Tab treated as shown: 0 for status 1, 1 for status 2, 2 for status 6. It picks the list,
     * status and counter in getorderList, onLoad and onLoadMore, and holds the previous tab while
     * onPageSelected chooses an animation.
     */
    private int currIndex = 0;
    int one;//向左移动一个位置的距离
    int two;//向左移动两个位置的距离
    /**
     * Keeps the chosen order type while this screen is paused, because onPause resets the shared
     * static to 0.
     */
    private int titlePosition = 0;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_manager;
    }

    /**
     * Only looks up views and inflates the three empty layouts that initViewPager attaches later;
     * no lists or adapters are created here.
     */
    @Override
    protected void initGui() {
        title_second_back = findViewById(R.id.title_second_back);
        title_second_title = findViewById(R.id.title_second_title);
        title_second_arrow = findViewById(R.id.title_second_arrow);
        title_second_right_01 = findViewById(R.id.title_second_right_01);
        title_second_right_01_img = findViewById(R.id.title_second_right_01_img);

        tv_orderTab01 = findViewById(R.id.tv_orderTab01);
        tv_orderTab02 = findViewById(R.id.tv_orderTab02);
        tv_orderTab03 = findViewById(R.id.tv_orderTab03);
        v_orderLine = findViewById(R.id.v_orderLine);
        ll_orderMoreStatus = findViewById(R.id.ll_orderMoreStatus);
        tv_orderMoreStatus = findViewById(R.id.tv_orderMoreStatus);
        rl_orderRightLine = findViewById(R.id.rl_orderRightLine);
        order_manager_myViewPage = findViewById(R.id.order_manager_myViewPage);
        ll_orderFourLine = findViewById(R.id.ll_orderFourLine);//去掉第三个view的线
        ll_orderThreeLine = findViewById(R.id.ll_orderThreeLine);//有第三个view的线
        iv_orderFourLine = findViewById(R.id.iv_orderFourLine);
        iv_orderThreeLine = findViewById(R.id.iv_orderThreeLine);

        activity_all_order_tab_ly = findViewById(R.id.activity_all_order_tab_ly);//测listView高度用的父布局

        // Inflated three times from one layout because each copy is inserted into a different
        // list's parent, and a View can have only one parent.
        emptyView1 = LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty, null);
        emptyView2 = LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty, null);
        emptyView3 = LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty, null);

    }

    /**
     * Fills the label lists, builds pages and adapters through initViewPager and then requests the
     * first page; getorderList reads listDataForDfk, so it can only run after initViewPager has
     * created it.
     */
    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_suoyoudingdanleixing));
        title_second_arrow.setVisibility(View.VISIBLE);
        title_second_right_01.setVisibility(View.VISIBLE);
        title_second_right_01_img.setImageResource(R.drawable.icon_search);
        titleStrList = new ArrayList<String>();
        strList01 = new ArrayList<String>();
        strList02 = new ArrayList<String>();
        strList03 = new ArrayList<String>();
        strList04 = new ArrayList<String>();
        strList05 = new ArrayList<String>();
        strList06 = new ArrayList<String>();
        strList0101 = new ArrayList<String>();
        strList0201 = new ArrayList<String>();
        strList0301 = new ArrayList<String>();
        strList0501 = new ArrayList<String>();
        strList0601 = new ArrayList<String>();
        // The order of these six adds defines type numbers 0 to 5, the values titleCurrPosition is
        // compared with everywhere.
        titleStrList.add(getResources().getString(R.string.order_manager_suoyoudingdanleixing));
        titleStrList.add(getResources().getString(R.string.order_manager_putongdingdan));
        titleStrList.add(getResources().getString(R.string.order_manager_fenxiaodingdan));
        titleStrList.add(getResources().getString(R.string.order_manager_huodaofukuan));
        titleStrList.add(getResources().getString(R.string.order_manager_daifudingdan));
        titleStrList.add(getResources().getString(R.string.order_manager_pifadingdan));
        // Each strList0n gets exactly three entries because setTopManager reads indexes 0, 1 and
        // 2.
        strList01.add(getResources().getString(R.string.order_manager_daifukuan));
        strList01.add(getResources().getString(R.string.order_manager_daifahuo));
        strList01.add(getResources().getString(R.string.order_manager_tuikuanzhong));
        strList02.add(getResources().getString(R.string.order_manager_daishangjiachuli));
        strList02.add(getResources().getString(R.string.order_manager_daimaijiachuli));
        strList02.add(getResources().getString(R.string.order_manager_youhuojieru));
        strList03.add(getResources().getString(R.string.order_manager_daifukuan));
        strList03.add(getResources().getString(R.string.order_manager_daitihuo));
        strList03.add(getResources().getString(R.string.order_manager_tuikuanzhong));
        strList04.add(getResources().getString(R.string.order_manager_daifukuan));
        strList04.add(getResources().getString(R.string.order_manager_yifahuo));
        strList04.add(getResources().getString(R.string.order_manager_yiwancheng));
        strList05.add(getResources().getString(R.string.order_manager_daifukuan));
        strList05.add(getResources().getString(R.string.order_manager_daifahuo));
        strList05.add(getResources().getString(R.string.order_manager_yifahuo));
        strList06.add(getResources().getString(R.string.order_manager_daifukuan));
        strList06.add(getResources().getString(R.string.order_manager_daifahuo));
        strList06.add(getResources().getString(R.string.order_manager_yifahuo));
        // No further-status list is built for type 3; setTopManager hides that entry for type 3.
        strList0101.add(getResources().getString(R.string.order_manager_yifahuo));
        strList0101.add(getResources().getString(R.string.order_manager_yiwancheng));
        strList0101.add(getResources().getString(R.string.order_manager_yiguanbi));
        strList0201.add(getResources().getString(R.string.order_manager_tongyituikuan));
        strList0201.add(getResources().getString(R.string.order_manager_weiquanchexiao));
        strList0301.add(getResources().getString(R.string.order_manager_yifahuo));
        strList0301.add(getResources().getString(R.string.order_manager_yiwancheng));
        strList0301.add(getResources().getString(R.string.order_manager_yiguanbi));
        strList0501.add(getResources().getString(R.string.order_manager_yiwancheng));
        strList0501.add(getResources().getString(R.string.order_manager_yiguanbi));
        strList0601.add(getResources().getString(R.string.order_manager_yiwancheng));
        strList0601.add(getResources().getString(R.string.order_manager_yiguanbi));

        /** 进入首页先进行一次初始化数据   **/
        List<String> initDataList = new ArrayList<>();
        initDataList.add("");
        initDataList.add("");
        initDataList.add("");
        initDataList.add("");
        initViewPager();

        // currIndex is still 0 here, so this loads page 1 of the status 1 tab; the other tabs load
        // when first selected.
        if (currIndex == 0) {
            getorderList(false);
        }
    }

    /**
     * 拿到当前tab的订单列表数据
     *
     * @param hasMoreData 是否加载更多（为false且已有数据时不请求）
     */
    private void getorderList(final boolean hasMoreData) {
        //使用APPRestClient类，使用封装好了的RequestParams
        RequestParams requestParams = APPRestClient.getRequestParams();
        // Each branch sends only when its list is empty or another page was asked for; with false
        // and a filled list it returns before any request, which is how a tab switch avoids
        // reloading rows already shown.
        if (currIndex == 0) {
            Logs.e(TAG, "这是tab" + currIndex + "页面");
            Logs.e(TAG, listDataForDfk.size() + "条");
            Logs.e(TAG, hasMoreData + "");
            if (listDataForDfk.size() == 0 || hasMoreData) {
                // Status codes 1, 2 and 6 go with tabs 0, 1 and 2; the page is that tab's counter,
                // already raised by onLoadMore when hasMoreData is true.
                requestParams.addBodyParameter("status", "1");//1:待付款
                requestParams.addBodyParameter("page", String.valueOf(currPositonForDfk));//当前页
            } else {
                Logs.e(TAG, "********return********");
                return;
            }
        } else if (currIndex == 1) {
            Logs.e(TAG, "这是tab" + currIndex + "页面");
            Logs.e(TAG, listDataForDfh.size() + "条");
            Logs.e(TAG, hasMoreData + "");
            if (listDataForDfh.size() == 0 || hasMoreData) {
                requestParams.addBodyParameter("status", "2");//2:待发货
                requestParams.addBodyParameter("page", String.valueOf(currPositonForDfh));//当前页
            } else {
                Logs.e(TAG, "********return********");
                return;
            }
        } else if (currIndex == 2) {
            Logs.e(TAG, "这是tab" + currIndex + "页面");
            if (listDataForTkz.size() == 0 || hasMoreData) {
                requestParams.addBodyParameter("status", "6");//退款中:6
                requestParams.addBodyParameter("page", String.valueOf(currPositonForTkz));//当前页
            } else {
                Logs.e(TAG, "********return********");
                return;
            }
        }

        // Final copy for the anonymous callback, which uses it instead of currIndex both to choose
        // the list and to roll back the counter.
        final int tab = currIndex;
        // Sent as a POST through the client from APPRestClient; onStart shows the progress dialog
        // that onSuccess and onFailure each hide.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_MANAGER_LIST(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            // The list that receives these orders is the tab the request was sent for, even when
            // another tab is shown by now. Orders are only appended, never cleared, and the page
            // counter has already been advanced by onLoadMore.
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "订单列表Json:" + responseInfo.result);
                // resolveEntity turns the body into OrderManageMsgVo items; only the first item's
                // orders and next-page flag are used below.
                ResultManager<OrderManageMsgVo> manager = new ResultManager<OrderManageMsgVo>();
                List<OrderManageMsgVo> listPageItems = manager.resolveEntity(OrderManageMsgVo.class, responseInfo.result, "订单列表");

                // Orders are added, and the has-more flag updated from isNext_page, only when the
                // first result item holds at least one order; otherwise the list stays as it was
                // and the flag is cleared.
                if (listPageItems != null && listPageItems.get(0) != null && listPageItems.get(0).getOrders() != null && listPageItems.get(0).getOrders().size() > 0) {
                    // The three branches differ only in target list, adapter and flag: each
                    // appends every order of the page in order, notifies its adapter and
                    // re-measures its list against activity_all_order_tab_ly.
                    if (tab == 0) {//待付款
                        for (int i = 0; i < listPageItems.get(0).getOrders().size(); i++) {
                            listDataForDfk.add(listPageItems.get(0).getOrders().get(i));
                        }
                        adapterForDfk.notifyDataSetChanged();
                        ListviewHelper.getTotalHeightofListView(XListViewForDfk, activity_all_order_tab_ly, 0);

                        // isNext_page decides whether the next pull-up on this tab sends another
                        // request or only shows the no-more toast.
                        hasMoreForDfk = listPageItems.get(0).isNext_page();
                        Logs.e(TAG, listPageItems.get(0).getOrders().size() + "条");
                        Logs.e(TAG, listDataForDfk.size() + "条待付款订单");
                    } else if (tab == 1) {//待发货
                        for (int i = 0; i < listPageItems.get(0).getOrders().size(); i++) {
                            listDataForDfh.add(listPageItems.get(0).getOrders().get(i));
                        }
                        adapterForDfh.notifyDataSetChanged();
                        ListviewHelper.getTotalHeightofListView(XListViewForDfh, activity_all_order_tab_ly, 0);
                        Logs.e(TAG, "是否有下一页：" + listPageItems.get(0).isNext_page());
                        hasMoreForDfh = listPageItems.get(0).isNext_page();
                        Logs.e(TAG, listPageItems.get(0).getOrders().size() + "条");
                        Logs.e(TAG, listDataForDfh.size() + "条待发货订单");
                    } else if (tab == 2) {//退款中
                        for (int i = 0; i < listPageItems.get(0).getOrders().size(); i++) {
                            listDataForTkz.add(listPageItems.get(0).getOrders().get(i));
                        }
                        adapterForTkz.notifyDataSetChanged();
                        ListviewHelper.getTotalHeightofListView(XListViewForTkz, activity_all_order_tab_ly, 0);

                        hasMoreForTkz = listPageItems.get(0).isNext_page();
                        Logs.e(TAG, listPageItems.get(0).getOrders().size() + "条");
                        Logs.e(TAG, listDataForTkz.size() + "条退款中订单");
                    }
                } else if (listPageItems != null) {
                    if (tab == 0) {
                        hasMoreForDfk = false;
                    } else if (tab == 1) {
                        hasMoreForDfh = false;
                    } else if (tab == 2) {
                        hasMoreForTkz = false;
                    }
                }

                // onLoad stops the indicators on the list at currIndex, the tab shown now, which
                // may differ from tab.
                hideProgressDialog();
                onLoad();
            }


            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
                // Undoes the step onLoadMore made so the next pull-up asks for the same page
                // again; a first-page load (hasMoreData false) made no step, so nothing is undone.
                // Example: counter 3 after a pull-up from page 2 returns to 2.
                if (hasMoreData) {
                    if (tab == 0) {
                        currPositonForDfk = currPositonForDfk - 1;
                    } else if (tab == 1) {
                        currPositonForDfh = currPositonForDfh - 1;
                    } else if (tab == 2) {
                        currPositonForTkz = currPositonForTkz - 1;
                    }
                }
                ToastTools.showShort(OrderManagerActivity.this, "加载失败");
                onLoad();
            }
        });
    }

    @Override
    protected void initAction() {
        // Each tab label carries its page index; title, arrow, back and the further-status entry
        // all go to this activity's onClick.
        tv_orderTab01.setOnClickListener(new MyOnClickListener(0));
        tv_orderTab02.setOnClickListener(new MyOnClickListener(1));
        tv_orderTab03.setOnClickListener(new MyOnClickListener(2));
        title_second_back.setOnClickListener(this);
        title_second_title.setOnClickListener(this);
        title_second_arrow.setOnClickListener(this);
        ll_orderMoreStatus.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // titleCurrPosition is static and shared through the dialog class. It is cleared while
        // this screen is in the background, and the type chosen here is put back on return.
        AlertDialogTitle.titleCurrPosition = titlePosition;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.title_second_back) {//返回
            onBackPressed();
        } else if (view.getId() == R.id.title_second_title || view.getId() == R.id.title_second_arrow) {//标题和标题旁边箭头
            // The type dialog lists titleStrList; picking an entry relabels the tabs, returns to
            // the first page and recomputes the cursor for that type.
            final AlertDialogTitle mDialog = new AlertDialogTitle(activity, R.style.MyDialogForBlack);
            mDialog.setList(this, titleStrList);//弹框传值
            mDialog.setOnResultListener(new AlertDialogTitle.OnResultListener() {
                @Override
                public void close() {
                    mDialog.dismiss();
                }

                @Override
                public void itemClick(int positon) {
                    mDialog.dismiss();
                    // Must be set before InitImageView, which picks the three-slot or four-slot
                    // cursor from this static, and before the further-status dialog or a page
                    // change reads it.
                    AlertDialogTitle.titleCurrPosition = positon;
                    title_second_title.setText(titleStrList.get(positon));
                    setTopManager(positon);
                    // Only the page and the labels change; lists, counters and has-more flags keep
                    // their values, as nothing here clears them or sends a request.
                    order_manager_myViewPage.setCurrentItem(0);
                    InitImageView();
                }
            });
            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);//进场出场动画
            mDialog.show();
        } else if (view.getId() == R.id.ll_orderMoreStatus) {//更多分类
            // Filled from the further-status list of the current type; for type 3 it stays empty,
            // but setTopManager hides this entry for that type.
            final List<String> currMoreList = new ArrayList<>();
            final AlertDialogBlackForList mDialog = new AlertDialogBlackForList(activity, R.style.MyDialogForBlack);
            if (AlertDialogTitle.titleCurrPosition == 0) {
                currMoreList.addAll(strList0101);
            } else if (AlertDialogTitle.titleCurrPosition == 1) {
                currMoreList.addAll(strList0201);
            } else if (AlertDialogTitle.titleCurrPosition == 2) {
                currMoreList.addAll(strList0301);
            } else if (AlertDialogTitle.titleCurrPosition == 4) {
                currMoreList.addAll(strList0501);
            } else if (AlertDialogTitle.titleCurrPosition == 5) {
                currMoreList.addAll(strList0601);
            }
            mDialog.setList(this, currMoreList);//弹框传值
            mDialog.setOnResultListener(new AlertDialogBlackForList.OnResultListener() {
                @Override
                public void close() {
                    mDialog.dismiss();
                }

                @Override
                public void itemClick(int positon) {
                    mDialog.dismiss();

                    // Picking a further status only restyles the header: the clickable area shows,
                    // both cursor lines hide, all three tabs take the unselected color and the
                    // entry shows the chosen label in the highlight color. No request is made and
                    // the page does not change.
                    rl_orderRightLine.setVisibility(View.VISIBLE);//下面可以点击部分
                    ll_orderFourLine.setVisibility(View.GONE);
                    ll_orderThreeLine.setVisibility(View.GONE);
                    tv_orderTab01.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab02.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab03.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderMoreStatus.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    tv_orderMoreStatus.setText(currMoreList.get(positon));
                }
            });
            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);//进场出场动画
            mDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keep the chosen type and clear the shared value; see onResume.
        titlePosition = AlertDialogTitle.titleCurrPosition;
        AlertDialogTitle.titleCurrPosition = 0;
    }

    /**
     * 初始化最外层ViewPager
     */
    private void initViewPager() {
        // Cursor geometry is worked out first, from the type currently held in titleCurrPosition.
        InitImageView();//初始化动画效果
        view_all_order_dfk = LayoutInflater.from(activity).inflate(R.layout.view_all_order_dfk, null);
        view_all_order_dfh = LayoutInflater.from(activity).inflate(R.layout.view_all_order_dfh, null);
        view_all_order_tkz = LayoutInflater.from(activity).inflate(R.layout.view_all_order_tkz, null);
        XListViewForDfk = (XListView) view_all_order_dfk.findViewById(R.id.view_all_order_dfk_list);
        XListViewForDfh = (XListView) view_all_order_dfh.findViewById(R.id.view_all_order_dfh_list);
        XListViewForTkz = (XListView) view_all_order_tkz.findViewById(R.id.view_all_order_tkz_list);

        ((ViewGroup) XListViewForDfk.getParent()).addView(emptyView1, 1);
        // The empty layout sits at child index 1 of the list's own parent, and setEmptyView lets
        // the list switch between showing itself and that view as its adapter gains or lacks rows.
        XListViewForDfk.setEmptyView(emptyView1);//设置空界面
        ((ViewGroup) XListViewForDfh.getParent()).addView(emptyView2, 1);
        XListViewForDfh.setEmptyView(emptyView2);//设置空界面
        ((ViewGroup) XListViewForTkz.getParent()).addView(emptyView3, 1);
        XListViewForTkz.setEmptyView(emptyView3);//设置空界面

        // onSuccess appends to these same objects and then notifies the matching adapter, so they
        // must stay the instances handed to the adapters below.
        listDataForDfk = new ArrayList<OrderVo>();
        listDataForDfh = new ArrayList<OrderVo>();
        listDataForTkz = new ArrayList<OrderVo>();
        //适配器
        adapterForDfk = new AllOrderAdapter(activity, listDataForDfk, "1");//待付款
        XListViewForDfk.setAdapter(adapterForDfk);
        XListViewForDfk.setOnItemClickListener(this);
        XListViewForDfk.setPullRefreshEnable(true);//设置上下拉刷新
        XListViewForDfk.setPullLoadEnable(true);
        // The activity is the listener for all three lists, so onRefresh and onLoadMore know which
        // list fired only from currIndex.
        XListViewForDfk.setXListViewListener(this);

        adapterForDfh = new AllOrderAdapter(activity, listDataForDfh, "2");//待发货
        XListViewForDfh.setAdapter(adapterForDfh);
        XListViewForDfh.setOnItemClickListener(this);
        XListViewForDfh.setPullRefreshEnable(true);//设置上下拉刷新
        XListViewForDfh.setPullLoadEnable(true);
        XListViewForDfh.setXListViewListener(this);

        adapterForTkz = new AllOrderAdapter(activity, listDataForTkz, "6");//退款中
        XListViewForTkz.setAdapter(adapterForTkz);
        XListViewForTkz.setOnItemClickListener(this);
        XListViewForTkz.setPullRefreshEnable(true);//设置上下拉刷新
        XListViewForTkz.setPullLoadEnable(true);
        XListViewForTkz.setXListViewListener(this);

        viewPageListViews = new ArrayList<View>();//各个页面
        viewPageListViews.add(view_all_order_dfk);
        viewPageListViews.add(view_all_order_dfh);
        viewPageListViews.add(view_all_order_tkz);
        // Page order here ties index 0, 1 and 2 to status 1, 2 and 6.
        order_manager_myViewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
        order_manager_myViewPage.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so no onPageSelected runs for the
        // start page; initData fetches that page itself.
        order_manager_myViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 动画效果
     */
    private void InitImageView() {

        // Type 3 uses the three-slot cursor line and every other type the four-slot line, matching
        // setTopManager, which hides the further-status entry only for type 3.
        if (AlertDialogTitle.titleCurrPosition == 3) {
            bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();//获取图片宽度
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float screenW = dm.widthPixels;
            // Worked example for a 1080 px screen and a 60 px cursor: (360 - 60) / 2 = 150, giving
            // one = 360 and two = 720.
            offset = ((int) (screenW / 3) - bmpW) / 2;//计算偏移量
            Matrix matrix = new Matrix();
            matrix.postTranslate(offset, 0);
            ll_orderFourLine.setVisibility(View.GONE);//去掉第三个view的线
            ll_orderThreeLine.setVisibility(View.VISIBLE);//有第三个view的线
            iv_orderThreeLine.setImageMatrix(matrix);
        } else {
            bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();//获取图片宽度
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float screenW = dm.widthPixels;
            // Same sizes with four slots: (270 - 60) / 2 = 105, giving one = 270 and two = 540.
            offset = ((int) (screenW / 4) - bmpW) / 2;//计算偏移量
            Matrix matrix = new Matrix();
            matrix.postTranslate(offset, 0);
            ll_orderFourLine.setVisibility(View.VISIBLE);//去掉第三个view的线
            ll_orderThreeLine.setVisibility(View.GONE);//有第三个view的线
            iv_orderFourLine.setImageMatrix(matrix);
        }


        // Twice the margin plus the image width equals one slot width, except for up to a pixel
        // lost to integer division; onPageSelected slides the cursor between x positions 0, one
        // and two.
        one = offset * 2 + bmpW;//向左移动一个位置的距离
        two = one * 2;//向左移动两个位置的距离
    }



    /**
     * 设置顶部管理数据
     */
    private void setTopManager(int type) {

        // Expects a type from 0 to 5, an index into titleStrList, and copies that type's three
        // labels onto the tabs.
        List<String> typeList = new ArrayList<String>();
        if (type == 0) {//所有订单类型
            typeList.addAll(strList01);
        } else if (type == 1) {//普通
            typeList.addAll(strList02);
        } else if (type == 2) {//分销
            typeList.addAll(strList03);
        } else if (type == 3) {//货到付款
            typeList.addAll(strList04);
        } else if (type == 4) {//代付订单
            typeList.addAll(strList05);
        } else if (type == 5) {//批发
            typeList.addAll(strList06);
        }
        tv_orderTab01.setText(typeList.get(0));
        tv_orderTab02.setText(typeList.get(1));
        tv_orderTab03.setText(typeList.get(2));

        // Type 3 hides the further-status entry and its separator line, which matches the absent
        // further-status list and the three-slot cursor.
        if (type == 3) {
            ll_orderMoreStatus.setVisibility(View.GONE);
            v_orderLine.setVisibility(View.GONE);
        } else {
            ll_orderMoreStatus.setVisibility(View.VISIBLE);
            v_orderLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Bound to one tab label with its page index. A click undoes the header look a further-status
     * pick left: it hides the clickable area, restores the cursor line for the current type and
     * resets the entry's color before switching the page.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {

            rl_orderRightLine.setVisibility(View.GONE);//下面可以点击部分

            if (AlertDialogTitle.titleCurrPosition == 3) {
                ll_orderFourLine.setVisibility(View.GONE);
                ll_orderThreeLine.setVisibility(View.VISIBLE);
            } else {
                ll_orderFourLine.setVisibility(View.VISIBLE);
                ll_orderThreeLine.setVisibility(View.GONE);
            }

            tv_orderMoreStatus.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
            order_manager_myViewPage.setCurrentItem(index);
            // Set after setCurrentItem; onPageSelected reads currIndex as the previous tab to
            // choose the cursor animation and assigns it as well.
            currIndex = index;

        }

    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Runs on each page change, from a swipe or setCurrentItem. It resets the header as
         * MyOnClickListener does, colors the chosen tab, re-measures its list with 0 as the last
         * argument when it has rows and 700 when empty, then animates the cursor.
         */
        @Override
        public void onPageSelected(int pageIndex) {

            Animation animation = null;
            rl_orderRightLine.setVisibility(View.GONE);//下面可以点击部分
            if (AlertDialogTitle.titleCurrPosition == 3) {
                ll_orderFourLine.setVisibility(View.GONE);
                ll_orderThreeLine.setVisibility(View.VISIBLE);
            } else {
                ll_orderFourLine.setVisibility(View.VISIBLE);
                ll_orderThreeLine.setVisibility(View.GONE);
            }
            tv_orderMoreStatus.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
            switch (pageIndex) {
                case 0://待付款
                    tv_orderTab01.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    tv_orderTab02.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab03.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));

                    if (listDataForDfk.size() > 0) {
                        ListviewHelper.getTotalHeightofListView(XListViewForDfk, activity_all_order_tab_ly, 0);
                    } else {
                        ListviewHelper.getTotalHeightofListView(XListViewForDfk, activity_all_order_tab_ly, 700);
                    }
                    // Coming from slot 1 or 2 the cursor slides from one or two back to 0; with no
                    // earlier slot matched, animation stays null and no slide runs.
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1:
                    tv_orderTab01.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab02.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    tv_orderTab03.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));

                    if (listDataForDfh.size() > 0) {
                        ListviewHelper.getTotalHeightofListView(XListViewForDfh, activity_all_order_tab_ly, 0);
                    } else {
                        ListviewHelper.getTotalHeightofListView(XListViewForDfh, activity_all_order_tab_ly, 700);
                    }

                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    break;
                case 2:
                    tv_orderTab01.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab02.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab03.setTextColor(getResources().getColor(R.color.main_bottom_text_down));

                    if (listDataForTkz.size() > 0) {
                        ListviewHelper.getTotalHeightofListView(XListViewForTkz, activity_all_order_tab_ly, 0);
                    } else {
                        ListviewHelper.getTotalHeightofListView(XListViewForTkz, activity_all_order_tab_ly, 700);
                    }

                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    }
                    break;
            }
            // Updated only after the switch, which needed the old value for the animation start;
            // getorderList then uses the new tab and sends only if that list is empty.
            currIndex = pageIndex;
            getorderList(false);//viewpage切换的时候请求数据
            // The slide lasts 300 ms, and fillAfter keeps the image at the end slot, since a view
            // animation does not move the view itself.
            if (animation != null) {
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                if (AlertDialogTitle.titleCurrPosition == 3) {
                    iv_orderThreeLine.startAnimation(animation);
                } else {
                    iv_orderFourLine.startAnimation(animation);
                }

            }

        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

    }

    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                view.setTranslationX(-pageWidth * position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);


            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }

    }

    /**
     * 处理xlist回调事件
     */
    @Override
    public void onRefresh() {
        // Pull-down only waits one second and stops the indicator; it sends no request and resets
        // no list, counter or flag.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // After a one-second delay, asks for the next page of the tab shown when the runnable
        // runs. The counter is raised before getorderList(true) so the request carries the new
        // page; when the flag is false a toast shows and the indicator stops instead.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currIndex == 0) {
                    if (hasMoreForDfk) {
                        currPositonForDfk = currPositonForDfk + 1;
                        getorderList(true);
                    } else {
                        ToastTools.showShort(OrderManagerActivity.this, "已无更多数据");
                        onLoad();
                        return;
                    }
                } else if (currIndex == 1) {
                    if (hasMoreForDfh) {
                        currPositonForDfh = currPositonForDfh + 1;
                        getorderList(true);
                    } else {
                        ToastTools.showShort(OrderManagerActivity.this, "已无更多数据");
                        onLoad();
                        return;
                    }
                } else if (currIndex == 2) {
                    if (hasMoreForTkz) {
                        currPositonForTkz = currPositonForTkz + 1;
                        getorderList(true);
                    } else {
                        ToastTools.showShort(OrderManagerActivity.this, "已无更多数据");
                        onLoad();
                        return;
                    }
                }
            }
        }, 1000);
    }

    private void onLoad() {
        // Stops both indicators and sets the refresh-time text only on the list at currIndex; the
        // other two lists keep whatever state they had.
        if (currIndex == 0) {
            XListViewForDfk.stopRefresh();
            XListViewForDfk.stopLoadMore();
            XListViewForDfk.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == 1) {
            XListViewForDfh.stopRefresh();
            XListViewForDfh.stopLoadMore();
            XListViewForDfh.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == 2) {
            XListViewForTkz.stopRefresh();
            XListViewForTkz.stopLoadMore();
            XListViewForTkz.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }
    }

    /**
     * Pager适配器
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Fixed set of page views in tab order; each view is kept and reused for its position
         * rather than built on demand.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。
        }

        /**
         * Detaches the page's view from the pager but keeps it in mListViews, so instantiateItem
         * can add the same view again later.
         */
        @Override
        public void destroyItem(View viewPage, int position, Object object) {
            ((MyViewPager) viewPage).removeView(mListViews.get(position));

        }

        @Override
        public int getCount() {
            return mListViews.size();//返回页卡的数量
        }

        /**
         * Adds the stored view at child index 0 and returns that view as the page key, so
         * isViewFromObject can match by identity.
         */
        @Override
        public Object instantiateItem(View ViewPage, int position) {
            ((MyViewPager) ViewPage).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View viewPage, Object object) {
            return viewPage == object;
        }

        @Override
        public void finishUpdate(View viewPage) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View viewPage) {
        }
    }

}
