/*
 * A ScrollView that reports two things to an optional OnMyScrollListener: a 0-to-1 ratio for how
 * far the content has scrolled within its first 150 pixels, and a one-shot event when the finger
 * keeps dragging upward while the view sits exactly at the bottom. onScrollChanged stores the
 * offset in scrollY, and onTouchEvent compares it with the view and child heights. Both touch
 * handlers share mLastMotionY as the last raw Y.
 */
package com.android.liqiang365seller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ScrollView;

/**
 * 自定义的ScrollView控件，回调滑动到顶部附近和滑动到底部的事件
 */
public class MyScrollView extends ScrollView {
    private AdapterView<?> mAdapterView;
    private int height;//ScrollView的高度
    private int MeasureHeight;//ScrollView内容的高度
    /**
     * Updated only in onScrollChanged; onTouchEvent reads it for the bottom check.
     */
    private int scrollY;
    //按下时坐标
    int mLastMotionY = -1;
    int mLastMotionX = -1;
    /**
     * Set when the bottom event fires and cleared on ACTION_UP or ACTION_CANCEL, so the event
     * fires at most once per gesture.
     */
    private boolean isLoading = false;

    /**
     * 定义接口卷动监听器
     */
    private OnMyScrollListener onScrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    //回调接口
    public interface OnMyScrollListener {
        public void onScrolltoBottom();

        public void onScrollnearTop(double top);
    }

    private void initData() {
        getChildCount();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        int x = (int) ev.getRawX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int mYDiff = y - mLastMotionY;//y移动坐标
                int mXDiff = x - mLastMotionX;//x移动坐标
                // isOnSpecialView returns false in this class, so moves always fall through to the
                // ScrollView's own interception; a subclass can override it to leave a gesture to
                // a child.
                if (isOnSpecialView(mXDiff, mYDiff)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 改变滚动条监听事件
     *
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = getScrollY();//y轴移动距离
        int top = t < 0 ? 0 : t;
        //滚动距离换算成0到1之间的比例
        double alpah = (double) top / (double) 150;
        if (1 < alpah) {
            alpah = 1;
        }
        // Only even offsets with a nonzero scrollY are reported, which thins out the callbacks.
        if (t % 2 == 0 && onScrollListener != null) {
            if (scrollY != 0) {
                onScrollListener.onScrollnearTop(alpah);
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 触摸事件监听
     * 向上滑动到ScrollView底部时通知监听器
     */

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        int y = (int) ev.getRawY();
        int yDiff = 0;//y的偏差
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下的y坐标
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                //滑动时y的偏差
                yDiff = y - mLastMotionY;
                //获取ScrollView控件的高度
                height = getHeight();
                //内容的高度
                MeasureHeight = getChildAt(0).getMeasuredHeight();
                //判断是否滑动到了ScrollView底部
                if (scrollY + height == (MeasureHeight) && yDiff < 0
                        && !isLoading) {
                    Log.e("bottom", "------");
                    isLoading = true;
                    if (onScrollListener != null) {
                        onScrollListener.onScrolltoBottom();
                    }
                }
                // Resetting on every move makes yDiff the change since the previous move event,
                // not since the press.
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //抬起时y坐标归0
                mLastMotionY = 0;
                isLoading = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 定义的接口
     *
     * @param onScrollListener
     */
    public void setOnScrollListener(OnMyScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public boolean isOnSpecialView(int x, int y) {
        return false;
    }
}
