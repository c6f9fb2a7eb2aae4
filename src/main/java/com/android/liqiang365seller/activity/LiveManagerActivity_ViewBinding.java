/*
 * Connects LiveManagerActivity's fields to the views of its window and sends clicks on the right
 * title text and the left title area to onViewClicked; unbind undoes both. The constructor must
 * run after the layout is set, since every lookup is required and a missing view stops binding
 * with an exception.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.google.android.material.tabs.TabLayout;

public class LiveManagerActivity_ViewBinding implements Unbinder {
  private LiveManagerActivity target;

  /**
   * Views that got a listener are kept so unbind can detach them; the second one backs the left
   * title area, which has no activity field.
   */
  private View view7f0a02bb;

  private View view7f0a02f4;

  public LiveManagerActivity_ViewBinding(LiveManagerActivity target) {
    // Searches the whole window from the decor view, so views anywhere in the activity's hierarchy
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public LiveManagerActivity_ViewBinding(final LiveManagerActivity target, View source) {
    this.target = target;

    View view;
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.webview_title_right_text, "field 'webview_title_right_text' and method 'onViewClicked'");
    // The view is looked up once and then cast, because it needs both a field and a listener; a
    // wrong view type in the layout fails here.
    target.webview_title_right_text = Utils.castView(view, R.id.webview_title_right_text, "field 'webview_title_right_text'", TextView.class);
    view7f0a02bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target, not the field, so the listener keeps pointing at the
        // activity until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.webview_title_right_icon = Utils.findRequiredViewAsType(source, R.id.webview_title_right_icon, "field 'webview_title_right_icon'", ImageView.class);
    target.webview_title_rightLin = Utils.findRequiredViewAsType(source, R.id.webview_title_rightLin, "field 'webview_title_rightLin'", LinearLayout.class);
    target.liveTitleTab = Utils.findRequiredViewAsType(source, R.id.live_title_tab, "field 'liveTitleTab'", TabLayout.class);
    target.vpLiveMain = Utils.findRequiredViewAsType(source, R.id.vp_live_main, "field 'vpLiveMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.webview_title_leftLin, "method 'onViewClicked'");
    view7f0a02f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveManagerActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTitleText = null;
    target.webview_title_right_text = null;
    target.webview_title_right_icon = null;
    target.webview_title_rightLin = null;
    target.liveTitleTab = null;
    target.vpLiveMain = null;

    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
  }
}
