/*
 * Finds the avatar, name, account and select views of one assistant-picking row by id and stores
 * them in the row holder's fields. unbind nulls those fields and the holder reference. A second
 * unbind throws IllegalStateException.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

public class LiveAssistantListRvAdap$AssistantHolder_ViewBinding implements Unbinder {
  private LiveAssistantListRvAdap.AssistantHolder target;

  /**
   * The avatar must be a CircularImage and the other three views must be TextViews, or the lookup
   * throws, quoting the field name.
   */
  public LiveAssistantListRvAdap$AssistantHolder_ViewBinding(
      LiveAssistantListRvAdap.AssistantHolder target, View source) {
    this.target = target;

    target.ivAssistantIcon = Utils.findRequiredViewAsType(source, R.id.iv_assistant_icon, "field 'ivAssistantIcon'", CircularImage.class);
    target.tvAssistantName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_name, "field 'tvAssistantName'", TextView.class);
    target.tvAssistantAccount = Utils.findRequiredViewAsType(source, R.id.tv_assistant_account, "field 'tvAssistantAccount'", TextView.class);
    target.btn_assistan_select = Utils.findRequiredViewAsType(source, R.id.btn_assistan_select, "field 'btn_assistan_select'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAssistantListRvAdap.AssistantHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check reject a repeated call.
    this.target = null;

    target.ivAssistantIcon = null;
    target.tvAssistantName = null;
    target.tvAssistantAccount = null;
    target.btn_assistan_select = null;
  }
}
