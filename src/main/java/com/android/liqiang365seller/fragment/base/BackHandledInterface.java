package com.android.liqiang365seller.fragment.base;

/**
 * 由承载 BaseFragment 的界面实现：fragment 显示时告诉界面当前是哪个 fragment。
 */
public interface BackHandledInterface {
    void setSelectedFragment(BaseFragment selectedFragment);
}
