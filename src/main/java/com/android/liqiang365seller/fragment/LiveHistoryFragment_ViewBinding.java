/*
 * Connects LiveHistoryFragment to its layout: the constructor looks up the list, empty view and
 * refresh layout in source and stores them in the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.android.liqiang365seller.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveHistoryFragment_ViewBinding implements Unbinder {
  private LiveHistoryFragment target;

  public LiveHistoryFragment_ViewBinding(LiveHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveHistoryFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ll_empty_view = null;
    target.smartRefresh = null;
  }
}
