package com.android.liqiang365seller.bafgview;

import android.view.View;

/**
 * 数字角标（购物车数量等）。设置方法都返回自身，可以链式调用。
 */
public interface Badge {

    /** 0 隐藏角标，负数显示为小圆点 */
    Badge setBadgeNumber(int badgeNumber);

    /** false 时超过 99 显示为 "99+" */
    Badge setExactMode(boolean isExact);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    /** @param isSpValue size 的单位是否为 sp（否则为 px） */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** 相对目标右上角的偏移，@param isDpValue 单位是否为 dp（否则为 px） */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** 设置后角标可以拖动，拖出一定距离松手即清除 */
    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    /** 拖动角标的状态回调 */
    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
