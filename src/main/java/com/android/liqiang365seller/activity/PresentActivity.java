/*
 * Shows a seller's gifts in three swipeable tabs: upcoming, in progress and ended. Each tab is a
 * pull-to-refresh, load-more list filled page by page from one POST endpoint. initData builds the
 * pages and requests the first tab. Tab clicks and swipes both lead to onPageSelected, which sets
 * currentType, slides the cursor under the tab labels and calls getRewardMessage. getRewardMessage
 * reads currentType to choose the request's type and page, and its callback reads it again to pick
 * which list, adapter and has-more flag to update. Each tab keeps its own list, page number and
 * has-more flag.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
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
import com.android.liqiang365seller.adapter.PresentAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.present.PresentMsgVo;
import com.android.liqiang365seller.entity.present.PresentVo;
import com.android.liqiang365seller.utils.Logs;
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
 * Tapping a row opens PresentEditActivity and the title's right button opens PresentAddActivity.
 * initData uses views that initGui looks up, so initGui must have run before it.
 */
public class PresentActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "PresentActivity";
    //赠品三个标签的view
    private View layout_reward_future, layout_reward_on, layout_reward_end;
    //最顶部 返回 标题 创建 控件
    private TextView title_second_back, reward_future, reward_on, reward_end, title_second_title;
    /**
     * Right-hand title container; initData makes it visible and onClick opens the add screen from
     * it.
     */
    private LinearLayout title_second_right_01;
    //返回ViewPager的内容
    private ViewPager coupon_myViewPage;
    //底部滚动条
    private ImageView coupon_cursor;
    /**
     * Pager pages in order: upcoming, in progress, ended, so a page index is currentType minus
     * one.
     */
    private List<View> viewPageListViews;
    //即将开始的标签的xrecyclerview
    private XRecyclerView reward_future_recyclerview;
    //进行中的标签的xrecyclerview
    private XRecyclerView reward_on_recyclerview;
    //已结束的标签的xrecyclerview
    private XRecyclerView reward_end_recyclerview;
    //赠品加载 分页 数据的集合
    private List<PresentVo> futureList, onList, endList;
    /**
     * MyOnClickListener and onPageSelected both keep this equal to the pager position plus one.
     */
    private int currentType = 1;  //1代表即将开始，2代表进行中，3代表已结束
    //即将开始requestStore的请求参数
    private int currentPageFuture = 1;
    //进行中requestStore的请求参数
    private int currentPageOn = 1;
    //已结束requestStore的请求参数
    private int currentPageEnd = 1;
    //即将开始的mAdapter
    private PresentAdapter futureAdapter;
    //进行中的mAdapter
    private PresentAdapter onAdapter;
    //已结束的mAdapter
    private PresentAdapter endAdapter;
    //即将开始是否还有下一页
    private boolean futureHasmore = false;
    //进行中是否还有下一页
    private boolean onHasmore = false;
    //已结束是否还有下一页
    private boolean endHasmore = false;
    //没有数据时的视图
    private RelativeLayout rl_noMessage;

    /**
     * Left margin that centres the cursor image inside one third of the screen width, computed in
     * InitImageView.
     */
    private int offset = 0;//动画图片偏移量
    /**
     * Page the cursor sits under; onPageSelected animates from it to the new page, then stores the
     * new one.
     */
    private int currIndex = 0;//当前页卡编号
    /**
     * Width in pixels of the cursor bitmap, used with offset to get the step from one tab to the
     * next.
     */
    private int bmpW;//动画图片宽度

    /**
     * Only looks up views; initData fills them.
     */
    @Override
    protected void initGui() {
        //最顶部 返回 标题 创建 控件
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);


        //标签的view
        reward_future = (TextView) findViewById(R.id.reward_future);
        reward_on = (TextView) findViewById(R.id.reward_on);
        reward_end = (TextView) findViewById(R.id.reward_end);
        //底部滚动条
        coupon_cursor = (ImageView) findViewById(R.id.coupon_cursor);
        //返回ViewPager的内容
        coupon_myViewPage = (ViewPager) findViewById(R.id.coupon_myViewPage);
        //没有数据的时候的提示
        rl_noMessage = (RelativeLayout) findViewById(R.id.rl_noMessage);

    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_zengpin));
        title_second_right_01.setVisibility(View.VISIBLE);


        // Pages and lists must exist before the request, because getRewardMessage reads the
        // current list's size and the callback writes into its adapter.
        initViewPager();
        // currentType is still 1 and futureList is empty here, so this sends page 1 of type
        // future.
        getRewardMessage(false);
    }


    /**
     * Rebuilds all three pages with new empty lists and adapters, then requests the current tab;
     * its list is now empty, so the check in getRewardMessage does not stop the request.
     */
    public void refresh() {
        initViewPager();
        getRewardMessage(false);
    }

    //requestStore请求赠品
    private void getRewardMessage(final boolean isLoadMore) {
        // Picks type and page from currentType. With isLoadMore false, a non-empty list counts as
        // already loaded, so returning to a filled tab only hides the no-data view and sends
        // nothing; refresh and load-more pass true to get past that check.
        RequestParams params = APPRestClient.getRequestParams();
        if (currentType == 1) {
            if (futureList.size() != 0 && !isLoadMore) {
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
            params.addBodyParameter("type", "future");
            params.addBodyParameter("page", String.valueOf(currentPageFuture));
        } else if (currentType == 2) {
            if (onList.size() != 0 && !isLoadMore) {
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
            params.addBodyParameter("type", "on");
            params.addBodyParameter("page", String.valueOf(currentPageOn));
        } else if (currentType == 3) {
            if (endList.size() != 0 && !isLoadMore) {
                rl_noMessage.setVisibility(View.GONE);
                return;
            }
            params.addBodyParameter("type", "end");
            params.addBodyParameter("page", String.valueOf(currentPageEnd));
        }
        // One callback serves all three tabs and reads currentType when the reply arrives, not
        // when the request was made.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRESENT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Shown when the request starts and hidden at the end of both onSuccess and
                // onFailure.
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "赠品Json：" + responseInfo.result);
                // Parses the reply into PresentMsgVo entries; only the first is used, its list
                // holding the page's gifts and its flag saying whether a next page exists.
                List<PresentMsgVo> datas = new ResultManager<PresentMsgVo>().resolveEntity(PresentMsgVo.class, responseInfo.result, "赠品");
                // The reply counts as data only if the first entry and its list exist and the list
                // is non-empty; otherwise the current tab's list is hidden and the no-data view
                // shown.
                if (datas.get(0) != null && datas.get(0).getList() != null && datas.get(0).getList().size() > 0) {
                    rl_noMessage.setVisibility(View.GONE);
                    if (currentType == 1) {
                        // Page 1 means first load or pull-to-refresh, so old rows are dropped
                        // before new ones are added; higher pages append. E.g. refresh sets
                        // currentPageFuture to 1, so the 20 rows on screen are cleared and
                        // replaced by the reply's rows.
                        if (currentPageFuture == 1) {
                            futureList.clear();
                        }
                        for (int i = 0; i < datas.get(0).getList().size(); i++) {
                            futureList.add(datas.get(0).getList().get(i));
                        }
                        futureAdapter.notifyDataSetChanged();
                        // Kept for the next onLoadMore, which asks for another page only when this
                        // is true.
                        futureHasmore = datas.get(0).isNext_page();
                    } else if (currentType == 2) {
                        if (currentPageOn == 1) {
                            onList.clear();
                        }
                        for (int i = 0; i < datas.get(0).getList().size(); i++) {
                            onList.add(datas.get(0).getList().get(i));
                        }
                        onAdapter.notifyDataSetChanged();
                        onHasmore = datas.get(0).isNext_page();
                    } else if (currentType == 3) {
                        if (currentPageEnd == 1) {
                            endList.clear();
                        }
                        for (int i = 0; i < datas.get(0).getList().size(); i++) {
                            endList.add(datas.get(0).getList().get(i));
                        }
                        endAdapter.notifyDataSetChanged();
                        endHasmore = datas.get(0).isNext_page();
                    }
                } else {
                    // An empty reply hides the list of the tab named by currentType so the shared
                    // no-data view can show in its place.
                    if (currentType == 1) {
                        reward_future_recyclerview.setVisibility(View.GONE);
                    } else if (currentType == 2) {
                        reward_on_recyclerview.setVisibility(View.GONE);
                    } else if (currentType == 3) {
                        reward_end_recyclerview.setVisibility(View.GONE);
                    }
                    rl_noMessage.setVisibility(View.VISIBLE);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failed load-more rolls the page number back so the next attempt asks for the
                // same page again: e.g. currentPageOn went from 2 to 3, the request fails, and it
                // returns to 2. Page 1 is never rolled back, since each check needs a page above
                // 1.
                if (isLoadMore) {
                    if (currentType == 1 && currentPageFuture > 1) {
                        currentPageFuture--;
                    } else if (currentType == 2 && currentPageOn > 1) {
                        currentPageOn--;
                    } else if (currentType == 3 && currentPageEnd > 1) {
                        currentPageEnd--;
                    }
                }
                hideProgressDialog();
            }
        });
    }

    /**
     * The title's back and add buttons share onClick; each tab label gets its own listener
     * carrying its pager index, 0 to 2.
     */
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        title_second_right_01.setOnClickListener(this);

        reward_future.setOnClickListener(new MyOnClickListener(0));
        reward_on.setOnClickListener(new MyOnClickListener(1));
        reward_end.setOnClickListener(new MyOnClickListener(2));
    }

    /**
     * Dispatches by view id: back closes the screen through onBackPressed and the right title
     * button opens PresentAddActivity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.title_second_right_01) {
            startActivity(new Intent(PresentActivity.this, PresentAddActivity.class));
        }
    }

    //初始化ViewPager
    private void initViewPager() {
        // Must run first: it sets offset and bmpW, which MyOnPageChangeListener reads into its
        // step fields when it is constructed near the end of this method.
        InitImageView();
        // Inflated without a parent; MyPagerAdapter adds each one to the pager when that page is
        // created.
        layout_reward_future = LayoutInflater.from(this).inflate(R.layout.layout_reward_future, null);
        layout_reward_on = LayoutInflater.from(this).inflate(R.layout.layout_reward_on, null);
        layout_reward_end = LayoutInflater.from(this).inflate(R.layout.layout_reward_end, null);
        //获取即将开始的xrecyclerview
        reward_future_recyclerview = (XRecyclerView) layout_reward_future.findViewById(R.id.reward_future_recyclerview);
        //获取进行中的xrecyclerview
        reward_on_recyclerview = (XRecyclerView) layout_reward_on.findViewById(R.id.reward_on_recyclerview);
        //获取已结束的xrecyclerview
        reward_end_recyclerview = (XRecyclerView) layout_reward_end.findViewById(R.id.reward_end_recyclerview);

        //即将开始操作
        LinearLayoutManager reward_futureLinearLayoutManager = new LinearLayoutManager(this);
        reward_futureLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reward_future_recyclerview.setLayoutManager(reward_futureLinearLayoutManager);
        //设置刷新动画
        reward_future_recyclerview.setRefreshProgressStyle(22);
        //设置加载更多动画
        reward_future_recyclerview.setLaodingMoreProgressStyle(7);
        reward_future_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // A new list replaces any old one; the adapter is given this same list, so
        // getRewardMessage can fill it and then notify the adapter.
        futureList = new ArrayList<>();
        futureAdapter = new PresentAdapter(this, futureList);
        reward_future_recyclerview.setAdapter(futureAdapter);
        // Refresh and load-more each wait one second on a Handler before acting.
        reward_future_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets to page 1 and passes true, so the request gets past the non-empty
                        // check and the reply clears the list; refreshComplete runs right after
                        // sending, before the reply arrives.
                        currentPageFuture = 1;
                        getRewardMessage(true);
                        reward_future_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the footer first; with more pages the page number goes up and the
                        // next page is requested, otherwise the adapter is just redrawn.
                        reward_future_recyclerview.loadMoreComplete();
                        if (futureHasmore) {
                            currentPageFuture++;
                            getRewardMessage(true);
                            reward_future_recyclerview.refreshComplete();
                        } else {
                            futureAdapter.notifyDataSetChanged();
                            reward_future_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });
        // Tapping a row opens the edit screen with that gift under the extra key persentVo, which
        // the receiving screen must read with the same spelling.
        futureAdapter.setOnItemClickListener(new PresentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PresentVo presentVo) {
                Intent intent = new Intent(activity, PresentEditActivity.class);
                intent.putExtra("persentVo", presentVo);
                startActivity(intent);
            }
        });


        //进行中操作
        LinearLayoutManager reward_onLinearLayoutManager = new LinearLayoutManager(this);
        // Same setup as the upcoming tab, bound to onList, currentPageOn and onHasmore.
        reward_onLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reward_on_recyclerview.setLayoutManager(reward_onLinearLayoutManager);
        //设置刷新动画
        reward_on_recyclerview.setRefreshProgressStyle(22);
        //设置加载更多动画
        reward_on_recyclerview.setLaodingMoreProgressStyle(7);
        reward_on_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        onList = new ArrayList<>();
        onAdapter = new PresentAdapter(this, onList);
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
                        if (onHasmore) {
                            currentPageOn++;
                            getRewardMessage(true);
                            reward_on_recyclerview.refreshComplete();
                        } else {
                            onAdapter.notifyDataSetChanged();
                            reward_on_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });
        onAdapter.setOnItemClickListener(new PresentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PresentVo presentVo) {
                Intent intent = new Intent(activity, PresentEditActivity.class);
                intent.putExtra("persentVo", presentVo);
                startActivity(intent);
            }
        });


        //已结束操作
        LinearLayoutManager reward_endLinearLayoutManager = new LinearLayoutManager(this);
        // Same setup again, bound to endList, currentPageEnd and endHasmore.
        reward_endLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reward_end_recyclerview.setLayoutManager(reward_endLinearLayoutManager);
        //设置刷新动画
        reward_end_recyclerview.setRefreshProgressStyle(22);
        //设置加载更多动画
        reward_end_recyclerview.setLaodingMoreProgressStyle(7);
        reward_end_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        endList = new ArrayList<>();
        endAdapter = new PresentAdapter(this, endList);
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
                        if (endHasmore) {
                            currentPageEnd++;
                            getRewardMessage(true);
                            reward_end_recyclerview.refreshComplete();
                        } else {
                            endAdapter.notifyDataSetChanged();
                            reward_end_recyclerview.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });
        endAdapter.setOnItemClickListener(new PresentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PresentVo presentVo) {
                Intent intent = new Intent(activity, PresentEditActivity.class);
                intent.putExtra("persentVo", presentVo);
                startActivity(intent);
            }
        });


        //ViewPage里面放的view。
        viewPageListViews = new ArrayList<View>();
        // This order sets each tab's page index (0 upcoming, 1 in progress, 2 ended), which
        // MyOnClickListener, onPageSelected and currentType all rely on.
        viewPageListViews.add(layout_reward_future);
        viewPageListViews.add(layout_reward_on);
        viewPageListViews.add(layout_reward_end);

        //最后setAdapter
        coupon_myViewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
        // Page 0 matches the initial currentType of 1 and currIndex of 0.
        coupon_myViewPage.setCurrentItem(0);
        // Created after InitImageView, so its step fields see the computed offset and bmpW.
        coupon_myViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        // true reverses the drawing order, so the page on the left is drawn over the page fading
        // out on the right.
        coupon_myViewPage.setPageTransformer(true, new DepthPageTransformer());
    }

    /**
     * 初始化标签栏的滚动条
     */
    private void InitImageView() {
        // Decodes the cursor drawable only to learn its width.
        bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the cursor in the first third. E.g. screen width 1080 and bmpW 60: (360 - 60) /
        // 2 = 150 pixels.
        offset = (screenW / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        // Places the image inside its view through the image matrix; later moves use
        // TranslateAnimation on the whole view.
        matrix.postTranslate(offset, 0);
        coupon_cursor.setImageMatrix(matrix);
    }

    /**
     * Calls super and then finish, so both the system back key and the title's back button close
     * this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 标签的点击事件
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * Pager index of this tab label, 0 to 2, passed in by initAction.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Moves the pager to the tab; currentType is set here with the same index-to-type
            // mapping onPageSelected uses.
            coupon_myViewPage.setCurrentItem(index);
            if (index == 0) {   //即将开始
                currentType = 1;
            } else if (index == 1) {  //进行中
                currentType = 2;
            } else if (index == 2) {  //已结束
                currentType = 3;
            }

        }
    }

    /**
     * 标签联动底部滚动条
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Width of one tab: offset on both sides plus the bitmap. With offset 150 and bmpW 60, one
         * is 360, a third of 1080, and two is 720.
         */
        int one = offset * 2 + bmpW;//页卡1 -> 页卡2 偏移量
        int two = one * 2;//页卡1 -> 页卡3 偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stays null when position equals currIndex, so no animation plays.
            Animation animation = null;
            switch (position) {
                case 0:
                    //即将开始
                    reward_future.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    reward_on.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    reward_end.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    // Animates from the previous tab's x to this tab's x; fillAfter below keeps
                    // the cursor at the end point.
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1:
                    //进行中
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
                    //结束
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
            // Same mapping as MyOnClickListener (position 0, 1, 2 to type 1, 2, 3), set before the
            // load so the request targets the selected tab.
            if (position == 0) {   //即将开始
                currentType = 1;
            } else if (position == 1) {  //进行中
                currentType = 2;
            } else if (position == 2) {  //已结束
                currentType = 3;
            }
            // With false, a tab that already holds rows sends nothing; an empty tab loads its
            // current page.
            getRewardMessage(false);
            // Updated after the switch, so the next selection animates from here.
            currIndex = position;
            if (null != animation) {
                // 300 ms slide; fillAfter keeps the cursor under the new tab instead of jumping
                // back.
                animation.setFillAfter(true);
                animation.setDuration(300);
                coupon_cursor.startAnimation(animation);
            }
        }
    }

    /**
     * 为ViewPage指定的Adapter
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * 界面列表
         */
        public List<View> mListViews;


        /**
         * Keeps the given list as is; the pages and their order come from it.
         */
        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }


        /**
         * Removes the page's view from the pager when the pager discards that page.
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
            return mListViews.size();
        }

        /**
         * Adds the page view at child index 0 and returns the view itself as the page key, which
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);

            return mListViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter keeps no state of its own across restarts.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }

    /**
     * 滚动ViewPage的动画
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * Smallest scale a page reaches when it is fully off to the right.
         */
        private static final float MIN_SCALE = 0.75f;

        /**
         * position is the page's offset from the centre in page widths: 0 is centred, -1 is one
         * page left, 1 is one page right.
         */
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // A page moving left keeps full size and the pager's normal slide.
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
                // E.g. at position 0.5: alpha 0.5, shifted back by half a width so it stays in
                // place, scale 0.75 + 0.25 * 0.5 = 0.875.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_present;
    }

}
