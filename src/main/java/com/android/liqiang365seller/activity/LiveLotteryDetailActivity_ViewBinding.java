/*
 * Connects a LiveLotteryDetailActivity to its layout. The constructor finds each required view
 * under the root and stores it in the activity's fields. Clicks on the confirm and cancel views go
 * through debouncing listeners to onViewClick. unbind may run once; it clears those fields and
 * detaches both listeners.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveLotteryDetailActivity_ViewBinding implements Unbinder {
  private LiveLotteryDetailActivity target;

  private View confirmClick;
  private View cancelClick;

  /**
   * Binds against the window's decor view, so ids are searched in the whole content.
   */
  public LiveLotteryDetailActivity_ViewBinding(LiveLotteryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveLotteryDetailActivity_ViewBinding(final LiveLotteryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // view_g and cl_dialog are bound as plain Views, so any view class satisfies them; a missing
    // id throws at bind time.
    target.view_g = Utils.findRequiredView(source, R.id.view_g, "field 'view_g'");
    target.cl_dialog = Utils.findRequiredView(source, R.id.cl_dialog, "field 'cl_dialog'");
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    // Confirm and cancel have no activity fields; the stored views exist only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveLotteryDetailActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvEmptyTip = null;
    target.llEmptyView = null;
    target.webviewTitleText = null;
    target.refreshLayout = null;
    target.view_g = null;
    target.cl_dialog = null;
    target.et_no = null;

    // The listeners hold the activity, so they are detached along with the field references.
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
  }
}
