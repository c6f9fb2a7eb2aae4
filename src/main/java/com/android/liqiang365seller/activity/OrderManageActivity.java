/*
 * Shows a seller's orders in four swipeable status tabs plus a separate list for further statuses,
 * all fetched page by page from one order-list endpoint. initData fills the label lists, builds
 * the ViewPager through initViewPager and loads tab 0. getorderList serves the ViewPager tabs,
 * keyed by currIndex, and getorderMoreList serves the more-status list, keyed by
 * moreStatusPosition. Both read the shared order type (typePosition), the search mode and the
 * search text, and write into per-status lists, page counters and hasmore flags. The type, search
 * and tab handlers test whether the ViewPager is visible to choose which of the two fetches to
 * call.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.OrderMoreStatusAdapter;
import com.android.liqiang365seller.adapter.OrderTab00Adapter;
import com.android.liqiang365seller.adapter.OrderTab01Adapter;
import com.android.liqiang365seller.adapter.OrderTab02Adapter;
import com.android.liqiang365seller.adapter.OrderTab03Adapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.ordermanager.OrderManageMsgVo;
import com.android.liqiang365seller.entity.ordermanager.OrderVo;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogBlackForList;
import com.android.liqiang365seller.utils.alert.AlertDialogBlackForListOrderSearch;
import com.android.liqiang365seller.utils.alert.AlertDialogTitle;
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
 * 订单管理
 */
public class OrderManageActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "OrderManageActivity";
    /**
     * 用于搜索
     */
    private boolean isSearch = false;
    /**
     * 搜索类型标识
     */
    private String select = "user";
    /**
     * Holds the parsed response of the most recent order-list request from either fetch method.
     * Both onSuccess callbacks overwrite it and read only its first element, whose orders are
     * copied into the per-status list of the request.
     */
    private List<OrderManageMsgVo> orderManageMsgVos = new ArrayList<OrderManageMsgVo>();


    private OrderTab00Adapter orderTab00Adapter;
    private OrderTab01Adapter orderTab01Adapter;
    private OrderTab02Adapter orderTab02Adapter;
    private OrderTab03Adapter orderTab03Adapter;
    /**
     * Adapters for the more-status list, one per entry. initMoreStatusList replaces all of them
     * with new instances each time a more status is chosen, and getMoreStatus attaches the one for
     * the chosen entry to order_more_recyclerview.
     */
    private OrderMoreStatusAdapter orderMoreStatusAdapterYfh;//订单更多条件
    private OrderMoreStatusAdapter orderMoreStatusAdapterYwc;//订单更多条件
    private OrderMoreStatusAdapter orderMoreStatusAdapterYsh;//订单更多条件
    private OrderMoreStatusAdapter orderMoreStatusAdapterYgb;//订单更多条件
    private OrderMoreStatusAdapter orderMoreStatusAdapterLsd;//订单更多条件
    /**
     * Shared by tab 0 of the ViewPager and by more-status entry 5. initViewPager and
     * initMoreStatusList both create it over a new ordersQb and attach it to
     * order_tab00_recyclerview, so the two views show the same rows.
     */
    private OrderMoreStatusAdapter orderMoreStatusAdapterQb;//全部单
    /**
     * Each list is given to its adapter when the adapter is built. After that the fetch callbacks
     * only clear it (on page 1) or append to it, then notify that adapter. The one exception is
     * initMoreStatusList, which replaces the list and its adapter together.
     */
    private List<OrderVo> ordersQb;//全部单
    private List<OrderVo> ordersDfk;//待付款
    private List<OrderVo> ordersDfh;//待发货
    private List<OrderVo> ordersTkz;//退款中
    private List<OrderVo> ordersYfh;//已发货
    private List<OrderVo> ordersLsd;//临时单
    private List<OrderVo> ordersYsh;//已收货
    private List<OrderVo> ordersYgb;//已关闭
    private List<OrderVo> ordersYwc;//已完成

    /**
     * One-based page numbers sent as the page body parameter. A refresh sets a counter back to 1,
     * and a load-more adds 1 only when the matching hasmore flag is true. For example, after pages
     * 1 and 2 of tab 1 have loaded, currentPageDfk is 2. A load-more raises it to 3, and if that
     * request fails, onFailure in getorderList steps it back to 2.
     */
    private int currentPageDfk = 1;
    private int currentPageDfh = 1;
    private int currentPageTkz = 1;
    private int currentPageYfh = 1;
    private int currentPageYwc = 1;
    private int currentPageYsh = 1;
    private int currentPageYgb = 1;
    private int currentPageLsd = 1;
    private int currentPageQb = 1;
    /**
     * Each flag is copied from isNext_page() of the last non-empty response for its status. The
     * load-more handlers read it to decide whether to ask for the next page. An empty or unparsed
     * response leaves the flag as it was.
     */
    private boolean dfkHasmore = false;
    private boolean dfhHasmore = false;
    private boolean tkzHasmore = false;
    private boolean yfhHasmore = false;
    private boolean ywcHasmore = false;
    private boolean yshHasmore = false;
    private boolean ygbHasmore = false;
    private boolean lsdHasmore = false;
    private boolean qbHasmore = false;
    /**
     * These four are found inside the tab layouts inflated in initViewPager, not in the activity
     * layout. They stay null until initViewPager has run, and getorderList dereferences them.
     */
    private XRecyclerView order_tab00_recyclerview;//全部单
    private XRecyclerView order_tab01_recyclerview;//待付款
    private XRecyclerView order_tab02_recyclerview;//待发货
    private XRecyclerView order_tab03_recyclerview;//退款中

    /**
     * A single empty-state view shared by the ViewPager tabs and the more-status list, so
     * whichever response arrives last decides whether it shows. onPageSelected hides it before
     * requesting the newly selected tab.
     */
    private RelativeLayout rl_noMessage;

    /**
     * Shown in place of the ViewPager while a more status is active. Handlers test the ViewPager's
     * visibility, not this list's, to tell which mode is on, because an empty response can hide
     * this list while the ViewPager also stays hidden.
     */
    private XRecyclerView order_more_recyclerview;//更多状态

    private TextView title_second_back;
    private TextView title_second_title;
    private ImageView title_second_arrow;
    private LinearLayout title_second_right_01;

    /**
     * ll_select opens the chooser for the search field. et_search holds the text that is sent as
     * the user, tel or order_no body parameter while isSearch is true.
     */
    private LinearLayout ll_select;
    private TextView tv_selectTxt;
    private ImageView iv_search;
    private EditText et_search;

    private ImageView title_second_right_01_img;

    /**
     * Holds the four tab pages. When it is GONE the screen is in more-status mode, and searches
     * and type changes call getorderMoreList instead of getorderList.
     */
    private ViewPager order_manager_myViewPage;
    private TextView tv_orderTab00;
    private TextView tv_orderTab01;
    private TextView tv_orderTab02;
    private TextView tv_orderTab03;
    /**
     * Tapping it opens the more-status dialog. setTopManager hides it, together with v_orderLine,
     * when the title position is 5, and shows it for every other position.
     */
    private LinearLayout ll_orderMoreStatus;
    private TextView tv_orderMoreStatus;//更多状态
    /**
     * These are two cursor strips: the four-line strip and the three-line strip, the latter used
     * when AlertDialogTitle.titleCurrPosition is 5. The tab handlers show one strip and hide the
     * other. Choosing a more status hides both and shows rl_orderRightLine instead.
     */
    private ImageView iv_orderFourLine;//四条线
    private ImageView iv_orderThreeLine;//三条线
    private RelativeLayout rl_orderRightLine;//右边线
    private LinearLayout ll_orderFourLine;//整个四条线
    private LinearLayout ll_orderThreeLine;//整个三条线
    private View v_orderLine;//下划线
    private View layout_order_tab00;
    private View layout_order_tab01;
    private View layout_order_tab02;
    private View layout_order_tab03;

    /**
     * The inflated tab layouts in page order. A position in this list is the page index used by
     * currIndex, by the tab click listeners and by the switch in onPageSelected.
     */
    private List<View> viewPageListViews;
    /**
     * The five order-type labels shown in the title dialog. setTopManager maps the chosen index 0
     * to 4 onto the type codes "", "0", "1", "3" and "5".
     */
    private List<String> titleStrList;
    /**
     * setTopManager writes these four labels onto the tab headers. In statusMoreList, index 0 to 4
     * is the position the more-status dialog passes to getMoreStatus.
     */
    private List<String> statusList;//全部，待付款，待发货，退款中
    private List<String> statusMoreList;//全部条件

    /**
     * 搜索列表
     */
    private List<String> searchList;
    /**
     * 订单类型
     * 全部 ""，普通 "0"，代付 "1"，分销 "3"，批发 "5"
     */
    private String typePosition;


    /**
     * 更多状态转成标识符
     * 0，已发货
     * 1，已完成
     * 2，已收货
     * 3，已关闭
     * 4，临时单
     * 5，全部单
     */
    public int moreStatusPosition;

    //viewpage
    private int offset = 0;
    /**
     * The page the ViewPager shows. It is updated by onPageSelected and by the tab click listener.
     * getorderList reads it to choose the status, page counter and list, and copies it into
     * reqIndex when it sends a request.
     */
    private int currIndex = 0;
    /**
     * Width in pixels of the cursor bitmap, read by InitImageView from the icon_cursor drawable.
     */
    private int bmpW;
    /**
     * one is the distance between neighbouring tab positions of the cursor, and two and three are
     * its multiples. InitImageView computes them, and onPageSelected animates the cursor between x
     * values 0, one, two and three.
     */
    int one;
    int two;
    int three;

    /**
     * Layout resource that the base activity uses as this screen's content.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_manage;
    }

    /**
     * Looks up the views in the activity layout and prepares the more-status list with a vertical
     * layout manager and its progress and arrow settings. The tab recyclerviews live in separately
     * inflated layouts and are set up in initViewPager instead.
     */
    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_arrow = (ImageView) findViewById(R.id.title_second_arrow);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);
        title_second_right_01_img = (ImageView) findViewById(R.id.title_second_right_01_img);

        //顶部标签
        tv_orderTab00 = (TextView) findViewById(R.id.tv_orderTab00);
        tv_orderTab01 = (TextView) findViewById(R.id.tv_orderTab01);
        tv_orderTab02 = (TextView) findViewById(R.id.tv_orderTab02);
        tv_orderTab03 = (TextView) findViewById(R.id.tv_orderTab03);
        v_orderLine = (View) findViewById(R.id.v_orderLine);
        ll_orderMoreStatus = (LinearLayout) findViewById(R.id.ll_orderMoreStatus);
        tv_orderMoreStatus = (TextView) findViewById(R.id.tv_orderMoreStatus);
        rl_orderRightLine = (RelativeLayout) findViewById(R.id.rl_orderRightLine);
        order_manager_myViewPage = (ViewPager) findViewById(R.id.order_manager_myViewPage);
        ll_orderFourLine = (LinearLayout) findViewById(R.id.ll_orderFourLine);
        ll_orderThreeLine = (LinearLayout) findViewById(R.id.ll_orderThreeLine);
        iv_orderFourLine = (ImageView) findViewById(R.id.iv_orderFourLine);
        iv_orderThreeLine = (ImageView) findViewById(R.id.iv_orderThreeLine);

        //搜索框
        ll_select = (LinearLayout) findViewById(R.id.ll_select);
        tv_selectTxt = (TextView) findViewById(R.id.tv_selectTxt);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);

        //更多状态
        rl_noMessage = (RelativeLayout) findViewById(R.id.rl_noMessage);
        order_more_recyclerview = (XRecyclerView) findViewById(R.id.order_more_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为竖排
        order_more_recyclerview.setLayoutManager(layoutManager);
        order_more_recyclerview.setRefreshProgressStyle(22);
        order_more_recyclerview.setLaodingMoreProgressStyle(7);
        order_more_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_suoyoudingdanleixing));
        title_second_arrow.setVisibility(View.VISIBLE);
        title_second_right_01.setVisibility(View.INVISIBLE);
        title_second_right_01_img.setImageResource(R.drawable.icon_search);

        titleStrList = new ArrayList<String>();
        statusList = new ArrayList<String>();
        statusMoreList = new ArrayList<String>();

        //搜索内容
        searchList = new ArrayList<String>();
        // This order must match the position mapping in the search-field dialog in onClick: 0 is
        // sent as user, 1 as tel and 2 as order_no.
        searchList.add("收货人姓名");
        searchList.add("收货人号码");
        searchList.add("订单号");

        titleStrList.add(getResources().getString(R.string.order_manager_suoyoudingdanleixing));
        titleStrList.add(getResources().getString(R.string.order_manager_putongdingdan));
        titleStrList.add(getResources().getString(R.string.order_manager_daifudingdan));
        titleStrList.add(getResources().getString(R.string.order_manager_fenxiaodingdan));
        titleStrList.add(getResources().getString(R.string.order_manager_pifadingdan));

        statusList.add(getResources().getString(R.string.order_manager_all));
        statusList.add(getResources().getString(R.string.order_manager_daifukuan));
        statusList.add(getResources().getString(R.string.order_manager_daifahuo));
        statusList.add(getResources().getString(R.string.order_manager_tuikuanzhong));

        statusMoreList.add(getResources().getString(R.string.order_manager_yifahuo));
        statusMoreList.add(getResources().getString(R.string.order_manager_yiwancheng));
        statusMoreList.add(getResources().getString(R.string.order_manager_yishouhuo));
        statusMoreList.add(getResources().getString(R.string.order_manager_yiguanbi));
        statusMoreList.add(getResources().getString(R.string.order_manager_linshidan));

        // initViewPager has to run before any fetch. It creates ordersQb and the other tab lists,
        // adapters and recyclerviews that getorderList reads, and it computes the cursor offsets.
        initViewPager();

        // typePosition is still null at this point. getorderList's final else branch sends an
        // empty type for null, which is the same request the all-types choice produces.
        if (currIndex == 0) {
            getorderList(false, typePosition);
        }

    }

    /**
     * 获取订单列表
     *
     * @param last         true代表强制请求，false代表已有数据时直接显示
     * @param orderTypePos <p>
     *                     全部单  ""
     *                     普通单  "0"
     *                     代付单  "1"
     *                     分销单  "3"
     *                     批发单  "5"
     */
    private void getorderList(final boolean last, final String orderTypePos) {
        //切回viewpager显示
        if (order_manager_myViewPage.getVisibility() == View.GONE) {
            // A fetch for a tab always leaves more-status mode: the ViewPager is shown again and
            // the more list is hidden before the request is built.
            order_manager_myViewPage.setVisibility(View.VISIBLE);
            order_more_recyclerview.setVisibility(View.GONE);
        }

        // physical_id is added to the query string only when Constant.isShanghuLogin is false.
        // Status, page, type and any search value go in the POST body.
        RequestParams params = APPRestClient.getRequestParams();
        if (!Constant.isShanghuLogin) {
            params.addQueryStringParameter("physical_id", Constant.physical_id);
        }
        //添加订单状态码,添加页码
        if (currIndex == 0) {
            // When last is false and the tab already has rows, the cached rows are shown and no
            // request is sent. Only initData passes false, and at that point ordersQb has just
            // been created empty by initViewPager, so that first call does send its request.
            if (ordersQb.size() != 0 && !last) {
                order_tab00_recyclerview.setVisibility(View.VISIBLE);
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
            // Tab 0 sends an empty status string, and tabs 1 to 3 send "1", "2" and "6". Each tab
            // sends the page counter of its own list.
            params.addBodyParameter("status", "");
            params.addBodyParameter("page", String.valueOf(currentPageQb));
            params.addBodyParameter("type", "");
        } else if (currIndex == 1) {
            if (ordersDfk.size() != 0 && !last) {
                order_tab01_recyclerview.setVisibility(View.VISIBLE);
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
            params.addBodyParameter("status", "1");
            params.addBodyParameter("page", String.valueOf(currentPageDfk));
        } else if (currIndex == 2) {
            if (ordersDfh.size() != 0 && !last) {
                order_tab02_recyclerview.setVisibility(View.VISIBLE);
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
            params.addBodyParameter("status", "2");
            params.addBodyParameter("page", String.valueOf(currentPageDfh));
        } else if (currIndex == 3) {
            if (ordersTkz.size() != 0 && !last) {
                order_tab03_recyclerview.setVisibility(View.VISIBLE);
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
            params.addBodyParameter("status", "6");
            params.addBodyParameter("page", String.valueOf(currentPageTkz));
        }

        //添加订单类型
        if ("0".equals(orderTypePos)) {
            // Each type branch logs its own label and sends the code unchanged as the type body
            // parameter. The branches differ only in the logged text.
            Logs.e(TAG, "普通订单");
            params.addBodyParameter("type", orderTypePos);
        } else if ("1".equals(orderTypePos)) {
            Logs.e(TAG, "代付订单");
            params.addBodyParameter("type", orderTypePos);
        } else if ("3".equals(orderTypePos)) {
            Logs.e(TAG, "分销订单");
            params.addBodyParameter("type", orderTypePos);
        } else if ("5".equals(orderTypePos)) {
            Logs.e(TAG, "批发订单");
            params.addBodyParameter("type", orderTypePos);
        } else if ("".equals(orderTypePos)) {
            Logs.e(TAG, "所有订单");
            params.addBodyParameter("type", "");
        } else {
            // Reached for null, which is typePosition before any type has been chosen, and for any
            // unknown code. Both are sent exactly like the all-types case, with an empty type.
            Logs.e(TAG, "所有订单");
            params.addBodyParameter("type", "");
        }

        //搜索的时候
        if (isSearch) {
            // While isSearch is true, the search text goes into one body parameter named after
            // select: user, tel or order_no. isSearch is set to true by the search button and the
            // keyboard action, and nothing in this class sets it back to false. Later fetches
            // therefore keep sending whatever text et_search holds at the time the request is
            // built.
            if ("user".equals(select)) {
                params.addBodyParameter("user", et_search.getText().toString());
            } else if ("tel".equals(select)) {
                params.addBodyParameter("tel", et_search.getText().toString());
            } else if ("order_no".equals(select)) {
                params.addBodyParameter("order_no", et_search.getText().toString());
            }
        }

        // Captured before sending so that both callbacks act on the tab that built the request,
        // even if the user moves to another page before the response arrives.
        final int reqIndex = currIndex;
        // getorderMoreList uses the same endpoint and the same response handling. The two differ
        // only in how the status and page are chosen and in which lists and adapters receive the
        // rows.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_MANAGER_LIST(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // showProgressDialog and hideProgressDialog come from the base activity.
                        // Each branch of onSuccess and onFailure shown here ends by calling
                        // hideProgressDialog.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.LogShitou("订单列表Json:" + responseInfo.result);
                        // The tab this request was built for, not the one shown now.
                        final int currIndex = reqIndex;

                        // resolveEntity turns the JSON into a list of OrderManageMsgVo. Only
                        // element 0 is read, for its orders page and its next-page flag.
                        ResultManager<OrderManageMsgVo> manager = new ResultManager<OrderManageMsgVo>();
                        orderManageMsgVos = manager.resolveEntity(OrderManageMsgVo.class, responseInfo.result,
                                "订单列表");

                        // Rows are applied only when the first element exists and carries a
                        // non-empty orders list. A null result or a page with no orders goes to
                        // the empty-state branch below.
                        if (orderManageMsgVos != null
                                && orderManageMsgVos.get(0) != null
                                && orderManageMsgVos.get(0).getOrders() != null
                                && orderManageMsgVos.get(0).getOrders().size() > 0) {

                            rl_noMessage.setVisibility(View.GONE);

                            if (currIndex == 0) {
                                order_tab00_recyclerview.setVisibility(View.VISIBLE);

                                // Page 1 means a fresh load, so the earlier rows are dropped
                                // first, and any higher page appends. For example, page 1 with 10
                                // orders leaves 10 rows, and page 2 with another 10 orders leaves
                                // 20.
                                if (currentPageQb == 1) {//刷新
                                    ordersQb.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersQb.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                // Tab 0 notifies orderMoreStatusAdapterQb, the adapter that
                                // initViewPager or initMoreStatusList attached to
                                // order_tab00_recyclerview. orderTab00Adapter is not the one
                                // notified.
                                orderMoreStatusAdapterQb.notifyDataSetChanged();
                                // The next-page flag of this response becomes qbHasmore. Both tab
                                // 0's load-more and more-status entry 5's load-more read it.
                                qbHasmore = orderManageMsgVos.get(0).isNext_page();

                            } else if (currIndex == 1) {
                                order_tab01_recyclerview.setVisibility(View.VISIBLE);

                                if (currentPageDfk == 1) {//刷新
                                    ordersDfk.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersDfk.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderTab01Adapter.notifyDataSetChanged();
                                dfkHasmore = orderManageMsgVos.get(0).isNext_page();

                            } else if (currIndex == 2) {
                                order_tab02_recyclerview.setVisibility(View.VISIBLE);

                                if (currentPageDfh == 1) {//刷新
                                    ordersDfh.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersDfh.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderTab02Adapter.notifyDataSetChanged();
                                dfhHasmore = orderManageMsgVos.get(0).isNext_page();

                            } else if (currIndex == 3) {
                                order_tab03_recyclerview.setVisibility(View.VISIBLE);

                                if (currentPageTkz == 1) {//刷新
                                    ordersTkz.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersTkz.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderTab03Adapter.notifyDataSetChanged();
                                tkzHasmore = orderManageMsgVos.get(0).isNext_page();
                            }


                        } else {

                            // For an empty or unparsed result, the list of the tab that made the
                            // request is hidden and the shared empty-state view is shown. Rows
                            // already held in that tab's list are kept.
                            if (currIndex == 0) {
                                order_tab00_recyclerview.setVisibility(View.GONE);
                            }
                            if (currIndex == 1) {
                                order_tab01_recyclerview.setVisibility(View.GONE);
                            } else if (currIndex == 2) {
                                order_tab02_recyclerview.setVisibility(View.GONE);
                            } else if (currIndex == 3) {
                                order_tab03_recyclerview.setVisibility(View.GONE);
                            }
                            rl_noMessage.setVisibility(View.VISIBLE);

                        }

                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure the progress dialog is closed and the requested tab's page
                        // counter steps back one page when above 1. Lists and hasmore flags keep
                        // whatever values they had before the request.
                        if (reqIndex == 0 && currentPageQb > 1) {
                            currentPageQb -= 1;
                        } else if (reqIndex == 1 && currentPageDfk > 1) {
                            currentPageDfk -= 1;
                        } else if (reqIndex == 2 && currentPageDfh > 1) {
                            currentPageDfh -= 1;
                        } else if (reqIndex == 3 && currentPageTkz > 1) {
                            currentPageTkz -= 1;
                        }
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected void initAction() {

        // Each tab label gets its own listener carrying its page index, 0 to 3. The listener
        // switches pages, and in more-status mode a tap on the current tab reloads it.
        tv_orderTab00.setOnClickListener(new MyOnClickListener(0));
        tv_orderTab01.setOnClickListener(new MyOnClickListener(1));
        tv_orderTab02.setOnClickListener(new MyOnClickListener(2));
        tv_orderTab03.setOnClickListener(new MyOnClickListener(3));

        // These clicks go to onClick below, which branches on the view id.
        title_second_back.setOnClickListener(this);
        title_second_title.setOnClickListener(this);
        title_second_arrow.setOnClickListener(this);
        ll_orderMoreStatus.setOnClickListener(this);
        ll_select.setOnClickListener(this);
        iv_search.setOnClickListener(this);

        /**
         * 更多状态
         */
        order_more_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh in more-status mode. After a one-second delay, the counter of
                // the active entry goes back to 1 and page 1 is requested, and the callback clears
                // that entry's list before adding the new rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (moreStatusPosition == 0) {
                            Logs.e(TAG, "已发货");
                            currentPageYfh = 1;
                        } else if (moreStatusPosition == 1) {
                            Logs.e(TAG, "已完成");
                            currentPageYwc = 1;
                        } else if (moreStatusPosition == 2) {
                            Logs.e(TAG, "已收货");
                            currentPageYsh = 1;
                        } else if (moreStatusPosition == 3) {
                            Logs.e(TAG, "已关闭");
                            currentPageYgb = 1;
                        } else if (moreStatusPosition == 4) {
                            Logs.e(TAG, "临时单");
                            currentPageLsd = 1;
                        } else if (moreStatusPosition == 5) {
                            Logs.e(TAG, "全部单");
                            currentPageQb = 1;
                        }

                        getorderMoreList(moreStatusPosition, typePosition);

                        // refreshComplete is called right after the request is sent, not when the
                        // response returns, so the pull indicator stops while the progress dialog
                        // is still showing.
                        order_more_recyclerview.refreshComplete();
                    }
                }, 1000);    //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        order_more_recyclerview.loadMoreComplete();

                        // Load-more asks for the next page only when the active entry's hasmore
                        // flag is true; otherwise it only redraws the rows already held. For
                        // example, on entry 0 with yfhHasmore true and currentPageYfh at 1, page 2
                        // is requested and its rows are appended to ordersYfh.
                        if (moreStatusPosition == 0) {
                            if (yfhHasmore) {
                                currentPageYfh += 1;
                                getorderMoreList(moreStatusPosition, typePosition);
                                order_more_recyclerview.refreshComplete();
                            } else {
                                orderMoreStatusAdapterYfh.notifyDataSetChanged();
                                order_more_recyclerview.loadMoreComplete();
                            }
                        } else if (moreStatusPosition == 1) {
                            if (ywcHasmore) {
                                currentPageYwc += 1;
                                getorderMoreList(moreStatusPosition, typePosition);
                                order_more_recyclerview.refreshComplete();
                            } else {
                                orderMoreStatusAdapterYwc.notifyDataSetChanged();
                                order_more_recyclerview.loadMoreComplete();
                            }
                        } else if (moreStatusPosition == 2) {
                            if (yshHasmore) {
                                currentPageYsh += 1;
                                getorderMoreList(moreStatusPosition, typePosition);
                                order_more_recyclerview.refreshComplete();
                            } else {
                                orderMoreStatusAdapterYsh.notifyDataSetChanged();
                                order_more_recyclerview.loadMoreComplete();
                            }
                        } else if (moreStatusPosition == 3) {
                            if (ygbHasmore) {
                                currentPageYgb += 1;
                                getorderMoreList(moreStatusPosition, typePosition);
                                order_more_recyclerview.refreshComplete();
                            } else {
                                orderMoreStatusAdapterYgb.notifyDataSetChanged();
                                order_more_recyclerview.loadMoreComplete();
                            }
                        } else if (moreStatusPosition == 4) {
                            if (lsdHasmore) {
                                currentPageLsd += 1;
                                getorderMoreList(moreStatusPosition, typePosition);
                                order_more_recyclerview.refreshComplete();
                            } else {
                                orderMoreStatusAdapterLsd.notifyDataSetChanged();
                                order_more_recyclerview.loadMoreComplete();
                            }
                        } else if (moreStatusPosition == 5) {
                            if (qbHasmore) {
                                currentPageQb += 1;
                                getorderMoreList(moreStatusPosition, typePosition);
                                order_more_recyclerview.refreshComplete();
                            } else {
                                orderMoreStatusAdapterQb.notifyDataSetChanged();
                                order_more_recyclerview.loadMoreComplete();
                            }
                        }
                    }
                }, 1000);
            }
        });



        /**
         *  在输入法上点击搜索
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or to an Enter key event. The event can be
                // null when an IME action arrives, hence the null check. Returning true consumes
                // the action whether or not a search was started.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Empty text only shows a toast and leaves isSearch unchanged. Any other text
                    // turns on search mode and sends a request with the page counter as it stands,
                    // because the counter is not reset to 1 here.
                    if ("".equals(et_search.getText().toString())) {
                        ToastTools.showShort(activity, "请输入搜索内容");
                    } else {
                        isSearch = true;

                        // A hidden ViewPager means more-status mode, so the search goes to the
                        // list of the active more status. Otherwise the current tab is fetched
                        // again, bypassing its cached rows.
                        if (order_manager_myViewPage.getVisibility() == View.GONE) {
                            getorderMoreList(moreStatusPosition, typePosition);
                        } else {
                            getorderList(true, typePosition);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared static title position back to 0 on every resume; onPause does the same.
        // After either call, InitImageView, the tab listeners and onPageSelected see 0, so they
        // choose the four-line cursor strip. typePosition and the title text are left as they
        // were.
        AlertDialogTitle.titleCurrPosition = 0;

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {//返回
            finish();

        } else if (v.getId() == R.id.title_second_title || v.getId() == R.id.title_second_arrow) {//选择类型

            // Type chooser. The chosen index is stored in AlertDialogTitle.titleCurrPosition and
            // its label is shown as the title. setTopManager then maps the index to typePosition
            // and fetches again.
            final AlertDialogTitle mDialog = new AlertDialogTitle(activity, R.style.MyDialogForBlack);
            mDialog.setList(this, titleStrList);
            mDialog.setOnResultListener(new AlertDialogTitle.OnResultListener() {
                @Override
                public void close() {
                    mDialog.dismiss();
                }

                @Override
                public void itemClick(int position) {
                    Log.e(TAG, "itemClick: " + position);
                    mDialog.dismiss();
                    AlertDialogTitle.titleCurrPosition = position;
                    title_second_title.setText(titleStrList.get(position));
                    // setTopManager fetches with the new type in the current mode.
                    // setCurrentItem(0) then moves to tab 0, which fires onPageSelected, and with
                    // it a second fetch, only if the page actually changes. InitImageView
                    // afterwards recomputes the cursor offsets for the new position.
                    setTopManager(position);
                    order_manager_myViewPage.setCurrentItem(0);
                    //游标跟随着改变
                    InitImageView();
                }
            });
            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();


        } else if (v.getId() == R.id.ll_orderMoreStatus) {//更多状态
            // A copy of statusMoreList is handed to the dialog. The index the dialog returns is
            // passed straight to getMoreStatus as the more-status position 0 to 4.
            final List<String> currMoreList = new ArrayList<String>();
            final AlertDialogBlackForList mDialog = new AlertDialogBlackForList(activity, R.style.MyDialogForBlack);
            currMoreList.addAll(statusMoreList);
            mDialog.setList(this, currMoreList);
            mDialog.setOnResultListener(new AlertDialogBlackForList.OnResultListener() {
                @Override
                public void close() {
                    mDialog.dismiss();
                }

                @Override
                public void itemClick(int position) {
                    // After the dialog closes, the header switches to the more-status look: both
                    // cursor strips are hidden, the right-hand marker is shown, all four tab
                    // labels are greyed, and the more-status label is highlighted with the chosen
                    // name.
                    mDialog.dismiss();

                    //顶部条件改变
                    rl_orderRightLine.setVisibility(View.VISIBLE);
                    ll_orderFourLine.setVisibility(View.GONE);
                    ll_orderThreeLine.setVisibility(View.GONE);


                    tv_orderTab00.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab01.setTextColor(getResources().

                            getColor(R.color.product_manager_toptext_up));
                    tv_orderTab02.setTextColor(getResources()

                            .getColor(R.color.product_manager_toptext_up));
                    tv_orderTab03.setTextColor(getResources()

                            .getColor(R.color.product_manager_toptext_up));


                    tv_orderMoreStatus.setTextColor(getResources().

                            getColor(R.color.main_bottom_text_down));
                    tv_orderMoreStatus.setText(currMoreList.get(position));

                    // getMoreStatus switches the screen to the more list, rebuilds its lists and
                    // fetches the first page of the chosen status.
                    getMoreStatus(position);
                }

            });
            mDialog.getWindow().

                    setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();

        } else if (v.getId() == R.id.ll_select) { //选择搜索类型
            // The dialog positions map to the body parameter name: 0 to user, 1 to tel and 2 to
            // order_no, matching the order of searchList. Only the label and select change on a
            // choice. No fetch runs until the next search.
            final List<String> searchOrderList = new ArrayList<String>();
            //处理 搜索类型
            final AlertDialogBlackForListOrderSearch mDialog = new AlertDialogBlackForListOrderSearch(activity, R.style.MyDialogForBlack);
            searchOrderList.addAll(searchList);
            mDialog.setList(this, searchOrderList);
            mDialog.setOnResultListener(new AlertDialogBlackForListOrderSearch.OnResultListener() {
                @Override
                public void close() {
                    mDialog.dismiss();
                }

                @Override
                public void itemClick(int position) {
                    mDialog.dismiss();

                    tv_selectTxt.setText(searchOrderList.get(position));
                    if (position == 0) {
                        select = "user";
                    } else if (position == 1) {
                        select = "tel";
                    } else if (position == 2) {
                        select = "order_no";
                    }
                }

            });
            mDialog.getWindow().

                    setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();

        } else if (v.getId() == R.id.iv_search) { //点击搜索按钮
            // isSearch becomes true before the text is checked, so it is already true after this
            // tap even when the empty-text toast is shown.
            isSearch = true;

            if ("".equals(et_search.getText().toString())) {
                ToastTools.showShort(activity, "请输入搜索内容");
            } else {
                // The routing is the same as for the keyboard action. A hidden ViewPager sends the
                // search to the active more status; otherwise the current tab is fetched again
                // with the cache bypassed.
                if (order_manager_myViewPage.getVisibility() == View.GONE) {
                    getorderMoreList(moreStatusPosition, typePosition);
                } else {
                    getorderList(true, typePosition);
                }
            }

        }
    }

    /**
     * 选择更多状态后切换到对应列表并请求数据
     *
     * @param position 0 已发货，1 已完成，2 已收货，3 已关闭，4 临时单，5 全部单
     */
    private void getMoreStatus(int position) {
        // Every call builds new empty lists and adapters for all six more-status entries and drops
        // rows loaded earlier. All page counters go back to 1; hasmore flags keep their values.
        initMoreStatusList();//初始化recyclerview
        // currentPageQb is not part of this chain because initMoreStatusList has already set it to
        // 1.
        currentPageYfh = currentPageYwc = currentPageYsh = currentPageYgb = currentPageLsd = 1;
        // Each position stores moreStatusPosition, which the more list's refresh, load-more and
        // search handlers read later, and attaches that entry's new adapter. A position outside 0
        // to 5 leaves moreStatusPosition and the adapter unchanged, and getorderMoreList then adds
        // no status or page.
        if (position == 0) {   //已发货
            moreStatusPosition = 0;
            order_more_recyclerview.setAdapter(orderMoreStatusAdapterYfh);
        } else if (position == 1) {//已完成
            moreStatusPosition = 1;
            order_more_recyclerview.setAdapter(orderMoreStatusAdapterYwc);
        } else if (position == 2) { //已收货
            moreStatusPosition = 2;
            order_more_recyclerview.setAdapter(orderMoreStatusAdapterYsh);
        } else if (position == 3) { //已关闭
            moreStatusPosition = 3;
            order_more_recyclerview.setAdapter(orderMoreStatusAdapterYgb);
        } else if (position == 4) { //临时单
            moreStatusPosition = 4;
            order_more_recyclerview.setAdapter(orderMoreStatusAdapterLsd);
        } else if (position == 5) { //全部单
            moreStatusPosition = 5;
            order_more_recyclerview.setAdapter(orderMoreStatusAdapterQb);
        }
        // The fetch runs after the adapter swap, so its callback fills the list that belongs to
        // the adapter now on screen.
        getorderMoreList(moreStatusPosition, typePosition);
    }

    /**
     * Switches to more-status mode and rebuilds the six more-status lists and adapters. Each
     * adapter gets a row listener that opens OrderDetailActivity.
     */
    private void initMoreStatusList() {
        order_manager_myViewPage.setVisibility(View.GONE);
        order_more_recyclerview.setVisibility(View.VISIBLE);
        //初始化已发货数据
        ordersYfh = new ArrayList<OrderVo>();
        orderMoreStatusAdapterYfh = new OrderMoreStatusAdapter(activity, ordersYfh);
        orderMoreStatusAdapterYfh.setOnItemClickListener(new
                                                                 OrderMoreStatusAdapter.OnRecyclerViewItemClickListener() {
                                                                     @Override
                                                                     public void onItemClick(View view, OrderVo data) {
                                                                         // Every row listener in this class opens the same
                                                                         // detail screen and passes only the row's order id,
                                                                         // under the extra key order_id.
                                                                         Intent intent4 = new Intent(activity,
                                                                                 OrderDetailActivity.class);
                                                                         intent4.putExtra("order_id", data
                                                                                 .getOrder_id());
                                                                         startActivity(intent4);
                                                                     }
                                                                 });
        //初始化已完成数据
        ordersYwc = new ArrayList<OrderVo>();
        orderMoreStatusAdapterYwc = new OrderMoreStatusAdapter(activity, ordersYwc);
        orderMoreStatusAdapterYwc.setOnItemClickListener(new OrderMoreStatusAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {
                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);
            }
        });
        //初始化已收货
        ordersYsh = new ArrayList<OrderVo>();
        orderMoreStatusAdapterYsh = new OrderMoreStatusAdapter(activity, ordersYsh);
        orderMoreStatusAdapterYsh.setOnItemClickListener(new OrderMoreStatusAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {
                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);
            }
        });
        //初始化已关闭数据
        ordersYgb = new ArrayList<OrderVo>();
        orderMoreStatusAdapterYgb = new OrderMoreStatusAdapter(activity, ordersYgb);
        orderMoreStatusAdapterYgb.setOnItemClickListener(new OrderMoreStatusAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {
                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);
            }
        });
        ordersLsd = new ArrayList<OrderVo>();
        orderMoreStatusAdapterLsd = new OrderMoreStatusAdapter(activity, ordersLsd);
        orderMoreStatusAdapterLsd.setOnItemClickListener(new OrderMoreStatusAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {
                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);
            }
        });
        // This reassigns the same ordersQb and adapter fields that tab 0 was given in
        // initViewPager, so tab 0 is handed the new adapter and starts again at page 1.
        ordersQb = new ArrayList<OrderVo>();
        currentPageQb = 1;
        orderMoreStatusAdapterQb = new OrderMoreStatusAdapter(activity, ordersQb);
        order_tab00_recyclerview.setAdapter(orderMoreStatusAdapterQb);

        orderMoreStatusAdapterQb.setOnItemClickListener(new OrderMoreStatusAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {
                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);
            }
        });

    }

    /**
     * 获取更多状态的订单列表
     *
     * @param moreStatusPosition 更多状态标识
     * @param orderTypePos       订单类型
     */
    private void getorderMoreList(final int moreStatusPosition, final String orderTypePos) {

        // The request has the same shape as in getorderList, but the status and page come from the
        // moreStatusPosition parameter, which shadows the field of the same name. Positions 0 to 5
        // send status "3", "4", "7", "5", "tmp" and the empty string, each with its own page
        // counter. This method does not change the ViewPager's visibility and has no cached-rows
        // shortcut.
        RequestParams params = APPRestClient.getRequestParams();
        if (!Constant.isShanghuLogin) {
            params.addQueryStringParameter("physical_id", Constant.physical_id);
        }

        //添加订单状态码,添加页码
        if (moreStatusPosition == 0) {
            Logs.e(TAG, "已发货");
            params.addBodyParameter("status", "3");
            params.addBodyParameter("page", String.valueOf(currentPageYfh));
        } else if (moreStatusPosition == 1) {
            Logs.e(TAG, "已完成");
            params.addBodyParameter("status", "4");
            params.addBodyParameter("page", String.valueOf(currentPageYwc));
        } else if (moreStatusPosition == 2) {
            Logs.e(TAG, "已收货");
            params.addBodyParameter("status", "7");
            params.addBodyParameter("page", String.valueOf(currentPageYsh));
        } else if (moreStatusPosition == 3) {
            Logs.e(TAG, "已关闭");
            params.addBodyParameter("status", "5");
            params.addBodyParameter("page", String.valueOf(currentPageYgb));
        } else if (moreStatusPosition == 4) {
            Logs.e(TAG, "临时单");
            params.addBodyParameter("status", "tmp");
            params.addBodyParameter("page", String.valueOf(currentPageLsd));
        } else if (moreStatusPosition == 5) {
            Logs.e(TAG, "全部单");
            params.addBodyParameter("status", "");
            params.addBodyParameter("page", String.valueOf(currentPageQb));
        }
        //添加订单类型
        if ("0".equals(orderTypePos)) {
            Logs.e(TAG, "普通订单");
            params.addBodyParameter("type", orderTypePos);
        } else if ("1".equals(orderTypePos)) {
            Logs.e(TAG, "代付订单");
            params.addBodyParameter("type", orderTypePos);
        } else if ("3".equals(orderTypePos)) {
            Logs.e(TAG, "分销订单");
            params.addBodyParameter("type", orderTypePos);
        } else if ("5".equals(orderTypePos)) {
            Logs.e(TAG, "批发订单");
            params.addBodyParameter("type", orderTypePos);
        } else if ("".equals(orderTypePos)) {
            Logs.e(TAG, "所有订单");
            params.addBodyParameter("type", "");
        } else {
            Logs.e(TAG, "所有订单");
            params.addBodyParameter("type", "");
        }

        // The search parameters work as in getorderList. The text is read while the request is
        // being built, so editing it afterwards does not change a request already sent.
        if (isSearch) {
            if ("user".equals(select)) {
                params.addBodyParameter("user", et_search.getText().toString());
            } else if ("tel".equals(select)) {
                params.addBodyParameter("tel", et_search.getText().toString());
            } else if ("order_no".equals(select)) {
                params.addBodyParameter("order_no", et_search.getText().toString());
            }
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_MANAGER_LIST(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "订单列表Json:" + responseInfo.result);

                        ResultManager<OrderManageMsgVo> manager = new ResultManager<OrderManageMsgVo>();
                        orderManageMsgVos = manager.resolveEntity(OrderManageMsgVo.class, responseInfo
                                .result, "订单列表");

                        if (orderManageMsgVos != null
                                && orderManageMsgVos.get(0) != null
                                && orderManageMsgVos.get(0).getOrders() != null
                                && orderManageMsgVos.get(0).getOrders().size() > 0) {

                            // A non-empty page shows the more list again, since an earlier empty
                            // response may have hidden it.
                            order_more_recyclerview.setVisibility(View.VISIBLE);
                            rl_noMessage.setVisibility(View.GONE);

                            //设置recyclerview显示的内容
                            if (moreStatusPosition == 0) {
                                // Page 1 clears the entry's list before the rows are added. For
                                // example, a refresh on entry 3 sets currentPageYgb to 1, so the
                                // response replaces ordersYgb instead of extending it.
                                if (currentPageYfh == 1) {//刷新
                                    ordersYfh.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersYfh.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderMoreStatusAdapterYfh.notifyDataSetChanged();
                                yfhHasmore = orderManageMsgVos.get(0).isNext_page();
                            } else if (moreStatusPosition == 1) {
                                if (currentPageYwc == 1) {//刷新
                                    ordersYwc.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersYwc.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderMoreStatusAdapterYwc.notifyDataSetChanged();
                                ywcHasmore = orderManageMsgVos.get(0).isNext_page();
                            } else if (moreStatusPosition == 2) {
                                if (currentPageYsh == 1) {//刷新
                                    ordersYsh.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersYsh.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderMoreStatusAdapterYsh.notifyDataSetChanged();
                                yshHasmore = orderManageMsgVos.get(0).isNext_page();
                            } else if (moreStatusPosition == 3) {
                                if (currentPageYgb == 1) {//刷新
                                    ordersYgb.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersYgb.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderMoreStatusAdapterYgb.notifyDataSetChanged();
                                ygbHasmore = orderManageMsgVos.get(0).isNext_page();
                            } else if (moreStatusPosition == 4) {
                                if (currentPageLsd == 1) {//刷新
                                    ordersLsd.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersLsd.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderMoreStatusAdapterLsd.notifyDataSetChanged();
                                lsdHasmore = orderManageMsgVos.get(0).isNext_page();
                            } else if (moreStatusPosition == 5) {
                                // Entry 5 writes into ordersQb and orderMoreStatusAdapterQb, the
                                // same list and adapter that tab 0 shows, so loading entry 5 also
                                // changes tab 0's rows and page counter.
                                if (currentPageQb == 1) {//刷新
                                    ordersQb.clear();
                                }

                                for (int i = 0; i < orderManageMsgVos.get(0).getOrders().size(); i++) {
                                    ordersQb.add(orderManageMsgVos.get(0).getOrders().get(i));
                                }
                                orderMoreStatusAdapterQb.notifyDataSetChanged();
                                qbHasmore = orderManageMsgVos.get(0).isNext_page();
                            }

                        } else {
                            // An empty or unparsed response hides the more list and shows the
                            // empty-state view. The entry's rows stay in its list, and the
                            // ViewPager stays hidden, so the screen remains in more-status mode.
                            order_more_recyclerview.setVisibility(View.GONE);
                            rl_noMessage.setVisibility(View.VISIBLE);
                        }

                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Here a failure only closes the progress dialog. Page counters, lists and
                        // hasmore flags keep their current values.
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Like onResume, this resets the shared title position to 0, so the cursor strip chosen
        // after returning to the screen is the four-line one.
        AlertDialogTitle.titleCurrPosition = 0;

    }


    /**
     * 做viewpager
     */
    private void initViewPager() {

        // Runs first so that bmpW, offset, one, two and three are set before any page change can
        // use them in a cursor animation.
        InitImageView();

        //将布局转成View
        layout_order_tab00 = LayoutInflater.from(this).inflate(R.layout.layout_order_tab00, null);
        // Each tab layout is inflated with a null parent. The pager adapter adds and removes these
        // views itself, and each tab's recyclerview is then looked up inside its own layout.
        layout_order_tab01 = LayoutInflater.from(this).inflate(R.layout.layout_order_tab01, null);
        layout_order_tab02 = LayoutInflater.from(this).inflate(R.layout.layout_order_tab02, null);
        layout_order_tab03 = LayoutInflater.from(this).inflate(R.layout.layout_order_tab03, null);

        //全部
        order_tab00_recyclerview = (XRecyclerView) layout_order_tab00.findViewById(R.id.order_tab00_recyclerview);
        //待付款
        order_tab01_recyclerview = (XRecyclerView) layout_order_tab01.findViewById(R.id.order_tab01_recyclerview);
        //待发货
        order_tab02_recyclerview = (XRecyclerView) layout_order_tab02.findViewById(R.id.order_tab02_recyclerview);
        //退款中
        order_tab03_recyclerview = (XRecyclerView) layout_order_tab03.findViewById(R.id.order_tab03_recyclerview);


        //全部
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为竖排
        order_tab00_recyclerview.setLayoutManager(layoutManager);
        order_tab00_recyclerview.setRefreshProgressStyle(22);
        order_tab00_recyclerview.setLaodingMoreProgressStyle(7);
        order_tab00_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        // Tab 0 uses OrderMoreStatusAdapter over ordersQb, the same pair of types that more-status
        // entry 5 uses, so both views share one list, one counter and one hasmore flag.
        ordersQb = new ArrayList<OrderVo>();
        orderMoreStatusAdapterQb = new OrderMoreStatusAdapter(activity, ordersQb);
        order_tab00_recyclerview.setAdapter(orderMoreStatusAdapterQb);

        //设置条目点击
        orderMoreStatusAdapterQb.setOnItemClickListener(new OrderMoreStatusAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {

                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);

            }
        });

        // Each tab's pull-to-refresh resets its own counter to 1 and fetches again after a
        // one-second delay, and its load-more raises the counter only when the tab's hasmore flag
        // is true. The fetch itself picks the tab from currIndex, which is this tab as long as the
        // user stays on it.
        order_tab00_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageQb = 1;
                        getorderList(true, typePosition);
                        order_tab00_recyclerview.refreshComplete();
                    }
                }, 1000);    //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        order_tab00_recyclerview.loadMoreComplete();
                        // For example, with qbHasmore true and currentPageQb at 2, page 3 is
                        // requested. If that request fails, onFailure in getorderList steps the
                        // counter back to 2.
                        if (qbHasmore) {
                            currentPageQb += 1;
                            getorderList(true, typePosition);
                            order_tab00_recyclerview.refreshComplete();
                        } else {
                            order_tab00_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);    //refresh data here
            }
        });


        // Tabs 1 to 3 repeat tab 0's setup, each with its own adapter class, list, page counter
        // and hasmore flag.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为竖排
        order_tab01_recyclerview.setLayoutManager(layoutManager1);
        order_tab01_recyclerview.setRefreshProgressStyle(22);
        order_tab01_recyclerview.setLaodingMoreProgressStyle(7);
        order_tab01_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        ordersDfk = new ArrayList<OrderVo>();
        orderTab01Adapter = new OrderTab01Adapter(activity, ordersDfk);
        order_tab01_recyclerview.setAdapter(orderTab01Adapter);

        //设置条目点击
        orderTab01Adapter.setOnItemClickListener(new OrderTab01Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {
                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);

            }
        });

        order_tab01_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageDfk = 1;
                        getorderList(true, typePosition);
                        order_tab01_recyclerview.refreshComplete();
                    }
                }, 1000);    //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        order_tab01_recyclerview.loadMoreComplete();
                        if (dfkHasmore) {
                            currentPageDfk += 1;
                            getorderList(true, typePosition);
                            order_tab01_recyclerview.refreshComplete();
                        } else {
                            // When there is no next page, tabs 1 to 3 notify their adapter before
                            // ending the load-more state, while tab 0 only ends it.
                            orderTab01Adapter.notifyDataSetChanged();
                            order_tab01_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);    //refresh data here
            }
        });


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为竖排
        order_tab02_recyclerview.setLayoutManager(layoutManager2);
        order_tab02_recyclerview.setRefreshProgressStyle(22);
        order_tab02_recyclerview.setLaodingMoreProgressStyle(7);
        order_tab02_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        ordersDfh = new ArrayList<OrderVo>();
        orderTab02Adapter = new OrderTab02Adapter(activity, ordersDfh);
        order_tab02_recyclerview.setAdapter(orderTab02Adapter);

        //设置条目点击
        orderTab02Adapter.setOnItemClickListener(new OrderTab02Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {

                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);
            }
        });

        order_tab02_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageDfh = 1;
                        getorderList(true, typePosition);
                        order_tab02_recyclerview.refreshComplete();
                    }
                }, 1000);    //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        order_tab02_recyclerview.loadMoreComplete();
                        if (dfhHasmore) {
                            currentPageDfh += 1;
                            getorderList(true, typePosition);
                            order_tab02_recyclerview.refreshComplete();
                        } else {
                            orderTab02Adapter.notifyDataSetChanged();
                            order_tab02_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);    //refresh data here
            }
        });

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为竖排
        order_tab03_recyclerview.setLayoutManager(layoutManager3);
        order_tab03_recyclerview.setRefreshProgressStyle(22);
        order_tab03_recyclerview.setLaodingMoreProgressStyle(7);
        order_tab03_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        ordersTkz = new ArrayList<OrderVo>();
        orderTab03Adapter = new OrderTab03Adapter(activity, ordersTkz);
        order_tab03_recyclerview.setAdapter(orderTab03Adapter);

        //设置条目点击
        orderTab03Adapter.setOnItemClickListener(new OrderTab03Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderVo data) {

                Intent intent4 = new Intent(activity, OrderDetailActivity.class);
                intent4.putExtra("order_id", data.getOrder_id());
                startActivity(intent4);

            }
        });

        order_tab03_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageTkz = 1;
                        getorderList(true, typePosition);
                        order_tab03_recyclerview.refreshComplete();
                    }
                }, 1000);    //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        order_tab03_recyclerview.loadMoreComplete();
                        if (tkzHasmore) {
                            currentPageTkz += 1;
                            getorderList(true, typePosition);
                            order_tab03_recyclerview.refreshComplete();
                        } else {
                            orderTab03Adapter.notifyDataSetChanged();
                            order_tab03_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);    //refresh data here
            }
        });


        //组成viewpager
        viewPageListViews = new ArrayList<View>();
        // The order of this list sets the page indices used by currIndex, by the tab click indices
        // and by the switch in onPageSelected.
        viewPageListViews.add(layout_order_tab00);
        viewPageListViews.add(layout_order_tab01);
        viewPageListViews.add(layout_order_tab02);
        viewPageListViews.add(layout_order_tab03);

        // The adapter keeps this list and returns the same view objects each time a page is
        // created, so each page's views are created once in this method.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(viewPageListViews);
        order_manager_myViewPage.setAdapter(myPagerAdapter);
        // This runs before the listener is set on the next line, so no onPageSelected fires for
        // it. initData requests tab 0 itself instead.
        order_manager_myViewPage.setCurrentItem(0);
        order_manager_myViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        // Passing true makes the ViewPager draw pages in reverse order, so the page shown at
        // position 0 or to its left is drawn above the one to its right that DepthPageTransformer
        // fades and shrinks.
        order_manager_myViewPage.setPageTransformer(true, new DepthPageTransformer());

    }

    /**
     * Computes the cursor's starting offset and the step between tabs from the screen width and
     * the cursor bitmap width. Position 5 divides the width by 3 and uses the three-line strip;
     * every other position divides it by 5 and uses the four-line strip. For example, a 1080 px
     * screen and a 60 px bitmap give offset (360-60)/2 = 150 and one = 360 in the first branch, or
     * offset (216-60)/2 = 78 and one = 216 in the second.
     */
    private void InitImageView() {
        // 动画图片
        if (AlertDialogTitle.titleCurrPosition == 5) {
            // The bitmap is decoded here only to read its width, and it is decoded again on every
            // call.
            bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();
            DisplayMetrics dm = new DisplayMetrics();//获取分辨率对象
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm); //获取当前手机的分辨率
            // Integer division is used throughout, so the offset is rounded down. A bitmap wider
            // than one cell gives a negative offset, which moves the cursor left.
            offset = (dm.widthPixels / 3 - bmpW) / 2;// 计算偏移量
            Matrix matrix = new Matrix();
            // 临时图片矩阵
            matrix.postTranslate(offset, 0);// 将游标图片按偏移量平移
            ll_orderFourLine.setVisibility(View.GONE);
            ll_orderThreeLine.setVisibility(View.VISIBLE);
            iv_orderThreeLine.setImageMatrix(matrix);// 设置动画初始位置
        } else {
            bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();
            DisplayMetrics dm = new DisplayMetrics();//获取分辨率对象
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm); //获取当前手机的分辨率
            offset = (dm.widthPixels / 5 - bmpW) / 2;// 计算偏移量
            Matrix matrix = new Matrix();
            // 临时图片矩阵
            matrix.postTranslate(offset, 0);// 将游标图片按偏移量平移

            ll_orderFourLine.setVisibility(View.VISIBLE);
            ll_orderThreeLine.setVisibility(View.GONE);
            iv_orderFourLine.setImageMatrix(matrix);// 设置动画初始位置
        }

        // one is the width of one tab cell: the offset on each side plus the bitmap. two and three
        // are the distances from the first cell to the third and fourth cells.
        one = offset * 2 + bmpW;// 移动的一个单位量
        two = one * 2;
        three = one * 3;
    }

    /**
     * 头布局切换
     *
     * @param titlePosition 选中的订单类型位置
     */
    private void setTopManager(int titlePosition) {
        // Maps the title position to typePosition: 0 to "", 1 to "0", 2 to "1", 3 to "3" and 4 to
        // "5". Position 5 keeps the previous typePosition. Every branch fills strList with the
        // same four statusList labels.
        List<String> strList = new ArrayList<String>();

        if (titlePosition == 0) {//所有订单类型
            typePosition = "";
            strList.addAll(statusList);
        } else if (titlePosition == 1) {
            typePosition = "0";
            strList.addAll(statusList);
        } else if (titlePosition == 2) {
            typePosition = "1";
            strList.addAll(statusList);
        } else if (titlePosition == 3) {
            typePosition = "3";
            strList.addAll(statusList);
        } else if (titlePosition == 4) {
            typePosition = "5";
            strList.addAll(statusList);
        } else if (titlePosition == 5) {
            strList.addAll(statusList);
        }
        Log.e(TAG, "setTopManager:strList------ " + strList.toString());

        // Fetches with the new type in whichever mode is showing: the active more status, or the
        // current tab with its cache bypassed.
        if (order_manager_myViewPage.getVisibility() == View.GONE) {
            getorderMoreList(moreStatusPosition, typePosition);
        } else {
            getorderList(true, typePosition);
        }

        // Positions 0 to 5 each add four labels here. Any other position adds none, and these get
        // calls then throw IndexOutOfBoundsException.
        tv_orderTab00.setText(strList.get(0));
        tv_orderTab01.setText(strList.get(1));
        tv_orderTab02.setText(strList.get(2));
        tv_orderTab03.setText(strList.get(3));

        // Position 5 hides the more-status entry and its divider line, and every other position
        // shows them, so this block sets both states.
        if (titlePosition == 5) {
            ll_orderMoreStatus.setVisibility(View.GONE);
            v_orderLine.setVisibility(View.GONE);
        } else {
            ll_orderMoreStatus.setVisibility(View.VISIBLE);
            v_orderLine.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Click listener for one tab label, holding that label's page index.
     */
    public class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {

            // Restores the tab header look: the more-status marker is hidden, the cursor strip is
            // chosen from titleCurrPosition, and the more-status label is greyed.
            rl_orderRightLine.setVisibility(View.GONE);
            if (AlertDialogTitle.titleCurrPosition == 5) {
                ll_orderFourLine.setVisibility(View.GONE);
                ll_orderThreeLine.setVisibility(View.VISIBLE);
            } else {
                ll_orderFourLine.setVisibility(View.VISIBLE);
                ll_orderThreeLine.setVisibility(View.GONE);
            }
            tv_orderMoreStatus.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
            // The current page fires no onPageSelected: leave the more-status list for it here.
            if (index == currIndex && order_manager_myViewPage.getVisibility() == View.GONE) {
                ((TextView) v).setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                getorderList(true, typePosition);
            }
            // Moving to a different page fires onPageSelected, which recolours the labels,
            // animates the cursor and fetches the new tab. The line after this sets currIndex to
            // the same index, so the two paths agree.
            order_manager_myViewPage.setCurrentItem(index);
            currIndex = index;
        }
    }


    /**
     * Pager adapter over a fixed list of views inflated beforehand. Each page's key object is its
     * own view, and isViewFromObject compares the two by identity.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Only detaches the page's view from the container. The view object stays in mListViews,
         * so instantiateItem can add the same view again later, with its list and adapter still
         * attached.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {

            return mListViews.size();
        }

        /**
         * Adds the stored view as the container's first child and returns that view as the page's
         * key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);

            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // This holds because instantiateItem returns the view itself as the key.
            return view == (object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {

            // No adapter state is saved, since the pages are always the views held in mListViews.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }


    // viewPage滑动事件
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Runs when a page becomes selected, whether by a swipe or by setCurrentItem. It restores
         * the tab header look, highlights the selected label, builds a cursor animation from the
         * old page to the new one, then records the page and fetches it.
         */
        @Override
        public void onPageSelected(int position) {

            // The animation stays null when no branch matches, for example when currIndex already
            // equals position, and then no cursor animation starts.
            Animation animation = null;
            rl_orderRightLine.setVisibility(View.GONE);
            if (AlertDialogTitle.titleCurrPosition == 5) {
                ll_orderFourLine.setVisibility(View.GONE);
                ll_orderThreeLine.setVisibility(View.VISIBLE);
            } else {
                ll_orderFourLine.setVisibility(View.VISIBLE);
                ll_orderThreeLine.setVisibility(View.GONE);
            }
            tv_orderMoreStatus.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
            switch (position) {

                case 0:
                    tv_orderTab00.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    tv_orderTab01.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab02.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab03.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    // At this point currIndex still holds the page being left. It is updated only
                    // after the switch, which is what lets each case choose its starting x.
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, 0, 0, 0);
                    }


                    break;
                case 1:
                    tv_orderTab00.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab01.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    tv_orderTab02.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab03.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 0) {
                        // Each case animates from the x of the tab being left (0, one, two or
                        // three) to the x of the tab being entered.
                        animation = new TranslateAnimation(0, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, one, 0, 0);
                    }


                    break;
                case 2:
                    tv_orderTab00.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab01.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab02.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    tv_orderTab03.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, two, 0, 0);
                    }


                    break;

                case 3:
                    tv_orderTab00.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab01.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab02.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    tv_orderTab03.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, three, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, three, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, three, 0, 0);
                    }


                    break;


            }
            // Hides the empty-state view before the request goes out. The callback shows it again
            // if the new tab gets no rows.
            rl_noMessage.setVisibility(View.GONE);
            // Must be set before getorderList, which chooses the status, page counter and list
            // from currIndex.
            currIndex = position;
            // The fetch is forced, so every page selection sends a request with the tab's current
            // page counter, even when the tab already holds rows.
            getorderList(true, typePosition);
            if (null != animation) {
                // setFillAfter keeps the cursor at its end position once the 300 ms animation
                // finishes, and the next animation starts from the fixed x of the tab being left.
                animation.setFillAfter(true);
                animation.setDuration(300);
                // Animates the same strip that was made visible at the top of this method, since
                // both choices test the same titleCurrPosition.
                if (AlertDialogTitle.titleCurrPosition == 5) {
                    iv_orderThreeLine.startAnimation(animation);
                } else {
                    iv_orderFourLine.startAnimation(animation);
                }
            }
        }

    }


    /**
     * Page transformer. The page at the centre or to its left slides normally. The page to the
     * right is held in place by an opposite translation while it fades and shrinks toward
     * MIN_SCALE. For example, at position 0.5 the right page has alpha 0.5 and scale 0.75 + 0.25 ×
     * 0.5 = 0.875.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * Smallest scale, reached by a page at position 1, fully to the right.
         */
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            // Pages beyond one page width on either side are only made fully transparent; their
            // translation and scale are not reset.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // Resets the translation and scale that the right-hand branch may have set when
                // this view was last to the right of the centre.
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // The scale falls linearly from 1 at position 0 to MIN_SCALE at position 1, and
                // the same factor is applied to both axes so the page keeps its proportions.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

}
