/*
 * Connects FensiNickSettingActivity's title, commit button and row container to views under a root
 * view, and routes debounced clicks on bt_commit to target.onViewClick. unbind clears these fields
 * and the listener, and throws if called again.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class FensiNickSettingActivity_ViewBinding implements Unbinder {
  private FensiNickSettingActivity target;

  /**
   * Kept so unbind can detach the click listener from bt_commit.
   */
  private View view7f09010b;

  public FensiNickSettingActivity_ViewBinding(FensiNickSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FensiNickSettingActivity_ViewBinding(final FensiNickSettingActivity target, View source) {
    this.target = target;

    View view;
    target.webview_title_text = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webview_title_text'", TextView.class);
    // One lookup serves both the bt_commit field and its click listener; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'onViewClick'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_fensinick = Utils.findRequiredViewAsType(source, R.id.ll_fensinick, "field 'll_fensinick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FensiNickSettingActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_title_text = null;
    target.bt_commit = null;
    target.ll_fensinick = null;

    // Removing the listener drops its captured reference to the activity.
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
