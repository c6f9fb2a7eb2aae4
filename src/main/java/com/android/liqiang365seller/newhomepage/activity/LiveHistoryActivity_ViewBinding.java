/*
 * Connects LiveHistoryActivity's fragment container and title to views under a root view, and
 * routes debounced clicks on tv_back to target.onViewClick. unbind clears both fields and the
 * listener, and throws on a second call.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveHistoryActivity_ViewBinding implements Unbinder {
  private LiveHistoryActivity target;

  /**
   * Holds the tv_back view so unbind can remove its listener.
   */
  private View view7f090678;

  public LiveHistoryActivity_ViewBinding(LiveHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveHistoryActivity_ViewBinding(final LiveHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mContains = Utils.findRequiredViewAsType(source, R.id.fl_contains, "field 'mContains'", FrameLayout.class);
    target.title_second_title = Utils.findRequiredViewAsType(source, R.id.title_second_title, "field 'title_second_title'", TextView.class);
    // tv_back has no field in the activity; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view7f090678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveHistoryActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContains = null;
    target.title_second_title = null;

    // The listener captured the activity; removing it drops that reference.
    view7f090678.setOnClickListener(null);
    view7f090678 = null;
  }
}
