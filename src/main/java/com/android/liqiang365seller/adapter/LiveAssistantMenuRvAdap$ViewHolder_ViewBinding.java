/*
 * Connects the menu icon and label of LiveAssistantMenuRvAdap.ViewHolder to their layout ids when
 * ButterKnife.bind runs in the holder's constructor, and clears them on unbind.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

/**
 * Found by ButterKnife under the holder's binary name plus "_ViewBinding".
 */
public class LiveAssistantMenuRvAdap$ViewHolder_ViewBinding implements Unbinder {
  private LiveAssistantMenuRvAdap.ViewHolder target;

  public LiveAssistantMenuRvAdap$ViewHolder_ViewBinding(LiveAssistantMenuRvAdap.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view is not a CircularImage.
    target.ivAssistantMenu = Utils.findRequiredViewAsType(source, R.id.iv_assistant_menu, "field 'ivAssistantMenu'", CircularImage.class);
    target.tvAssistantMenuText = Utils.findRequiredViewAsType(source, R.id.tv_assistant_menu_text, "field 'tvAssistantMenuText'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAssistantMenuRvAdap.ViewHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAssistantMenu = null;
    target.tvAssistantMenuText = null;
  }
}
