/*
 * Attaches a LiveTagRvAdap.LiveTagHolder to its row. It finds the tag-name text and the check icon
 * by id and stores them on the holder. unbind clears both fields and the target, and a second call
 * throws.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveTagRvAdap$LiveTagHolder_ViewBinding implements Unbinder {
  private LiveTagRvAdap.LiveTagHolder target;

  public LiveTagRvAdap$LiveTagHolder_ViewBinding(LiveTagRvAdap.LiveTagHolder target, View source) {
    this.target = target;

    target.tv_live_tag_name = Utils.findRequiredViewAsType(source, R.id.tv_live_tag_name, "field 'tv_live_tag_name'", TextView.class);
    target.iv_live_tag_check = Utils.findRequiredViewAsType(source, R.id.iv_live_tag_check, "field 'iv_live_tag_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveTagRvAdap.LiveTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_live_tag_name = null;
    target.iv_live_tag_check = null;
  }
}
