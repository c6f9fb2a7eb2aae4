/*
 * Lists coupons in three ViewPager tabs whose list requests send type future, on and end; each tab
 * is an XRecyclerView with its own list, adapter, page counter and has-more flag. The shared
 * integer currentType (1 to 3, the page index plus one) decides which tab getCouponMessage loads.
 * Tab clicks and page changes set it, and pull-to-refresh, load-more, onRestart and the disable
 * and delete replies all lead into getCouponMessage. Selecting a tab fetches it only while its
 * list is empty, so cached rows otherwise stay. Long-pressing a row offers disable or delete; both
 * post to the list's endpoint with an action field, then reload the visible tab from page 1.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.CouponAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.coupon.CouponMsgVo;
import com.android.liqiang365seller.entity.coupon.CouponVo;
import com.android.liqiang365seller.utils.alert.AlertDialogCouponAction;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener for the title back button and the add button only; the three tab
 * headers use MyOnClickListener instead.
 */
public class CouponActivity extends BABaseActivity implements View.OnClickListener {

    /**
     * Tag for the Log calls that print each raw JSON reply.
     */
    private static final String TAG = "CouponActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private LinearLayout title_second_right_01;
    private TextView coupon_future;
    private TextView coupon_on;
    private TextView coupon_end;
    private ImageView coupon_cursor;
    /**
     * Holds the three coupon pages; its page index plus one is the value stored in currentType.
     */
    private ViewPager coupon_myViewPage;
    /**
     * Empty-state view shared by all three tabs: shown when a reply has no rows, hidden when a tab
     * gets rows or already holds cached rows.
     */
    private RelativeLayout rl_noMessage;


    /**
     * Its order fixes the page indexes 0, 1 and 2 that MyOnPageChangeListener and
     * MyOnClickListener rely on.
     */
    private List<View> viewPageListViews;//layout_coupon_future layout_coupon_on layout_coupon_end
    private View layout_coupon_future;
    private View layout_coupon_on;
    private View layout_coupon_end;


    /**
     * These live inside the inflated pages, not in the activity layout, so initViewPager binds
     * them rather than initGui.
     */
    private XRecyclerView coupon_future_recyclerview;
    private XRecyclerView coupon_on_recyclerview;
    private XRecyclerView coupon_end_recyclerview;

    /**
     * getCouponMessage changes each list in place and then notifies its adapter; the list's size
     * also decides whether a plain tab switch triggers a fetch.
     */
    private List<CouponVo> futureList;
    private CouponAdapter futureAdapter;

    private List<CouponVo> onList;
    private CouponAdapter onAdapter;

    private List<CouponVo> endList;
    private CouponAdapter endAdapter;

    /**
     * Equals the selected page index plus one; it is read when a request is built, not when its
     * reply arrives.
     */
    private int currentType = 1;// 1未生效 2进行中 3失效
    /**
     * Each counter starts at 1, goes back to 1 on refresh or reload, rises by one on load-more,
     * and drops by one when that page's request fails.
     */
    private int currentPageFuture = 1;// 未生效当前页
    private int currentPageOn = 1;// 进行中当前页
    private int currentPageEnd = 1;// 失效当前页

    /**
     * Copied from the last reply's isNext_page; false until a reply says otherwise, so load-more
     * before any reply only closes its footer.
     */
    private boolean futureHasmore = false;//未生效是否有下一页
    private boolean onHasmore = false;//进行中是否有下一页
    private boolean endHasmore = false;//失效是否有下一页


    // 图片移动参数
    private int offset = 0;// 动画图片偏移量
    /**
     * Page the cursor now sits under; onPageSelected reads it to choose the animation start and
     * only then overwrites it.
     */
    private int currIndex = 0;// 当前页卡编号
    /**
     * Set by InitImageView before MyOnPageChangeListener is constructed, because that listener
     * reads it once, when it is built.
     */
    private int bmpW;// 动画图片宽度


    @Override
    protected void initGui() {
        // Binds the title bar, tab headers, cursor, pager and empty-state view from
        // activity_coupon; initData and initAction use these, so they must be bound before either
        // runs.
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);
        coupon_future = (TextView) findViewById(R.id.coupon_future);
        coupon_on = (TextView) findViewById(R.id.coupon_on);
        coupon_end = (TextView) findViewById(R.id.coupon_end);
        coupon_cursor = (ImageView) findViewById(R.id.coupon_cursor);
        coupon_myViewPage = (ViewPager) findViewById(R.id.coupon_myViewPage);
        rl_noMessage = (RelativeLayout) findViewById(R.id.rl_noMessage);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        // Shows the add button at the right of the title; initAction wires it to
        // CouponAddActivity.
        title_second_title.setText(getResources().getString(R.string.title_youhuiquan));
        title_second_right_01.setVisibility(View.VISIBLE);
        // Must run before getCouponMessage, because it creates futureList, onList and endList,
        // which that method reads.
        initViewPager();
        // Not forced, but the future list is still empty here and currentType starts at 1, so this
        // fetches page 1 of the future tab.
        getCouponMessage(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // On return from another screen, such as the add or edit screen, this reloads only the
        // visible tab, from its first page.
        reloadFirstPage();
    }

    /**
     * Resets only the counter of the tab named by currentType and forces a fetch, so page 1
     * replaces that tab's rows while the other tabs keep theirs.
     */
    private void reloadFirstPage() {
        if (currentType == 1) {
            currentPageFuture = 1;
        } else if (currentType == 2) {
            currentPageOn = 1;
        } else if (currentType == 3) {
            currentPageEnd = 1;
        }
        getCouponMessage(true);
    }

    /**
     * 请求优惠券列表
     */
    private void getCouponMessage(boolean isForceRefresh) {
        // When isForceRefresh is false, the current tab is fetched only while its list is empty;
        // otherwise the empty-state view is hidden and the method returns without a request.
        // Forced calls send the tab's current page counter.
        RequestParams params = APPRestClient.getRequestParams();

        if (currentType == 1) {
            if (futureList.size() == 0 || isForceRefresh)// 当前数据为空时加载，或强制刷新
            {
                params.addBodyParameter("type", "future");
                params.addBodyParameter("page", String.valueOf(currentPageFuture));
            } else {
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
        }
        else if (currentType == 2)
        {
            if (onList.size() == 0 || isForceRefresh)// 当前数据为空时加载，或强制刷新
            {
                params.addBodyParameter("type", "on");
                params.addBodyParameter("page", String.valueOf(currentPageOn));
            } else {
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
        }
        else if (currentType == 3)
        {
            if (endList.size() == 0 || isForceRefresh)// 当前数据为空时加载，或强制刷新
            {
                params.addBodyParameter("type", "end");
                params.addBodyParameter("page", String.valueOf(currentPageEnd));
            } else {
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
        }


        APPRestClient restClient = new APPRestClient();
        HttpUtils httpUtils = restClient.getHttpClient();
        // Tab and page are captured at send time, because currentType and the counters can change
        // before the reply arrives; the reply is routed by requestType, and onFailure compares
        // against requestPage.
        final int requestType = currentType;
        // For example, with currentType 2 and currentPageOn 3, requestType is 2 and requestPage is
        // 3.
        final int requestPage = requestType == 1 ? currentPageFuture : (requestType == 2 ? currentPageOn : currentPageEnd);
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COUPON(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                // The progress dialog is closed again in both onSuccess and onFailure.
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "优惠券Json：" + responseInfo.result);

                ResultManager<CouponMsgVo> resultManager = new ResultManager<>();
                // Only the first resolved element is read: its getList() holds the rows and its
                // isNext_page() holds the has-more flag.
                List<CouponMsgVo> resultList = resultManager.resolveEntity(CouponMsgVo.class, responseInfo.result, "优惠券");

                // Rows present means hide the empty view and show the requested tab's list. A null
                // element, a null list or zero rows falls through to the empty state below.
                if (resultList.get(0) != null && resultList.get(0).getList() != null && resultList.get(0).getList().size() > 0) {
                    rl_noMessage.setVisibility(View.GONE);

                    if (requestType == 1)
                    {
                        coupon_future_recyclerview.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list and later pages are appended. The tab is the
                        // one that was current when the request was sent.
                        if (currentPageFuture == 1)
                        {
                            futureList.clear();
                        }

                        // Appends in reply order, so after the page-1 clear the list holds exactly
                        // the reply's rows.
                        for (int i = 0; i < resultList.get(0).getList().size(); i++) {
                            futureList.add(resultList.get(0).getList().get(i));
                        }
                        futureAdapter.notifyDataSetChanged();

                        // When false, this tab's next load-more only closes the footer and
                        // requests nothing.
                        futureHasmore = resultList.get(0).isNext_page();
                    }
                    else if (requestType == 2)
                    {
                        coupon_on_recyclerview.setVisibility(View.VISIBLE);
                        // Same replace-or-append rule as the future branch, decided by the on
                        // tab's own counter.
                        if (currentPageOn == 1)
                        {
                            onList.clear();
                        }

                        for (int i = 0; i < resultList.get(0).getList().size(); i++) {
                            onList.add(resultList.get(0).getList().get(i));
                        }
                        onAdapter.notifyDataSetChanged();

                        onHasmore = resultList.get(0).isNext_page();
                    }
                    else if (requestType == 3)
                    {
                        coupon_end_recyclerview.setVisibility(View.VISIBLE);
                        // Same rule again for the expired tab, decided by currentPageEnd.
                        if (currentPageEnd == 1)
                        {
                            endList.clear();
                        }

                        for (int i = 0; i < resultList.get(0).getList().size(); i++) {
                            endList.add(resultList.get(0).getList().get(i));
                        }
                        endAdapter.notifyDataSetChanged();

                        endHasmore = resultList.get(0).isNext_page();
                    }

                } else {
                    // No rows: the requested tab's list view is hidden and the empty-state view is
                    // shown, but the list data itself is left unchanged.
                    if (requestType == 1)
                    {
                        coupon_future_recyclerview.setVisibility(View.GONE);
                    }
                    else if (requestType == 2)
                    {
                        coupon_on_recyclerview.setVisibility(View.GONE);
                    }
                    else if (requestType == 3)
                    {
                        coupon_end_recyclerview.setVisibility(View.GONE);
                    }

                    rl_noMessage.setVisibility(View.VISIBLE);
                }

                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                // A failed load-more page is given back. For example, if page 3 fails the counter
                // drops to 2, and the next load-more asks for 3 again. A page-1 failure changes
                // nothing. The equality check leaves the counter alone if a refresh has already
                // reset it in the meantime.
                if (requestPage > 1) {
                    if (requestType == 1 && currentPageFuture == requestPage) {
                        currentPageFuture--;
                    } else if (requestType == 2 && currentPageOn == requestPage) {
                        currentPageOn--;
                    } else if (requestType == 3 && currentPageEnd == requestPage) {
                        currentPageEnd--;
                    }
                }
            }
        });
    }

    @Override
    protected void initAction() {
        // Back and add go to this activity's onClick; each header gets a MyOnClickListener
        // carrying its page index.
        title_second_back.setOnClickListener(this);
        title_second_right_01.setOnClickListener(this);

//添加点击监听，用于切换页面
        coupon_future.setOnClickListener(new MyOnClickListener(0));
        coupon_on.setOnClickListener(new MyOnClickListener(1));
        coupon_end.setOnClickListener(new MyOnClickListener(2));
    }

    @Override
    public void onClick(View view) {
        // Back goes through onBackPressed, which also calls finish. Add opens CouponAddActivity,
        // and returning from it runs onRestart's reload.
        if (view.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.title_second_right_01) {
            Intent intent = new Intent(CouponActivity.this, CouponAddActivity.class);
            startActivity(intent);
        }
    }


    /**
     * ViewPager切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Computed once, when the listener is constructed, from offset and bmpW. Example: a 1080
         * px screen and a 60 px cursor give offset (360 - 60) / 2 = 150, so one = 150 * 2 + 60 =
         * 360, one tab's width.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        /**
         * Twice one, so 720 in that example: the shift from the first tab to the third.
         */
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Colours the chosen header, builds a slide from the old cursor spot to the new one, loads
         * the tab if it is empty, and then records the new index. X values are measured from the
         * cursor's own spot, so 0, one and two mean tabs 0, 1 and 2.
         */
        public void onPageSelected(int arg0) {
            // Stays null when currIndex already equals arg0 or when arg0 falls outside 0 to 2, and
            // in that case no animation runs.
            Animation animation = null;
            switch (arg0) {
                case 0://页卡1
                    coupon_future.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    coupon_on.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    coupon_end.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1://页卡2
                    coupon_future.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    coupon_on.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    coupon_end.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    break;
                case 2://页卡3
                    coupon_future.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    coupon_on.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    coupon_end.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    }
                    break;
            }

            // Set before the fetch, because getCouponMessage picks the tab from it. Passing false
            // means a tab that already has rows is not fetched again.
            currentType = arg0 + 1;
            getCouponMessage(false);

            // Updated only after the switch, because the animation above needs the previous index.
            currIndex = arg0;

            if (animation != null) {
                animation.setFillAfter(true);// true:图片停在动画结束位置
                animation.setDuration(300);
                coupon_cursor.startAnimation(animation);
            }


        }
    }

    /**
     * 初始化动画
     */
    private void InitImageView() {
        // Decodes the cursor drawable only to read its pixel width.
        bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centres the cursor inside the first third of the screen, using integer division.
        offset = (screenW / 3 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        // Shifting the image matrix places the cursor under the first tab before any animation has
        // run.
        matrix.postTranslate(offset, 0);
        coupon_cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * ViewPager切换效果
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * Scale reached by a page that sits one full page to the right.
         */
        private static final float MIN_SCALE = 0.75f;

        /**
         * position is the page's offset from centre in page widths: 0 is centred, -1 is one page
         * to the left, 1 is one page to the right.
         */
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                // The centred page and pages to its left are drawn unchanged, so they slide along
                // with the swipe.
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1]
                // Worked case, position 0.5: alpha 0.5; translationX is -width/2, which cancels
                // the swipe so the page stays put; scale is 0.75 + 0.25 * 0.5 = 0.875.
                view.setAlpha(1 - position);
                view.setTranslationX(pageWidth * -position);
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }


    /**
     * ViewPage对应的适配器
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * The three prebuilt pages; this adapter never creates views, it only attaches and
         * detaches these.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Detaches the page from the pager but leaves it in mListViews, so instantiateItem can
         * reattach the same view with its list and rows.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            // Three here, one page per coupon state.
            return mListViews.size();
        }

        /**
         * Inserts the prebuilt view and returns the view itself as the page key, which
         * isViewFromObject then matches by identity.
         */
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);
            return mListViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * Returning null means the pager saves no adapter state.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    /**
     * 页卡切换监听
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * Page index 0 to 2, given at construction.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // When the page actually changes, this triggers onPageSelected, which sets currentType
            // and loads the tab if it is empty.
            coupon_myViewPage.setCurrentItem(index);

            // Stores the same index-plus-one code as onPageSelected, so currentType is correct
            // even when the tapped tab was already showing.
            if (index == 0)
            {
                currentType = 1;
            }
            else if (index == 1)
            {
                currentType = 2;
            }
            else if (index == 2)
            {
                currentType = 3;
            }
        }
    }


    private void initViewPager() {
        // Runs first, because the page-change listener created at the end of this method reads
        // offset and bmpW when it is built.
        InitImageView();

        // Inflated without a parent; MyPagerAdapter adds them to the pager later.
        layout_coupon_future = LayoutInflater.from(this).inflate(R.layout.layout_coupon_future, null);//未生效
        layout_coupon_on = LayoutInflater.from(this).inflate(R.layout.layout_coupon_on, null);//进行中
        layout_coupon_end = LayoutInflater.from(this).inflate(R.layout.layout_coupon_end, null);//失效过

        coupon_future_recyclerview = (XRecyclerView) layout_coupon_future.findViewById(R.id.coupon_future_recyclerview);
        coupon_on_recyclerview = (XRecyclerView) layout_coupon_on.findViewById(R.id.coupon_on_recyclerview);
        coupon_end_recyclerview = (XRecyclerView) layout_coupon_end.findViewById(R.id.coupon_end_recyclerview);

        //未生效
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        coupon_future_recyclerview.setLayoutManager(linearLayoutManager);
        // The future, on and expired lists all use the same refresh style, load-more style and
        // arrow.
        coupon_future_recyclerview.setRefreshProgressStyle(22);
        coupon_future_recyclerview.setLaodingMoreProgressStyle(7);
        coupon_future_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        // getCouponMessage clears and fills this list in place and then calls notifyDataSetChanged
        // on futureAdapter.
        futureList = new ArrayList<CouponVo>();
        futureAdapter = new CouponAdapter(this, futureList);
        coupon_future_recyclerview.setAdapter(futureAdapter);

        coupon_future_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // 下拉刷新
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // After a one-second delay page 1 is forced. refreshComplete runs right
                        // after the request is sent, not when its reply arrives.
                        currentPageFuture = 1;// 强制设置1
                        getCouponMessage(true);
                        coupon_future_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore()
            {
                // 上拉加载更多
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Closes the footer first. If more pages exist, the counter rises and the
                        // next page is forced; getCouponMessage picks the tab from currentType,
                        // not from this list.
                        coupon_future_recyclerview.loadMoreComplete();
                        if (futureHasmore)
                        {
                            currentPageFuture++;
                            getCouponMessage(true);
                            coupon_future_recyclerview.refreshComplete();
                        } else {
                            // No more pages: only redraws and closes the footer again.
                            futureAdapter.notifyDataSetChanged();
                            coupon_future_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });

        //未生效列表项点击响应
        futureAdapter.setOnItemClickListener(new CouponAdapter.OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, CouponVo data)
            {
                // 点击事件
                Intent intent = new Intent(activity, CouponEditActivity.class);
                // The edit screen receives getPigcms_id() under the key id; on return, onRestart
                // reloads the visible tab.
                intent.putExtra("id", data.getPigcms_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, final CouponVo data)
            {
                // 长点击弹框，数据data
                final AlertDialogCouponAction mDialog = new AlertDialogCouponAction(activity, R.style.MyDialogForBlack);
                mDialog.setOnResultListener(new AlertDialogCouponAction.OnResultListener()
                {

                    @Override
                    public void onDisable() {
                        // 使失效
                        mDialog.dismiss();
                        // Posts action disable for this row's coupon.
                        disableCoupon(data);

                    }

                    @Override
                    public void onDelete()
                    {
                        // 删除
                        mDialog.dismiss();
                        // Posts action del for this row's coupon.
                        deleteCoupon(data);

                    }

                    @Override
                    public void Cancel()
                    {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            }
        });

        //进行中
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        // Set up exactly like the future list, but bound to onList, onAdapter, currentPageOn and
        // onHasmore.
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        coupon_on_recyclerview.setLayoutManager(linearLayoutManager2);
        coupon_on_recyclerview.setRefreshProgressStyle(22);
        coupon_on_recyclerview.setLaodingMoreProgressStyle(7);
        coupon_on_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        onList = new ArrayList<>();
        onAdapter = new CouponAdapter(this, onList);
        coupon_on_recyclerview.setAdapter(onAdapter);

        coupon_on_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageOn = 1;// 强制设置1
                        getCouponMessage(true);
                        coupon_on_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // 上拉加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same load-more rule as the future list, using onHasmore and
                        // currentPageOn.
                        coupon_on_recyclerview.loadMoreComplete();
                        if (onHasmore) {
                            currentPageOn++;
                            getCouponMessage(true);
                            coupon_on_recyclerview.refreshComplete();
                        } else {
                            onAdapter.notifyDataSetChanged();
                            coupon_on_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });

        //进行中列表项点击响应
        onAdapter.setOnItemClickListener(new CouponAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CouponVo data) {
                // 点击事件
                Intent intent = new Intent(activity, CouponEditActivity.class);
                // Same edit-screen hand-off as the future tab.
                intent.putExtra("id", data.getPigcms_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, final CouponVo data) {
                // 长点击弹框，数据data
                final AlertDialogCouponAction mDialog = new AlertDialogCouponAction(activity, R.style.MyDialogForBlack);
                mDialog.setOnResultListener(new AlertDialogCouponAction.OnResultListener() {

                    @Override
                    public void onDisable() {
                        // 使失效
                        mDialog.dismiss();
                        disableCoupon(data);
                    }

                    @Override
                    public void onDelete() {
                        // 删除
                        mDialog.dismiss();
                        deleteCoupon(data);
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            }
        });

        //失效
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        // Same setup for the expired tab, using endList, endAdapter, currentPageEnd and
        // endHasmore.
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        coupon_end_recyclerview.setLayoutManager(linearLayoutManager3);
        coupon_end_recyclerview.setRefreshProgressStyle(22);
        coupon_end_recyclerview.setLaodingMoreProgressStyle(7);
        coupon_end_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        endList = new ArrayList<>();
        endAdapter = new CouponAdapter(this, endList);
        coupon_end_recyclerview.setAdapter(endAdapter);

        coupon_end_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageEnd = 1;// 强制设置1
                        getCouponMessage(true);
                        coupon_end_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // 上拉加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        coupon_end_recyclerview.loadMoreComplete();
                        if (endHasmore) {
                            currentPageEnd++;
                            getCouponMessage(true);
                            coupon_end_recyclerview.refreshComplete();
                        } else {
                            endAdapter.notifyDataSetChanged();
                            coupon_end_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });

        //失效列表项点击响应
        endAdapter.setOnItemClickListener(new CouponAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CouponVo data) {
                // 点击事件
                Intent intent = new Intent(activity, CouponEditActivity.class);
                intent.putExtra("id", data.getPigcms_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, final CouponVo data) {
                // 长点击弹框，数据data
                final AlertDialogCouponAction mDialog = new AlertDialogCouponAction(activity, R.style.MyDialogForBlack);
                mDialog.setOnResultListener(new AlertDialogCouponAction.OnResultListener() {

                    @Override
                    public void onDisable() {
                        // 使失效
                        mDialog.dismiss();
                        disableCoupon(data);
                    }

                    @Override
                    public void onDelete() {
                        // 删除
                        mDialog.dismiss();
                        deleteCoupon(data);
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            }
        });

        // 初始化ViewPager内容
        viewPageListViews = new ArrayList<>();
        // This order makes the page indexes 0, 1 and 2 line up with currentType 1, 2 and 3 and
        // with the cases in MyOnPageChangeListener.
        viewPageListViews.add(layout_coupon_future);// 添加未生效
        viewPageListViews.add(layout_coupon_on);// 添加进行中
        viewPageListViews.add(layout_coupon_end);// 添加失效

        coupon_myViewPage.setAdapter(new MyPagerAdapter(viewPageListViews));// 绑定ViewPager适配器
        // Set before the listener is attached, so no onPageSelected fires here; the first load of
        // tab 0 comes from initData.
        coupon_myViewPage.setCurrentItem(0);// 设置第一个ViewPage
        coupon_myViewPage.setOnPageChangeListener(new MyOnPageChangeListener());// 设置ViewPager切换监听
        // true asks ViewPager to draw pages from last to first, so the right-hand page, which
        // DepthPageTransformer holds in place, lies beneath the page sliding across it.
        coupon_myViewPage.setPageTransformer(true, new DepthPageTransformer());
    }

    /**
     * 使优惠券失效
     */
    private void disableCoupon(CouponVo couponVo) {

        // Uses the list request's endpoint; the action field chooses the operation and id names
        // the coupon.
        RequestParams params = APPRestClient.getRequestParams();

        params.addBodyParameter("action", "disable");
        params.addBodyParameter("id", couponVo.getPigcms_id());


        APPRestClient restClient = new APPRestClient();
        HttpUtils httpUtils = restClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COUPON(), params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG, "使失效Json:" + responseInfo.result);
                // The reply is parsed as a JSON object. An err_code of "0" is the success branch;
                // any other code only shows err_msg when it is present.
                JsonElement jsonElement = new JsonParser().parse(responseInfo.result);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    JsonElement element = jsonObject.get("err_code");
                    if (element.getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement errMsg = jsonObject.get("err_msg");
                            Toast.makeText(activity, errMsg.getAsString(), Toast.LENGTH_SHORT).show();
                            // The list is reloaded only when a success reply also has err_msg. The
                            // reload forces the tab that is visible now, from its first page.
                            reloadFirstPage();
                        }
                    } else {
                        if (jsonObject.has("err_msg")) {
                            JsonElement errMsg = jsonObject.get("err_msg");
                            Toast.makeText(activity, errMsg.getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows a fixed message and leaves the lists unchanged.
                Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * 删除优惠券
     */
    private void deleteCoupon(CouponVo couponVo) {
        // Same request shape as disableCoupon but with action del; its reply is handled the same
        // way.
        RequestParams params = APPRestClient.getRequestParams();

        params.addBodyParameter("action", "del");
        params.addBodyParameter("id", couponVo.getPigcms_id());


        APPRestClient restClient = new APPRestClient();
        HttpUtils httpUtils = restClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COUPON(), params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG, "删除Json:" + responseInfo.result);
                JsonElement jsonElement = new JsonParser().parse(responseInfo.result);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    JsonElement element = jsonObject.get("err_code");
                    if (element.getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement errMsg = jsonObject.get("err_msg");
                            Toast.makeText(activity, errMsg.getAsString(), Toast.LENGTH_SHORT).show();
                            // Reloads page 1 of the visible tab only. Other tabs keep their cached
                            // rows, because switching to a tab fetches only when its list is
                            // empty.
                            reloadFirstPage();
                        }
                    } else {
                        if (jsonObject.has("err_msg")) {
                            JsonElement errMsg = jsonObject.get("err_msg");
                            Toast.makeText(activity, errMsg.getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The title back button also routes here, so both paths end with finish.
        super.onBackPressed();
        finish();
    }
}
