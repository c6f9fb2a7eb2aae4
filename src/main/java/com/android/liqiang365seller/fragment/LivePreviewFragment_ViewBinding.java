/*
 * Connects LivePreviewFragment to its layout and click handler. The constructor looks up four
 * required views in source, stores them in the fragment's fields, and attaches a click listener to
 * btn_go_create_live that calls onViewClicked. The button is kept in a field because unbind must
 * remove that listener as well as clear the view fields.
 */
package com.android.liqiang365seller.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivePreviewFragment_ViewBinding implements Unbinder {
  private LivePreviewFragment target;

  /**
   * Kept only so unbind can detach the click listener it added to this button.
   */
  private View btnGoCreateLiveView;

  public LivePreviewFragment_ViewBinding(final LivePreviewFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_go_create_live = Utils.findRequiredViewAsType(source, R.id.rl_go_create_live, "field 'rl_go_create_live'", RelativeLayout.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws if the button is missing; the string names the handler method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_go_create_live, "method 'onViewClicked'");
    btnGoCreateLiveView = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other click is being
    // handled, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LivePreviewFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl_go_create_live = null;
    target.ll_empty_view = null;
    target.smartRefresh = null;

    // Removing the listener drops the button's reference to the fragment through target.
    btnGoCreateLiveView.setOnClickListener(null);
    btnGoCreateLiveView = null;
  }
}
