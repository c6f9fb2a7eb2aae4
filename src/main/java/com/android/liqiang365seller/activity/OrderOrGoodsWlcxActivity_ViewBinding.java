/*
 * Looks up the title TextView and the ListView by id in a given root view and assigns them to the
 * activity's fields, then clears them again on unbind. The one-argument constructor uses the
 * window's decor view as root, so the activity's layout must already be set.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class OrderOrGoodsWlcxActivity_ViewBinding implements Unbinder {
  private OrderOrGoodsWlcxActivity target;

  public OrderOrGoodsWlcxActivity_ViewBinding(OrderOrGoodsWlcxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderOrGoodsWlcxActivity_ViewBinding(OrderOrGoodsWlcxActivity target, View source) {
    this.target = target;

    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.activityOrderOrGoodsWlcxList = Utils.findRequiredViewAsType(source, R.id.activity_order_or_goods_wlcx_list, "field 'activityOrderOrGoodsWlcxList'", ListView.class);
  }

  @Override
  public void unbind() {
    OrderOrGoodsWlcxActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTitleText = null;
    target.activityOrderOrGoodsWlcxList = null;
  }
}
