/*
 * Binds the views of a LiveCouponActivity layout to the activity's fields and sends clicks on its
 * three clickable views to the activity's onClick. The constructor looks up each view by resource
 * id under a root view, checks its type, and keeps the three clickable views so their listeners
 * can be removed later. unbind then clears the activity's fields and those listeners, and it may
 * run only once per binding.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LiveCouponActivity target;

  /**
   * Kept only so unbind can detach the search button's click listener.
   */
  private View view7f090148;

  private View view7f09016a;

  private View view7f090169;

  public LiveCouponActivity_ViewBinding(LiveCouponActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCouponActivity_ViewBinding(final LiveCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view is not a TextView; the quoted
    // string names the field in that message.
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.webviewTitleRightText = Utils.findRequiredViewAsType(source, R.id.webview_title_right_text, "field 'webviewTitleRightText'", TextView.class);
    target.webviewTitleRightLin = Utils.findRequiredViewAsType(source, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'", LinearLayout.class);
    target.etSearchLiveCoupon = Utils.findRequiredViewAsType(source, R.id.et_search_live_coupon, "field 'etSearchLiveCoupon'", EditText.class);
    // The view is fetched and cast in two steps so the uncast reference can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_coupon_search, "field 'btnCouponSearch' and method 'onClick'");
    target.btnCouponSearch = Utils.castView(view, R.id.btn_coupon_search, "field 'btnCouponSearch'", ImageView.class);
    view7f090148 = view;
    // Debouncing suppresses rapid repeat clicks; all three buttons share target.onClick, which
    // must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View, so no type check is made.
    target.vLiveCouponSubscribe = Utils.findRequiredView(source, R.id.v_live_coupon_subscribe, "field 'vLiveCouponSubscribe'");
    view = Utils.findRequiredView(source, R.id.btn_live_coupon_subscribe, "field 'btnLiveCouponSubscribe' and method 'onClick'");
    target.btnLiveCouponSubscribe = Utils.castView(view, R.id.btn_live_coupon_subscribe, "field 'btnLiveCouponSubscribe'", LinearLayout.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vLiveCouponLive = Utils.findRequiredView(source, R.id.v_live_coupon_live, "field 'vLiveCouponLive'");
    view = Utils.findRequiredView(source, R.id.btn_live_coupon_live, "field 'btnLiveCouponLive' and method 'onClick'");
    target.btnLiveCouponLive = Utils.castView(view, R.id.btn_live_coupon_live, "field 'btnLiveCouponLive'", LinearLayout.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveCouponActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTitleText = null;
    target.webviewTitleRightText = null;
    target.webviewTitleRightLin = null;
    target.etSearchLiveCoupon = null;
    target.btnCouponSearch = null;
    target.vLiveCouponSubscribe = null;
    target.btnLiveCouponSubscribe = null;
    target.vLiveCouponLive = null;
    target.btnLiveCouponLive = null;
    target.rv = null;
    target.tvEmptyTip = null;
    target.llEmptyView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, and the
    // view fields are nulled after them.
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
