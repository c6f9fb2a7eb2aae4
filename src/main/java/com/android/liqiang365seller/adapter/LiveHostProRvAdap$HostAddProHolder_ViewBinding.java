/*
 * Connects the view fields of LiveHostProRvAdap.HostAddProHolder to the views of one inflated row,
 * and later releases them. The constructor fills all eight fields from the row by id, and unbind
 * clears them again. Each binding object can be unbound only once.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveHostProRvAdap$HostAddProHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeat call is detected.
   */
  private LiveHostProRvAdap.HostAddProHolder target;

  public LiveHostProRvAdap$HostAddProHolder_ViewBinding(LiveHostProRvAdap.HostAddProHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. ButterKnife
    // throws if the id is absent or the view has the wrong class, and the quoted field name goes
    // into that error message.
    target.ivHostProImg = Utils.findRequiredViewAsType(source, R.id.iv_host_pro_img, "field 'ivHostProImg'", ImageView.class);
    target.tvHostProName = Utils.findRequiredViewAsType(source, R.id.tv_host_pro_name, "field 'tvHostProName'", TextView.class);
    target.tagHostProPriceSelf = Utils.findRequiredViewAsType(source, R.id.tag_host_pro_price_self, "field 'tagHostProPriceSelf'", TextView.class);
    target.tvHostProPrice = Utils.findRequiredViewAsType(source, R.id.tv_host_pro_price, "field 'tvHostProPrice'", TextView.class);
    target.btnHostSetProfit = Utils.findRequiredViewAsType(source, R.id.btn_host_set_profit, "field 'btnHostSetProfit'", TextView.class);
    target.btnHostDelete = Utils.findRequiredViewAsType(source, R.id.btn_host_delete, "field 'btnHostDelete'", TextView.class);
    target.tv_host_pro_profit = Utils.findRequiredViewAsType(source, R.id.tv_host_pro_profit, "field 'tv_host_pro_profit'", TextView.class);
    target.tv_tag_xuni = Utils.findRequiredViewAsType(source, R.id.tv_tag_xuni, "field 'tv_tag_xuni'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHostProRvAdap.HostAddProHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check.
    this.target = null;

    target.ivHostProImg = null;
    target.tvHostProName = null;
    target.tagHostProPriceSelf = null;
    target.tvHostProPrice = null;
    target.btnHostSetProfit = null;
    target.btnHostDelete = null;
    target.tv_host_pro_profit = null;
    target.tv_tag_xuni = null;
  }
}
