/*
 * Finds the name, account, role and cancel views of one assistant-list row by id and assigns them
 * to the holder. unbind nulls them once and throws IllegalStateException on any later call.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveAssistantListRvAdap$AssistantListHolder_ViewBinding implements Unbinder {
  private LiveAssistantListRvAdap.AssistantListHolder target;

  /**
   * All four views must exist in source and be TextViews, or the lookup throws with the quoted
   * field name.
   */
  public LiveAssistantListRvAdap$AssistantListHolder_ViewBinding(
      LiveAssistantListRvAdap.AssistantListHolder target, View source) {
    this.target = target;

    target.tvAssistantListName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_list_name, "field 'tvAssistantListName'", TextView.class);
    target.tvAssistantListAccount = Utils.findRequiredViewAsType(source, R.id.tv_assistant_list_account, "field 'tvAssistantListAccount'", TextView.class);
    target.tv_asstype = Utils.findRequiredViewAsType(source, R.id.tv_asstype, "field 'tv_asstype'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAssistantListRvAdap.AssistantListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.tvAssistantListName = null;
    target.tvAssistantListAccount = null;
    target.tv_asstype = null;
    target.tv_cancel = null;
  }
}
