/*
 * Binds the seven views of LiveListRvAdap.ViewHolder, the history-row holder, by resource id when
 * its constructor calls ButterKnife.bind, and unbind sets each field back to null.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

public class LiveListRvAdap$ViewHolder_ViewBinding implements Unbinder {
  private LiveListRvAdap.ViewHolder target;

  public LiveListRvAdap$ViewHolder_ViewBinding(LiveListRvAdap.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is absent from item_live_list or the view cannot be cast to the
    // field's class, so a layout change shows up as soon as the holder is created.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.ivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.iv_anchor_icon, "field 'ivAnchorIcon'", CircularImage.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.btnLiveList = Utils.findRequiredViewAsType(source, R.id.btn_live_list, "field 'btnLiveList'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveListRvAdap.ViewHolder target = this.target;
    // target doubles as the bound flag: nulling it before clearing the fields makes any second
    // unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.ivLiveBg = null;
    target.tvLiveTitle = null;
    target.ivAnchorIcon = null;
    target.tvAnchorName = null;
    target.tvLiveTime = null;
    target.btnLiveList = null;
  }
}
