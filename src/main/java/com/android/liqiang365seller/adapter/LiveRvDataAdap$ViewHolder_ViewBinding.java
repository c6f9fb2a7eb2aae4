/*
 * Attaches a LiveRvDataAdap.ViewHolder to its row by looking up the blue and gray text views by
 * id. unbind clears both fields and the target, so calling it twice throws.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveRvDataAdap$ViewHolder_ViewBinding implements Unbinder {
  private LiveRvDataAdap.ViewHolder target;

  public LiveRvDataAdap$ViewHolder_ViewBinding(LiveRvDataAdap.ViewHolder target, View source) {
    this.target = target;

    target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
    target.tvGray = Utils.findRequiredViewAsType(source, R.id.tv_gray, "field 'tvGray'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveRvDataAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlue = null;
    target.tvGray = null;
  }
}
