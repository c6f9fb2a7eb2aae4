/*
 * Links StoreEarningsActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on five views (withdraw, date, back and two tabs) to its onViewClick. The
 * one-argument constructor uses the window's decor view as the source. unbind clears every field
 * and listener and may run only once.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreEarningsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected and rejected.
   */
  private StoreEarningsActivity target;

  /**
   * Click-bound views are kept so unbind can remove their listeners; back and the two tabs have no
   * activity field, so these are the only references to them.
   */
  private View btTixianView;

  private View tvDateView;

  private View tvBackView;

  private View tvTab1View;

  private View tvTab2View;

  @UiThread
  public StoreEarningsActivity_ViewBinding(StoreEarningsActivity target) {
    // Searches the activity's whole window hierarchy for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEarningsActivity_ViewBinding(final StoreEarningsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAlreadySettled = Utils.findRequiredViewAsType(source, R.id.tv_already_settled, "field 'mTvAlreadySettled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_tixian, "field 'mBtTixian' and method 'onViewClick'");
    target.mBtTixian = Utils.castView(view, R.id.bt_tixian, "field 'mBtTixian'", Button.class);
    btTixianView = view;
    // Debounces rapid repeated clicks before passing the view to onViewClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvTixianMsg = Utils.findRequiredViewAsType(source, R.id.tv_tixian_msg, "field 'mTvTixianMsg'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv_store_earnings, "field 'mRcv'", RecyclerView.class);
    target.mTvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'mTvMoneyTotal'", TextView.class);
    target.mClTJ = Utils.findRequiredViewAsType(source, R.id.cl_tj, "field 'mClTJ'", ConstraintLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_store_earnings, "field 'smartRefresh'", SmartRefreshLayout.class);
    // tv_date is both a field and a click target, so it is looked up once, cast and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mtvDate' and method 'onViewClick'");
    target.mtvDate = Utils.castView(view, R.id.tv_date, "field 'mtvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleSecondTitle = Utils.findRequiredViewAsType(source, R.id.title_second_title, "field 'mTitleSecondTitle'", TextView.class);
    // Back and both tabs bind only the click method, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onViewClick'");
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "method 'onViewClick'");
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target first so a repeated call throws, then nulls the fields and detaches the
    // listeners so views no longer call into the activity.
    StoreEarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlreadySettled = null;
    target.mBtTixian = null;
    target.mTvTixianMsg = null;
    target.mRcv = null;
    target.mTvMoneyTotal = null;
    target.mClTJ = null;
    target.smartRefresh = null;
    target.mtvDate = null;
    target.mTitleSecondTitle = null;

    btTixianView.setOnClickListener(null);
    btTixianView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
  }
}
