/*
 * RecyclerView with pull-to-refresh and load-more. setAdapter wraps the caller's adapter in
 * WrapAdapter, which puts the RefreshHeader view at position 0 and the LoadingMoreFooter view at
 * the last position. A data observer re-posts the caller's change notifications shifted by one.
 * onTouchEvent feeds finger movement at the top of the list to the header. When the finger lifts
 * past the header's full height, the header enters its refreshing state and onRefresh is called.
 * onScrollStateChanged calls onLoadMore when scrolling stops at the end. The caller ends each
 * phase with refreshComplete or loadMoreComplete.
 */
package com.android.liqiang365seller.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 支持下拉刷新、上拉加载更多的 RecyclerView。
 * <p>
 * 设置的 Adapter 会被包一层：位置 0 是下拉刷新头（平时高度为 0），最后一项是"加载更多"尾。
 * 因此条目里 getAdapterPosition() 比数据下标大 1（与调用方的约定一致）。
 * 下拉超过刷新头高度后松手回调 LoadingListener.onRefresh()，结束后调用 refreshComplete()；
 * 滑到底部回调 onLoadMore()，结束后调用 loadMoreComplete()。
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Finger movement is divided by this, so a 100 px drag grows the header by 50 px.
     */
    private static final float DRAG_RATE = 2f;
    /**
     * The wrapped adapter's own view types must differ from these two values, or its rows would be
     * treated as header or footer.
     */
    private static final int TYPE_REFRESH_HEADER = 100000;
    private static final int TYPE_FOOTER = 100001;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Becomes true when onLoadMore is called and stays true until loadMoreComplete or ResetStatue;
     * while true, no further load-more starts.
     */
    private boolean isLoadingData = false;
    /**
     * -1 means no tracked position; onTouchEvent then reseeds it from the current event.
     */
    private float mLastY = -1;

    private RefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;

    /**
     * The caller's positions shift by one in the wrapper because of the header: an insert at data
     * index 3 is reported at position 4.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Header and footer are created once and reused across adapters; WrapAdapter detaches them
     * from any old parent before reuse.
     */
    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
    }

    /** 刷新动画样式；这里只有一种转圈动画，编号只做记录 */
    public void setRefreshProgressStyle(int style) {
        mRefreshHeader.progressStyle = style;
    }

    /** 加载更多动画样式；这里只有一种转圈动画，编号只做记录 */
    public void setLaodingMoreProgressStyle(int style) {
        mFootView.progressStyle = style;
    }

    /** 下拉箭头图片 */
    public void setArrowImageView(int resId) {
        mRefreshHeader.arrow.setImageResource(resId);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling hides the footer at once, even if it is showing.
        if (!enabled) {
            mFootView.setLoading(false);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** 下拉刷新结束：刷新头显示"刷新完成"后收起 */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    /** 加载更多结束：隐藏加载尾 */
    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setLoading(false);
    }

    /**
     * 重置刷新/加载状态（重新搜索时用）：收起刷新头、隐藏加载尾。
     *
     * @param scrollToTop 是否回到列表顶部
     */
    public void ResetStatue(boolean scrollToTop) {
        isLoadingData = false;
        mFootView.setLoading(false);
        mRefreshHeader.reset();
        if (scrollToTop) {
            scrollToPosition(0);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the previous caller adapter stops its changes from reaching the new
        // wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // Registered after super.setAdapter, so mWrapAdapter is already set when the first
        // notification arrives.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling stops, a listener is set, no load is pending,
        // and load-more is enabled.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // Example: 20 data items give an item count of 22, and the last data row is position 20,
        // which is 22 - 2. Requiring more items than attached children skips load-more when every
        // row already fits on screen. A header that is still refreshing also blocks it.
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // 加载尾平时高 0、不可见，所以滑到最后一条数据（尾的前一项）就算到底
        if (layoutManager.getChildCount() > 0
                && lastVisible >= layoutManager.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()
                && mRefreshHeader.state < RefreshHeader.STATE_REFRESHING) {
            // Set before calling the listener, so scroll events during onLoadMore cannot start a
            // second load.
            isLoadingData = true;
            mFootView.setLoading(true);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            // The first event after a reset seeds mLastY, so the first move is not measured from
            // -1.
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY is positive when the finger moves down.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop()) {
                    // Upward moves shrink a header that is showing, because onMove applies a
                    // negative delta only while the header has height.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.state < RefreshHeader.STATE_REFRESHING) {
                        // Returning false while the header is partly pulled keeps RecyclerView
                        // from scrolling the list under the finger at the same time; once
                        // refreshing, events go to super again.
                        return false;
                    }
                }
                break;
            // UP, CANCEL and every other action end the gesture: mLastY resets and, at the top,
            // the header decides whether to refresh.
            default:
                mLastY = -1;
                if (pullRefreshEnabled && isOnTop()) {
                    if (mRefreshHeader.releaseAction() && mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 刷新头在屏幕上，即列表在顶部 */
    private boolean isOnTop() {
        // The header has a parent only while RecyclerView holds it as an attached child at
        // position 0.
        return mRefreshHeader.getParent() != null;
    }

    /** 刷新和加载更多的回调 */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** 包装调用方的 Adapter：0 号为刷新头，最后为加载尾 */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            // Two extra positions exist even when there is no data: 0 items give a count of 2.
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // Data rows pass their position minus one to the caller's adapter: position 1 is data
            // index 0.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            // Header and footer have no stable id.
            if (position == 0 || position == getItemCount() - 1) {
                return NO_ID;
            }
            return adapter.getItemId(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // A view cannot have two parents, and the shared header may still sit in an
                // earlier parent, so it is removed first.
                detach(mRefreshHeader);
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                detach(mFootView);
                return new SimpleViewHolder(mFootView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer have nothing to bind; data holders are bound with the position
            // shifted back by one.
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            adapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            adapter.onBindViewHolder(holder, position - 1, payloads);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            // Window and recycle callbacks go to the caller only for its own holders, never for
            // the header or footer.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** 下拉刷新头：箭头 + 转圈 + 文字，高度随手指变化 */
    private static class RefreshHeader extends LinearLayout {
        /**
         * States run NORMAL, then RELEASE_TO_REFRESH once pulled past full height, then REFRESHING
         * once released there, then DONE after refreshComplete, then NORMAL again on reset. Checks
         * such as state < STATE_REFRESHING rely on this numeric order.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        int state = STATE_NORMAL;
        int progressStyle;
        final ImageView arrow;
        final ProgressBar progress;
        final TextView status;
        final LinearLayout content;
        /**
         * Full header height, 60dp in pixels: pulling past it arms a refresh, and a refreshing
         * header rests at this height.
         */
        int measuredHeight;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.BOTTOM);
            float density = context.getResources().getDisplayMetrics().density;
            measuredHeight = (int) (60 * density);

            content = new LinearLayout(context);
            content.setOrientation(HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            arrow = new ImageView(context);
            progress = new ProgressBar(context);
            progress.setVisibility(GONE);
            status = new TextView(context);
            status.setTextColor(Color.parseColor("#999999"));
            status.setText("下拉刷新");
            int icon = (int) (24 * density);
            content.addView(arrow, new LayoutParams(icon, icon));
            content.addView(progress, new LayoutParams(icon, icon));
            LayoutParams tp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tp.leftMargin = (int) (10 * density);
            content.addView(status, tp);
            // The content keeps its full height while the outer layout has gravity BOTTOM, so as
            // the visible height grows the lower part of the content shows first.
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight));

            // Starts at height 0, so the header takes no space until it is pulled.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getVisibleHeight() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // The visible height is the layout height itself; missing layout params count as 0.
            return lp == null ? 0 : lp.height;
        }

        void setVisibleHeight(int height) {
            if (height < 0) {
                height = 0;
            }
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            lp.height = height;
            setLayoutParams(lp);
        }

        void setState(int newState) {
            // Repeating the same state is skipped, so frequent onMove calls do not reapply text
            // and rotation.
            if (newState == state) {
                return;
            }
            switch (newState) {
                case STATE_NORMAL:
                    arrow.setVisibility(VISIBLE);
                    arrow.setRotation(0);
                    progress.setVisibility(GONE);
                    status.setText("下拉刷新");
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    arrow.setVisibility(VISIBLE);
                    arrow.setRotation(180);
                    progress.setVisibility(GONE);
                    status.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    arrow.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    status.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    arrow.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    status.setText("刷新完成");
                    break;
                default:
                    break;
            }
            state = newState;
        }

        void onMove(float delta) {
            // A hidden header grows only on a downward move, so upward scrolling at height 0 is
            // unaffected. Example: full height 180 px, visible 150 px, delta 40 gives 190, which
            // switches to RELEASE_TO_REFRESH.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                // Only NORMAL and RELEASE_TO_REFRESH switch here; while refreshing or done,
                // dragging changes the height but not the state.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /** 松手：超过头部高度则进入刷新状态并返回 true */
        boolean releaseAction() {
            boolean isOnRefresh = false;
            int height = getVisibleHeight();
            // Nothing has been pulled, so there is no animation and no refresh.
            if (height == 0) {
                return false;
            }
            if (height > measuredHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                isOnRefresh = true;
            }
            // A refreshing header settles at full height; otherwise it springs back to 0. For
            // example, released at 120 of 180 px it animates to 0 and the method returns false.
            smoothScrollTo(state == STATE_REFRESHING ? measuredHeight : 0);
            return isOnRefresh;
        }

        void refreshComplete() {
            // The header is already hidden and not refreshing, so it returns straight to normal
            // without showing the done text.
            if (state != STATE_REFRESHING && getVisibleHeight() == 0) {
                setState(STATE_NORMAL);
                return;
            }
            setState(STATE_DONE);
            // The done text stays visible for 200 ms before reset collapses the header.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            }, 200);
        }

        void reset() {
            smoothScrollTo(0);
            setState(STATE_NORMAL);
        }

        private void smoothScrollTo(int destHeight) {
            // Animates from the current height to the target over 300 ms, setting the height on
            // each frame.
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /** 加载更多尾：转圈 + "正在加载..."，不加载时高度为 0 */
    private static class LoadingMoreFooter extends LinearLayout {
        /**
         * Only stored; the footer always shows the same spinner.
         */
        int progressStyle;

        LoadingMoreFooter(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (10 * density);
            setPadding(0, pad, 0, pad);
            ProgressBar progress = new ProgressBar(context);
            int icon = (int) (20 * density);
            addView(progress, new LayoutParams(icon, icon));
            TextView text = new TextView(context);
            text.setText("正在加载...");
            text.setTextColor(Color.parseColor("#999999"));
            LayoutParams tp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tp.leftMargin = pad;
            addView(text, tp);
            // Starts at height 0 and GONE, so the last position takes no space until loading
            // begins.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setVisibility(GONE);
        }

        void setLoading(boolean loading) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // WRAP_CONTENT lets the footer take its padded content height while loading; 0
            // collapses it again.
            lp.height = loading ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            setLayoutParams(lp);
            setVisibility(loading ? VISIBLE : GONE);
        }
    }
}
