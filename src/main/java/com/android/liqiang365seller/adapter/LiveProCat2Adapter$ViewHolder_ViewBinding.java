/*
 * Attaches a LiveProCat2Adapter.ViewHolder to its row view. The constructor finds the
 * category-name text and the check icon by id and stores them on the holder. unbind then clears
 * those fields and the target, so a second unbind call throws.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveProCat2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveProCat2Adapter.ViewHolder target;

  public LiveProCat2Adapter$ViewHolder_ViewBinding(LiveProCat2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the quoted field.
    target.tvCat2Name = Utils.findRequiredViewAsType(source, R.id.tv_cat2_name, "field 'tvCat2Name'", TextView.class);
    target.ivCat2Check = Utils.findRequiredViewAsType(source, R.id.iv_cat2_check, "field 'ivCat2Check'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveProCat2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCat2Name = null;
    target.ivCat2Check = null;
  }
}
