// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout (not served by any registry here).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Vertical container: header (height 0 until pulled), the content child(ren), footer (shown while loading).
 * Pulling down past the trigger height and releasing refreshes; reaching the end of the content (by
 * scrolling it, or by pulling up when it cannot scroll further) loads more while load more is enabled.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    private final int triggerHeight;

    private final Runnable collapseHeader = new Runnable() {
        @Override
        public void run() {
            if (!refreshing) {
                setHeaderHeight(0);
                header.onStateChanged(RefreshHeader.STATE_PULL);
            }
        }
    };

    /** Loads more when the content has been scrolled to its end. */
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = content();
            if (content != null && canLoadMore() && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout stacks the children here, and the header's height grows as it is pulled;
        // the library's SmartRefreshLayout instead extends ViewGroup and lays out header, content
        // and footer itself.
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        header.onStateChanged(RefreshHeader.STATE_PULL);
    }

    public void setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.onLoading(loading);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.onStateChanged(RefreshHeader.STATE_FINISHED);
        postDelayed(collapseHeader, 300);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        footer.onLoading(false);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children were added after the footer: move it back to the end, and let a
        // match_parent content take the room left between header and footer.
        View footerView = footer.getView();
        removeView(footerView);
        addView(footerView);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child != header.getView() && child != footerView && lp.height == LayoutParams.MATCH_PARENT) {
                lp.height = 0;
                lp.weight = 1;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(collapseHeader);
        super.onDetachedFromWindow();
    }

    /**
     * Pulls are caught only by intercepting touch events; the library's layout also takes nested
     * scrolling from children such as RecyclerView, which this stub does not implement.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                dragging = true;
            } else if (dy < -touchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1))) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && !loading) {
                    setHeaderHeight(dy > 0 ? (int) (dy / 2) : 0);
                    header.onStateChanged(dy / 2 >= triggerHeight ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (refreshing || loading) {
                    return true;
                }
                if (header.getView().getLayoutParams().height >= triggerHeight) {
                    startRefresh();
                } else {
                    setHeaderHeight(0);
                    View content = content();
                    if (dy < -touchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1))) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        removeCallbacks(collapseHeader);
        refreshing = true;
        setHeaderHeight(triggerHeight);
        header.onStateChanged(RefreshHeader.STATE_REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null && !loading && !refreshing;
    }

    private void startLoadMore() {
        loading = true;
        footer.onLoading(true);
        loadMoreListener.onLoadMore(this);
    }

    /**
     * The height changes at once with no animation; the library animates the header into place and
     * back to zero.
     */
    private void setHeaderHeight(int height) {
        View view = header.getView();
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    /** The first child that is neither header nor footer, or null. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) {
                return child;
            }
        }
        return null;
    }
}
