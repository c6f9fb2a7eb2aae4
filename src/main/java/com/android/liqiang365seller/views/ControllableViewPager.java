/*
 * ViewPager whose touch handlers both return false, so swipes are neither intercepted nor acted
 * on; only setCurrentItem changes the page.
 */
package com.android.liqiang365seller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能用手势左右滑动的 ViewPager，只能通过 setCurrentItem（顶部标签）切换页面。
 */
public class ControllableViewPager extends ViewPager {

    public ControllableViewPager(Context context) {
        super(context);
    }

    public ControllableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets child views inside the pages still receive their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
