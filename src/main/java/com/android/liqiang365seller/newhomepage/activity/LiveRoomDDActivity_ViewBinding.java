/*
 * Connects LiveRoomDDActivity's refresh layout, order list, title, total labels, search box and
 * no-data view to views under a root view. Debounced clicks on tv_title and iv_back both go to
 * target.onViewClick, which tells them apart by view id. unbind clears every field and both
 * listeners, and throws if called twice.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRoomDDActivity_ViewBinding implements Unbinder {
  private LiveRoomDDActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener.
   */
  private View view7f090328;

  /**
   * Holds the tv_title view, which is both the mTvTitle field and a click source.
   */
  private View view7f090891;

  public LiveRoomDDActivity_ViewBinding(LiveRoomDDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomDDActivity_ViewBinding(final LiveRoomDDActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_dd, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRcvDd = Utils.findRequiredViewAsType(source, R.id.rcv_dd, "field 'mRcvDd'", RecyclerView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view7f090891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvDdTotal = Utils.findRequiredViewAsType(source, R.id.tv_dd_total, "field 'mTvDdTotal'", TextView.class);
    target.mTvDdMsg = Utils.findRequiredViewAsType(source, R.id.tv_dd_msg, "field 'mTvDdMsg'", TextView.class);
    target.mEtinput = Utils.findRequiredViewAsType(source, R.id.et_dd, "field 'mEtinput'", EditText.class);
    // mNodata is a plain View, so findRequiredView is used with no class check.
    target.mNodata = Utils.findRequiredView(source, R.id.cl_nodata, "field 'mNodata'");
    // iv_back has no field in the activity; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomDDActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.mRcvDd = null;
    target.mTvTitle = null;
    target.mTvDdTotal = null;
    target.mTvDdMsg = null;
    target.mEtinput = null;
    target.mNodata = null;

    // Both listeners captured the activity; removing them drops those references.
    view7f090891.setOnClickListener(null);
    view7f090891 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
