/*
 * Fills the nine view fields of LiveListRvAdap.AssistantHolder from the inflated assistant row,
 * matching each field to its resource id and expected class, and clears them again in unbind. The
 * lookups include a CircularImage for the anchor avatar and a nested RecyclerView for the menu
 * grid, so the layout must declare those exact types. The holder's constructor calls
 * ButterKnife.bind, which creates this binder before onBindViewHolder reads any field.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

public class LiveListRvAdap$AssistantHolder_ViewBinding implements Unbinder {
  private LiveListRvAdap.AssistantHolder target;

  public LiveListRvAdap$AssistantHolder_ViewBinding(LiveListRvAdap.AssistantHolder target,
      View source) {
    this.target = target;

    target.ivAssistantLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_assistant_live_bg, "field 'ivAssistantLiveBg'", ImageView.class);
    target.tvAssistantStatus = Utils.findRequiredViewAsType(source, R.id.tv_assistant_status, "field 'tvAssistantStatus'", TextView.class);
    target.tvAssistantLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_assistant_live_title, "field 'tvAssistantLiveTitle'", TextView.class);
    // The view is cast to CircularImage, so putting a plain ImageView under this id in the layout
    // fails while the holder is built rather than later during binding.
    target.ivAssistantAnchorIcon = Utils.findRequiredViewAsType(source, R.id.iv_assistant_anchor_icon, "field 'ivAssistantAnchorIcon'", CircularImage.class);
    target.tvAssistantAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_anchor_name, "field 'tvAssistantAnchorName'", TextView.class);
    target.tvAssistantLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_assistant_live_time, "field 'tvAssistantLiveTime'", TextView.class);
    target.rvAssistantMenu = Utils.findRequiredViewAsType(source, R.id.rv_assistant_menu, "field 'rvAssistantMenu'", RecyclerView.class);
    target.tv_assistant_name = Utils.findRequiredViewAsType(source, R.id.tv_assistant_name, "field 'tv_assistant_name'", TextView.class);
    target.tv_golive = Utils.findRequiredViewAsType(source, R.id.tv_golive, "field 'tv_golive'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveListRvAdap.AssistantHolder target = this.target;
    // Only one unbind is allowed: target is nulled right after this check, so a second call throws
    // instead of writing into a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAssistantLiveBg = null;
    target.tvAssistantStatus = null;
    target.tvAssistantLiveTitle = null;
    target.ivAssistantAnchorIcon = null;
    target.tvAssistantAnchorName = null;
    target.tvAssistantLiveTime = null;
    target.rvAssistantMenu = null;
    target.tv_assistant_name = null;
    target.tv_golive = null;
  }
}
