// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshLayout (not served by any registry here).
package com.scwang.smartrefresh.layout.api;

/** What the refresh/load-more listeners get: ends the running refresh or load more, switches load more. */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void setEnableLoadMore(boolean enabled);
}
