/*
 * Looks up LiveUserCenterActivity's container and title views by id into its fields and sends
 * clicks on tv_back to onViewClick. Each lookup is required, so the layout must already contain
 * these ids. unbind clears the fields and the listener and may be called only once.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveUserCenterActivity_ViewBinding implements Unbinder {
  private LiveUserCenterActivity target;

  private View view7f090678;

  public LiveUserCenterActivity_ViewBinding(LiveUserCenterActivity target) {
    // With no source given, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveUserCenterActivity_ViewBinding(final LiveUserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mContains = Utils.findRequiredViewAsType(source, R.id.fl_contains, "field 'mContains'", FrameLayout.class);
    target.title_second_title = Utils.findRequiredViewAsType(source, R.id.title_second_title, "field 'title_second_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view7f090678 = view;
    // The debouncing listener drops clicks that follow another too quickly, so one tap calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveUserCenterActivity target = this.target;
    // target was set to null by the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContains = null;
    target.title_second_title = null;

    // Clearing the listener breaks the link from the view back to the activity.
    view7f090678.setOnClickListener(null);
    view7f090678 = null;
  }
}
