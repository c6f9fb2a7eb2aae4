/*
 * Finds the category-name TextView of a LiveProCat1Adapter.ViewHolder by id when the holder is
 * created, and clears it in unbind, which throws if called twice.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveProCat1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveProCat1Adapter.ViewHolder target;

  @UiThread
  public LiveProCat1Adapter$ViewHolder_ViewBinding(LiveProCat1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if tv_cat1_name is missing or is not a TextView.
    target.tvCat1Name = Utils.findRequiredViewAsType(source, R.id.tv_cat1_name, "field 'tvCat1Name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveProCat1Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCat1Name = null;
  }
}
