/*
 * Binds DrawDetailActivity's annotated view fields by looking each id up under a root view, and
 * routes clicks on four views to the activity's onViewClick. The four click views are kept in
 * fields so unbind can remove their listeners and clear every bound field of the target.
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

public class DrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private DrawDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View tvTitleView;

  private View ivBackView;

  private View tvConfirmView;

  private View tvCancelView;

  public DrawDetailActivity_ViewBinding(DrawDetailActivity target) {
    // The one-argument form searches the activity's window decor view, so any id in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DrawDetailActivity_ViewBinding(final DrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted description names the field in that error.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_dd, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRcvDd = Utils.findRequiredViewAsType(source, R.id.rcv_dd, "field 'mRcvDd'", RecyclerView.class);
    // tv_title is both a bound field and a click target, so it is found once, cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops repeat taps that come before the first one has been handled,
    // then passes the view on to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_activity_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_num, "field 'tv_activity_num'", TextView.class);
    target.mTvDdMsg = Utils.findRequiredViewAsType(source, R.id.tv_dd_msg, "field 'mTvDdMsg'", TextView.class);
    target.mEtinput = Utils.findRequiredViewAsType(source, R.id.et_dd, "field 'mEtinput'", EditText.class);
    target.mNodata = Utils.findRequiredView(source, R.id.cl_nodata, "field 'mNodata'");
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    target.cl_dialog = Utils.findRequiredView(source, R.id.cl_dialog, "field 'cl_dialog'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.mRcvDd = null;
    target.mTvTitle = null;
    target.tv_activity_num = null;
    target.mTvDdMsg = null;
    target.mEtinput = null;
    target.mNodata = null;
    target.et_no = null;
    target.cl_dialog = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the click callbacks.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
