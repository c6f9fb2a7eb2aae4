/*
 * fragmentOnclick is overloaded so a fragment can send the host either a position or a string.
 */
package com.android.liqiang365seller.fragment.base;

/**
 * 主界面提供给 fragment 的操作：切换底部标签、处理 fragment 里的点击。
 */
public interface FragmentListener {
    void bottomSelect(int currBigPosition);

    void fragmentOnclick(int currSmallPosition);

    void fragmentOnclick(String params);
}
