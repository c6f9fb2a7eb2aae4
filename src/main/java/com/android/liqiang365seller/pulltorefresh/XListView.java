/*
 * Extends ListView with a header that grows as the user drags down at the top, and a footer text
 * that triggers loading more. onTouchEvent drives both: move events at the top resize the header's
 * inner content, and the end of the gesture either starts a refresh, holding the header at full
 * height until stopRefresh, or animates the header closed. Loading more starts from a fast upward
 * drag at the last item or a tap on the footer, and stays latched until stopLoadMore. The footer
 * is attached in setAdapter, so it appears only once an adapter has been set.
 */
package com.android.liqiang365seller.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 支持下拉刷新、上拉加载更多的 ListView。
 * 头部下拉超过一定高度松手回调 IXListViewListener.onRefresh()，结束调用 stopRefresh()；
 * 滑到底部继续上拉或点击底部"查看更多"回调 onLoadMore()，结束调用 stopLoadMore()。
 */
public class XListView extends ListView {
    /**
     * Finger travel is divided by this: the header grows by deltaY / 1.8, so a 90 px drag adds 50
     * px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * An upward move of more than 50 / 1.8 ≈ 27.8 px within one move event, at the last item,
     * starts loading more.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * -1 means no gesture is being tracked; it is reset when a gesture ends and re-seeded from the
     * next event.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;

    private LinearLayout mHeaderView;
    private LinearLayout mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * Both the refresh threshold and the height the header rests at while refreshing: 60 dp
     * converted to px.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    /**
     * True from release until stopRefresh; it blocks header dragging and a second onRefresh.
     */
    private boolean mPullRefreshing = false;

    private TextView mFooterView;
    private boolean mEnablePullLoad;
    /**
     * Latch set by startLoadMore and cleared by stopLoadMore or by disabling loading; it prevents
     * repeated onLoadMore calls.
     */
    private boolean mPullLoading;
    private boolean mFooterAdded = false;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3.0 this is 180 px.
        mHeaderHeight = (int) (60 * density);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setTextColor(Color.parseColor("#999999"));
        mHeaderHint.setText("下拉刷新");
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextColor(Color.parseColor("#999999"));
        mHeaderTime.setTextSize(12);
        mHeaderTime.setVisibility(GONE);
        mHeaderContent.addView(mHeaderHint);
        mHeaderContent.addView(mHeaderTime);
        // The content starts at height 0, so the header is invisible; this layout-params height is
        // what getHeaderVisibleHeight reads and dragging changes.
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Passing false makes the header row non-selectable.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.parseColor("#999999"));
        int pad = (int) (12 * density);
        mFooterView.setPadding(0, pad, 0, pad);
        mFooterView.setText("查看更多");
        // Stays hidden until setPullLoadEnable(true).
        mFooterView.setVisibility(GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 尾部只加一次，要在 setAdapter 之前加入
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /** 是否允许下拉刷新 */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Collapses the header at once, without animation.
            setHeaderVisibleHeight(0);
        }
    }

    /** 是否允许上拉加载更多（显示底部"查看更多"） */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            // Clearing the latch lets a later enable start fresh even if stopLoadMore was never
            // called.
            mPullLoading = false;
            mFooterView.setVisibility(GONE);
        } else {
            mFooterView.setVisibility(VISIBLE);
            mFooterView.setText("查看更多");
        }
    }

    /** 结束刷新，收起头部 */
    public void stopRefresh() {
        // When no refresh is running this does nothing, so the header is not animated again.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHint.setText("下拉刷新");
            animateHeaderTo(0);
        }
    }

    /** 结束加载更多 */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setText("查看更多");
        }
    }

    /** 头部显示的最后刷新时间 */
    public void setRefreshTime(String time) {
        mHeaderTime.setText("最后更新：" + time);
        mHeaderTime.setVisibility(VISIBLE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        // Negative heights from upward drags are clamped to 0.
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    private void animateHeaderTo(int dest) {
        // Animates from the current height over 300 ms: releasing at 150 px settles to 180 when
        // refreshing or to 0 when closing.
        ValueAnimator animator = ValueAnimator.ofInt(getHeaderVisibleHeight(), dest);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void startLoadMore() {
        // Ignored while loading is disabled or already running, so repeated taps or drags during a
        // load do not call the listener again.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no event has been seen since the last reset, the first one seeds mLastY so its deltaY
        // is 0 instead of a jump.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Header dragging applies only at the top, with refresh allowed and none running;
                // an upward move still shrinks a partly open header because a height above 0
                // qualifies.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
                    // At density 3, a 360 px drag gives 200 px, above 180, so the release prompt
                    // shows; dropping back below 180 restores the pull prompt.
                    mHeaderHint.setText(getHeaderVisibleHeight() > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned at the first row while the header grows.
                    setSelection(0);
                } else if (getLastVisiblePosition() == getCount() - 1 && deltaY < -PULL_LOAD_MORE_DELTA / OFFSET_RADIO) {
                    startLoadMore();
                }
                break;
            // Up, cancel and every other action end the gesture and decide whether an opened
            // header refreshes or closes.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && !mPullRefreshing && getHeaderVisibleHeight() > 0) {
                    if (mEnablePullRefresh && getHeaderVisibleHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        mHeaderHint.setText("正在刷新...");
                        // Settles at the threshold height rather than the dragged height, keeping
                        // the refreshing hint visible.
                        animateHeaderTo(mHeaderHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        animateHeaderTo(0);
                    }
                }
                break;
        }
        // The event is always passed on, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    /** 刷新和加载更多的回调 */
    public interface IXListViewListener {
        /**
         * Called from the touch handler when a refresh starts; the listener must later call
         * stopRefresh.
         */
        void onRefresh();

        /**
         * Must be ended with stopLoadMore, or later loads stay blocked.
         */
        void onLoadMore();
    }
}
