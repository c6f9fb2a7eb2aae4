/*
 * Looks up LiveRoomSessionActivity's refresh layout, list, title and input views by id and stores
 * them in its fields, and sends clicks on the back icon and the OK button to onViewClick. The
 * views have to be in place when the constructor runs, because every lookup is required. unbind
 * clears the fields and the listeners and may run only once.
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

public class LiveRoomSessionActivity_ViewBinding implements Unbinder {
  private LiveRoomSessionActivity target;

  private View view7f090328;

  private View view7f090110;

  public LiveRoomSessionActivity_ViewBinding(LiveRoomSessionActivity target) {
    // Without an explicit source view, the search covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomSessionActivity_ViewBinding(final LiveRoomSessionActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_cc, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_cc, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtinput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtinput'", EditText.class);
    // The view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f090328 = view;
    // ButterKnife's debouncing listener drops a click that follows another one too quickly, so a
    // double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onViewClick'");
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomSessionActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mEtinput = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // the anonymous listener classes.
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
  }
}
