// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshFooter (not served by any registry here).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown below the content while a load more runs. */
public interface RefreshFooter {

    View getView();

    void onLoading(boolean loading);
}
