/*
 * Looks up each view of one product row by id in the given source view and stores it in the
 * matching field of the row holder. The lookup fails if a view is missing or has the wrong type.
 * unbind clears those fields and the holder reference, and it may run only once per binding.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveAssistantAddProRvAdap$AssistantAddProHolder_ViewBinding implements Unbinder {
  private LiveAssistantAddProRvAdap.AssistantAddProHolder target;

  /**
   * Each lookup throws if its id is absent from source or if the view found is not the requested
   * class, quoting the field name in the message.
   */
  public LiveAssistantAddProRvAdap$AssistantAddProHolder_ViewBinding(
      LiveAssistantAddProRvAdap.AssistantAddProHolder target, View source) {
    this.target = target;

    target.ivAssistantAddProImg = Utils.findRequiredViewAsType(source, R.id.iv_assistant_add_pro_img, "field 'ivAssistantAddProImg'", ImageView.class);
    target.tvAssistantAddProName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_add_pro_name, "field 'tvAssistantAddProName'", TextView.class);
    target.tvAssistantAddProPrice = Utils.findRequiredViewAsType(source, R.id.tv_assistant_add_pro_price, "field 'tvAssistantAddProPrice'", TextView.class);
    target.tvAssistantAddProQuantity = Utils.findRequiredViewAsType(source, R.id.tv_assistant_add_pro_quantity, "field 'tvAssistantAddProQuantity'", TextView.class);
    target.tv_assistant_add_pro_check = Utils.findRequiredViewAsType(source, R.id.tv_assistant_add_pro_check, "field 'tv_assistant_add_pro_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveAssistantAddProRvAdap.AssistantAddProHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second unbind call fail the null check
    // above.
    this.target = null;

    target.ivAssistantAddProImg = null;
    target.tvAssistantAddProName = null;
    target.tvAssistantAddProPrice = null;
    target.tvAssistantAddProQuantity = null;
    target.tv_assistant_add_pro_check = null;
  }
}
