/*
 * Looks up the five views that LiveListRvAdap.AnchorHolder declares with @BindView in the inflated
 * row and stores them in the holder's fields; unbind later sets them back to null.
 * ButterKnife.bind in the AnchorHolder constructor creates this object, so the fields are filled
 * before the adapter's onBindViewHolder touches them.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveListRvAdap$AnchorHolder_ViewBinding implements Unbinder {
  private LiveListRvAdap.AnchorHolder target;

  public LiveListRvAdap$AnchorHolder_ViewBinding(LiveListRvAdap.AnchorHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with an exception
    // whose message names the field, so the row layout must contain all five ids.
    target.ivAnchorLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_anchor_live_bg, "field 'ivAnchorLiveBg'", ImageView.class);
    target.tvAnchorLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_anchor_live_title, "field 'tvAnchorLiveTitle'", TextView.class);
    target.tvAnchorLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_anchor_live_time, "field 'tvAnchorLiveTime'", TextView.class);
    target.tvAnchorLiveCountdown = Utils.findRequiredViewAsType(source, R.id.tv_anchor_live_countdown, "field 'tvAnchorLiveCountdown'", TextView.class);
    target.btnAnchorGoLiveroom = Utils.findRequiredViewAsType(source, R.id.btn_anchor_go_liveroom, "field 'btnAnchorGoLiveroom'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveListRvAdap.AnchorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnchorLiveBg = null;
    target.tvAnchorLiveTitle = null;
    target.tvAnchorLiveTime = null;
    target.tvAnchorLiveCountdown = null;
    target.btnAnchorGoLiveroom = null;
  }
}
