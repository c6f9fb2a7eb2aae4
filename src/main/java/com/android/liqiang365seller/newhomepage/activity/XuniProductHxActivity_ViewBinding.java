/*
 * Connects the ButterKnife bindings for XuniProductHxActivity. The constructor finds each required
 * view in the source view, assigns it to the activity's fields, and routes five clickable views to
 * onViewClick. Each click goes through a DebouncingOnClickListener, which suppresses rapid
 * repeated clicks. unbind reverses this by clearing the fields and detaching every listener.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class XuniProductHxActivity_ViewBinding implements Unbinder {
  private XuniProductHxActivity target;

  private View view1791;

  private View view1781;

  private View view1378;

  private View view177a;

  private View view1776;

  public XuniProductHxActivity_ViewBinding(XuniProductHxActivity target) {
    // Uses the window's decor view as the source, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XuniProductHxActivity_ViewBinding(final XuniProductHxActivity target, View source) {
    this.target = target;

    View view;
    target.title_second_title = Utils.findRequiredViewAsType(source, R.id.title_second_title, "field 'title_second_title'", TextView.class);
    target.mClNodata = Utils.findRequiredViewAsType(source, R.id.cl_nodata, "field 'mClNodata'", ConstraintLayout.class);
    // bt_hx is both a bound field and a click target, so it is looked up once, cast to Button and
    // then wired.
    view = Utils.findRequiredView(source, R.id.bt_hx, "field 'mBtHx' and method 'onViewClick'");
    target.mBtHx = Utils.castView(view, R.id.bt_hx, "field 'mBtHx'", Button.class);
    // The clickable views are kept only so that unbind can remove their listeners.
    view1791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mIvNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'mIvNodata'", ImageView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view1781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClick'");
    view1378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClick'");
    view177a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClick'");
    view1776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XuniProductHxActivity target = this.target;
    // Clears target first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop holding on to its views after unbinding.
    target.title_second_title = null;
    target.mClNodata = null;
    target.mBtHx = null;
    target.mEtCode = null;
    target.mRcv = null;
    target.mIvNodata = null;
    target.mTvNodata = null;

    view1791.setOnClickListener(null);
    view1791 = null;
    view1781.setOnClickListener(null);
    view1781 = null;
    view1378.setOnClickListener(null);
    view1378 = null;
    view177a.setOnClickListener(null);
    view177a = null;
    view1776.setOnClickListener(null);
    view1776 = null;
  }
}
