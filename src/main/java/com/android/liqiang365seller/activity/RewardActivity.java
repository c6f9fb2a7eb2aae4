/*
 * Lists reward campaigns from a server in three swipeable tabs, whose requests send type future,
 * on or end along with a page number kept for each tab. initViewPager inflates the three pages and
 * creates each tab's list, adapter, and pull-to-refresh and load-more handlers; it must run before
 * getRewardMessage, which reads those lists. currentType (1 to 3) picks the tab that
 * getRewardMessage requests and fills, and both the tab labels and page swipes set it. A tab is
 * fetched only when its list is empty or a reload is forced, so going back to a loaded tab sends
 * no request. Tapping an item opens an edit screen with that item, and the header button opens an
 * add screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.RewardAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.reward.RewardMsgVo;
import com.android.liqiang365seller.entity.reward.RewardVo;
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
 * 满减满送活动列表
 */
public class RewardActivity extends BABaseActivity implements View.OnClickListener {

    /**
     * 标题栏返回/标题
     */
    private TextView title_second_back,title_second_title;

    /**
     * 标题栏右侧添加按钮
     */
    private LinearLayout title_second_right_01;

    /**
     * 未开始/进行中/已结束页卡
     */
    private View layout_reward_future,layout_reward_on,layout_reward_end;

    /**
     * 未开始/进行中/已结束标签
     */
    private TextView reward_future,reward_on,reward_end;

    /**
     * 页卡容器
     */
    private ViewPager coupon_myViewPage;

    /**
     * 动画图片
     */
    private ImageView coupon_cursor;

    /**
     * 页卡集合
     */
    private List<View> viewPageListViews;

    /**
     * 未开始
     */
    private XRecyclerView reward_future_recyclerview;

    /**
     * 未开始
     */
    private RewardAdapter futureAdapter;

    /**
     * 未开始
     */
    private List<RewardVo> futureList;

    /**
     * 进行中
     */
    private XRecyclerView reward_on_recyclerview;

    /**
     * 进行中
     */
    private RewardAdapter onAdapter;

    /**
     * 进行中
     */
    private List<RewardVo> onList;

    /**
     * 已结束
     */
    private XRecyclerView reward_end_recyclerview;

    /**
     * 已结束
     */
    private RewardAdapter endAdapter;

    /**
     * 已结束
     */
    private List<RewardVo> endList;


    /**
     * 暂无消息控件
     */
    private RelativeLayout rl_noMessage;

    /**
     * 当前页面类型：1：未开始，2：进行中，3：已结束
     */
    private int currentType = 1;

    /**
     * 未开始类：当前页
     */
    private int currentPageFuture = 1;

    /**
     * 进行中类：当前页
     */
    private int currentPageOn = 1;

    /**
     * 已结束类：当前页
     */
    private int currentPageEnd = 1;

    /**
     * 未开始类：是否有下一页
     */
    private boolean futureHasmore = false;

    /**
     * 进行中类：是否有下一页
     */
    private boolean onHasmore = false;

    /**
     * 已结束类：是否有下一页
     */
    private boolean endHasmore = false;

    /**
     * 动画图片偏移量
     */
    private int offset = 0;

    /**
     * 动画图片宽度
     */
    private int bmpW;

    /**
     * 当前页卡编号
     */
    private int currIndex = 0;

    /**
     * Tag for the raw response log in getRewardMessage.
     */
    private static final String TAG = "RewardActivity";

    @Override
    protected int getContentLayout() {
        // Layout holding the title bar, the three tab labels, the cursor image, the pager and the
        // empty-state view that initGui looks up.
        return R.layout.activity_reward;
    }

    @Override
    protected void initGui() {
        // Only views in the activity layout are found here; the three lists live in separately
        // inflated pages and are found in initViewPager.
        title_second_back = (TextView) this.findViewById(R.id.tv_back);
        title_second_title = (TextView) this.findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) this.findViewById(R.id.title_second_right_01);

        reward_future = (TextView) this.findViewById(R.id.reward_future);
        reward_on = (TextView) this.findViewById(R.id.reward_on);
        reward_end = (TextView) this.findViewById(R.id.reward_end);

        coupon_cursor = (ImageView) this.findViewById(R.id.coupon_cursor);
        coupon_myViewPage = (ViewPager) this.findViewById(R.id.coupon_myViewPage);
        rl_noMessage = (RelativeLayout) this.findViewById(R.id.rl_noMessage);
    }

    @Override
    protected void initData() {
        // The order is title, then pages, then the first request: getRewardMessage reads
        // futureList, which exists only once initViewPager has run. currentType starts at 1, so
        // the first request is for the future tab.
        title_second_title.setText(getResources().getString(R.string.title_manjianmansong));
        title_second_right_01.setVisibility(View.VISIBLE);

        initViewPager();

        getRewardMessage(false);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resets to the first tab and every page counter, then rebuilds the pages, which replaces
        // all three lists with empty ones. The following call with isUpdate false therefore still
        // requests page 1 of the future tab. More-flags keep their old values until a reply sets
        // them.
        currentType = 1;
        currentPageFuture = 1;
        currentPageOn = 1;
        currentPageEnd = 1;
        initViewPager();
        getRewardMessage(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, such as add or edit, reloads the current tab from its
        // first page. Other tabs keep what they had.
        if (currentType == 1) {
            currentPageFuture = 1;
        } else if (currentType == 2) {
            currentPageOn = 1;
        } else if (currentType == 3) {
            currentPageEnd = 1;
        }
        // isUpdate true forces a request even when the tab already holds items; at page 1 the
        // success handler then clears the list before adding the reply.
        getRewardMessage(true);
    }

    /**
     * 获取满减满送活动列表
     */
    private void getRewardMessage(boolean isUpdate) {
        // Builds the body for the tab in currentType. The early returns send no request: they only
        // hide the empty-state view, since a tab that already has items needs no placeholder.
        RequestParams params = APPRestClient.getRequestParams();
        if (currentType == 1) {//未开始
            // Example: on the future tab with 12 items held and isUpdate false, the method stops
            // here; with isUpdate true it sends type future and currentPageFuture.
            if(futureList.size() == 0 || isUpdate){//无数据或强制刷新时请求
                params.addBodyParameter("type", "future");
                params.addBodyParameter("page", String.valueOf(currentPageFuture));
            }else{
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
        } else if (currentType == 2) {//进行中
            if(onList.size() == 0 || isUpdate){//无数据或强制刷新时请求
                params.addBodyParameter("type", "on");
                params.addBodyParameter("page", String.valueOf(currentPageOn));
            }else{
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
        } else if (currentType == 3) {//已结束
            if(endList.size() == 0 || isUpdate){//无数据或强制刷新时请求
                params.addBodyParameter("type", "end");
                params.addBodyParameter("page", String.valueOf(currentPageEnd));
            }else{
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
        }

        // currentType and the page counters are read when the reply arrives, not when the request
        // was built, so they pick the list that the reply fills.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // The dialog is closed at the end of both onSuccess and onFailure.
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "\u6ee1\u51cf\u6ee1\u9001Json\uff1a" + responseInfo.result);

                // Only the first parsed RewardMsgVo is used: its getList supplies the rows and its
                // isNext_page the tab's more-flag.
                List<RewardMsgVo> data = new ResultManager<RewardMsgVo>().resolveEntity(RewardMsgVo.class, responseInfo.result, "\u6ee1\u51cf\u6ee1\u9001");
                // Any reply without items, whether null, empty or an empty inner list, only clears
                // the more-flag for a later page. For page 1 the else branch hides the current
                // tab's list.
                if (data != null && data.size() > 0 && data.get(0) != null && data.get(0).getList() != null && data.get(0).getList().size() > 0) {
                    // A reply with rows hides the placeholder and makes the tab's list visible
                    // again, undoing an earlier empty page-1 reply.
                    rl_noMessage.setVisibility(View.GONE);
                    if (currentType == 1) {//未开始
                        reward_future_recyclerview.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list and later pages append. Example: with 10 items
                        // held, page 2 returning 10 more leaves 20; a pull-to-refresh at page 1
                        // returning 10 leaves 10.
                        if(currentPageFuture == 1){
                            futureList.clear();
                        }
                        for(int i = 0; i < data.get(0).getList().size(); i++){
                            futureList.add(data.get(0).getList().get(i));
                        }
                        futureAdapter.notifyDataSetChanged();

                        // The more-flag from the reply decides whether the next onLoadMore on this
                        // tab requests another page.
                        futureHasmore = data.get(0).isNext_page();
                    } else if (currentType == 2) {
                        reward_on_recyclerview.setVisibility(View.VISIBLE);
                        if(currentPageOn == 1){
                            onList.clear();
                        }
                        for(int i = 0; i < data.get(0).getList().size(); i++){
                            onList.add(data.get(0).getList().get(i));
                        }
                        onAdapter.notifyDataSetChanged();

                        onHasmore = data.get(0).isNext_page();
                    } else if (currentType == 3) {
                        reward_end_recyclerview.setVisibility(View.VISIBLE);
                        if(currentPageEnd == 1){
                            endList.clear();
                        }
                        for(int i = 0; i < data.get(0).getList().size(); i++){
                            endList.add(data.get(0).getList().get(i));
                        }
                        endAdapter.notifyDataSetChanged();

                        endHasmore = data.get(0).isNext_page();
                    }
                } else if (currentType == 1 && currentPageFuture > 1) {
                    futureHasmore = false;
                } else if (currentType == 2 && currentPageOn > 1) {
                    onHasmore = false;
                } else if (currentType == 3 && currentPageEnd > 1) {
                    endHasmore = false;
                } else {
                    // Only visibility changes here; the tab's list keeps its items.
                    if(currentType == 1){
                        reward_future_recyclerview.setVisibility(View.GONE);
                    } else if (currentType == 2) {
                        reward_on_recyclerview.setVisibility(View.GONE);
                    } else if (currentType == 3) {
                        reward_end_recyclerview.setVisibility(View.GONE);

                    }
                    rl_noMessage.setVisibility(View.VISIBLE);
                }
                // Closed on every success path, after the lists and visibility have been updated.
                hideProgressDialog();
            }

            // A failed request closes the dialog and steps a later page's counter back. The tab's
            // list and the empty-state view stay as they were.
            @Override
            public void onFailure(HttpException e, String s) {
                // Example: loading page 3 fails, so currentPageFuture goes back to 2 and the next
                // load-more asks for page 3 again. Page 1 is never lowered.
                if (currentType == 1 && currentPageFuture > 1) {
                    currentPageFuture = currentPageFuture - 1;
                } else if (currentType == 2 && currentPageOn > 1) {
                    currentPageOn = currentPageOn - 1;
                } else if (currentType == 3 && currentPageEnd > 1) {
                    currentPageEnd = currentPageEnd - 1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        // Back and add go through onClick below; each tab label gets its own listener carrying its
        // page index 0 to 2.
        title_second_back.setOnClickListener(this);
        title_second_right_01.setOnClickListener(this);

        reward_future.setOnClickListener(new MyOnClickListener(0));
        reward_on.setOnClickListener(new MyOnClickListener(1));
        reward_end.setOnClickListener(new MyOnClickListener(2));

    }

    @Override
    public void onClick(View view) {
        // Matching is by view id, so only these two header views act; any other id does nothing.
        if (view.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.title_second_right_01) {
            // When this screen comes back to the front, onRestart reloads page 1 of the current
            // tab, so a campaign added there can show up.
            startActivity(new Intent(this, RewardAddActivity.class));
        }
    }

    /**
     * 初始化未开始、进行中和已结束三个页卡
     */
    private void initViewPager() {
        // The cursor is placed first because MyOnPageChangeListener, created at the end of this
        // method, reads offset and bmpW once, when it is constructed, to compute its steps.
        InitImageView();

        // Pages are inflated without a parent; MyPagerAdapter adds them to the pager. Each call
        // builds new views, lists and adapters, replacing those from an earlier call.
        layout_reward_future = LayoutInflater.from(this).inflate(R.layout.layout_reward_future, null);
        layout_reward_on = LayoutInflater.from(this).inflate(R.layout.layout_reward_on, null);
        layout_reward_end = LayoutInflater.from(this).inflate(R.layout.layout_reward_end, null);

        //当前想要监听的Recyclerview
        reward_future_recyclerview = (XRecyclerView) layout_reward_future.findViewById(R.id.reward_future_recyclerview);
        reward_on_recyclerview = (XRecyclerView) layout_reward_on.findViewById(R.id.reward_on_recyclerview);
        reward_end_recyclerview = (XRecyclerView) layout_reward_end.findViewById(R.id.reward_end_recyclerview);

        //未开始
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reward_future_recyclerview.setLayoutManager(layoutManager);
        reward_future_recyclerview.setRefreshProgressStyle(22);
        reward_future_recyclerview.setLaodingMoreProgressStyle(7);
        reward_future_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // The list is created inline and given to the adapter. getRewardMessage fills this same
        // object and then notifies the adapter, so the field and the adapter must keep sharing it.
        futureAdapter = new RewardAdapter(this, futureList = new ArrayList<RewardVo>());
        reward_future_recyclerview.setAdapter(futureAdapter);
        reward_future_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay this resets to page 1 and forces a reload;
                // refreshComplete ends the pull indicator right after the request is sent, not
                // when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageFuture = 1;
                        getRewardMessage(true);
                        reward_future_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page only when the last reply said more exist. The counter is
                // raised before the request, and onFailure lowers it again if the request fails;
                // otherwise only the loading footer is closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reward_future_recyclerview.loadMoreComplete();
                        if(futureHasmore){
                            currentPageFuture = currentPageFuture + 1;
                            getRewardMessage(true);
                            reward_future_recyclerview.refreshComplete();
                        }else{
                            futureAdapter.notifyDataSetChanged();
                            reward_future_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });
        futureAdapter.setOnItemClickListener(new RewardAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View mView, RewardVo data) {
                // The tapped item goes to the edit screen as an extra under the key rewardVo, the
                // same key all three tabs use.
                Intent intent = new Intent(activity, RewardEditActivity.class);
                intent.putExtra("rewardVo", data);
                startActivity(intent);
            }
        });

        //进行中
        LinearLayoutManager onLayoutManager = new LinearLayoutManager(this);
        onLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reward_on_recyclerview.setLayoutManager(onLayoutManager);
        reward_on_recyclerview.setRefreshProgressStyle(22);
        reward_on_recyclerview.setLaodingMoreProgressStyle(7);
        reward_on_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        onAdapter = new RewardAdapter(this, onList = new ArrayList<RewardVo>());
        reward_on_recyclerview.setAdapter(onAdapter);
        reward_on_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageOn = 1;
                        getRewardMessage(true);
                        reward_on_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reward_on_recyclerview.loadMoreComplete();
                        if(onHasmore){
                            currentPageOn = currentPageOn + 1;
                            getRewardMessage(true);
                            reward_on_recyclerview.refreshComplete();
                        }else{
                            onAdapter.notifyDataSetChanged();
                            reward_on_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });
        onAdapter.setOnItemClickListener(new RewardAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View mView, RewardVo data) {
                Intent intent = new Intent(activity, RewardEditActivity.class);
                intent.putExtra("rewardVo", data);
                startActivity(intent);
            }
        });

        //已结束
        LinearLayoutManager endLayoutManager = new LinearLayoutManager(this);
        endLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reward_end_recyclerview.setLayoutManager(endLayoutManager);
        reward_end_recyclerview.setRefreshProgressStyle(22);
        reward_end_recyclerview.setLaodingMoreProgressStyle(7);
        reward_end_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        endAdapter = new RewardAdapter(this, endList = new ArrayList<RewardVo>());
        reward_end_recyclerview.setAdapter(endAdapter);
        reward_end_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageEnd = 1;
                        getRewardMessage(true);
                        reward_end_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reward_end_recyclerview.loadMoreComplete();
                        if(endHasmore){
                            currentPageEnd = currentPageEnd + 1;
                            getRewardMessage(true);
                            reward_end_recyclerview.refreshComplete();
                        }else{
                            endAdapter.notifyDataSetChanged();
                            reward_end_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });
        endAdapter.setOnItemClickListener(new RewardAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View mView, RewardVo data) {
                Intent intent = new Intent(activity, RewardEditActivity.class);
                intent.putExtra("rewardVo", data);
                startActivity(intent);
            }
        });

        // The order here fixes the page indices: 0 future, 1 on, 2 end. These match the indices in
        // MyOnClickListener and the mapping currentType = position + 1.
        viewPageListViews = new ArrayList<View>();
        viewPageListViews.add(layout_reward_future);
        viewPageListViews.add(layout_reward_on);
        viewPageListViews.add(layout_reward_end);

        //初始化配置ViewPage
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(viewPageListViews);
        coupon_myViewPage.setAdapter(myPagerAdapter);
        coupon_myViewPage.setCurrentItem(0);//设置当前显示标签页为第一页
        // This setter keeps a single listener, so the call made on each refresh replaces the
        // earlier one instead of adding another.
        coupon_myViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        // The transformer runs on each page as it scrolls; true asks the pager to draw pages in
        // reverse order.
        coupon_myViewPage.setPageTransformer(true, new DepthPageTransformer());
    }

    /**
     * 初始化动画
     */
    private void InitImageView() {
        // bmpW is the cursor bitmap's width in pixels; the bitmap is decoded here only to measure
        // it.
        bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the cursor under the first of three equal tab columns, using integer division.
        // Example: a screen 1080 wide and a bitmap 60 wide give columns of 360 and offset (360 -
        // 60) / 2 = 150.
        offset = (screenW / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // Only the image matrix is moved here; each TranslateAnimation in onPageSelected shifts
        // the cursor relative to this position.
        coupon_cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * 重写物理返回方法
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * 头标点击监听
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * Page index 0 to 2 that this label selects.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // If the page changes, onPageSelected also sets currentType and loads the tab. Tapping
            // the label of the page already shown changes no page, so only currentType is set and
            // no request is made.
            coupon_myViewPage.setCurrentItem(index);
            if (index == 0) {//未开始
                currentType = 1;
            } else if (index == 1) {//进行中
                currentType = 2;
            } else if (index == 2) {//已结束
                currentType = 3;
            }
        }
    }


    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Computed once, when the listener is built, from the values InitImageView set. With
         * offset 150 and bmpW 60: one = 360, one full column, and two = 720.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }


        @Override
        public void onPageSelected(int position) {
            // Recolours the labels and slides the cursor from currIndex to position; animation
            // stays null when position equals currIndex.
            Animation animation = null;
            switch (position) {
                case 0:
                    reward_future.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    reward_on.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    reward_end.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 1) {
                        // Offsets are relative to the matrix position: going from page 2 back to
                        // page 0 slides the cursor from two, such as 720, back to 0.
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1:
                    reward_future.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    reward_on.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    reward_end.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    break;
                case 2:
                    reward_future.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    reward_on.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    reward_end.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    }
                    break;
            }
            // Pages 0 to 2 map to types 1 to 3. The tab is requested only if its list is empty, so
            // swiping back to a loaded tab reuses its items.
            currentType = position + 1;
            getRewardMessage(false);
            // currIndex is updated only after its old value has chosen the animation's start
            // point.
            currIndex = position;
            if (animation != null) {
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                coupon_cursor.startAnimation(animation);
            }
        }
    }

    /**
     * 卡片切换动画实现类
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * Smallest scale a page reaches as it moves off to the right.
         */
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {

            // position is the page's offset from the centred page in page widths: 0 centred, -1
            // one page to the left, 1 one page to the right.
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // Resets translation and scale that a page may still carry from an earlier pass
                // through the (0,1] branch.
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
                // Example: position 0.5 gives alpha 0.5, a shift of half a page left that holds
                // the page in place, and scale 0.75 + 0.25 * 0.5 = 0.875.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * 卡片适配器
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Holds the three page views; the list passed in is used as is.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Removes the page's view from the pager; the view stays in mListViews so instantiateItem
         * can add it back later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public int getCount() {
            // Three here, one per tab.
            return mListViews.size();
        }

        /**
         * Adds the stored view and returns that same view as the page's key, which
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // True only when the key is this exact view, because instantiateItem returns the view
            // itself.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // No state is saved, so restoreState has nothing to read.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

    }
}
