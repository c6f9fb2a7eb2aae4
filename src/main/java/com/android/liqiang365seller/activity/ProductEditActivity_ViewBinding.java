/*
 * Binds eight ProductEditActivity fields to views found by id in a source view, and unbind sets
 * them back to null. The one-argument constructor uses the activity window's decor view as the
 * source. findRequiredViewAsType fails when a view is missing or of another type, so every id must
 * exist in the layout.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class ProductEditActivity_ViewBinding implements Unbinder {
  private ProductEditActivity target;

  /**
   * For use after setContentView, when the decor view holds the whole layout.
   */
  public ProductEditActivity_ViewBinding(ProductEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductEditActivity_ViewBinding(ProductEditActivity target, View source) {
    this.target = target;

    target.tv_commodity_property = Utils.findRequiredViewAsType(source, R.id.tv_commodity_property, "field 'tv_commodity_property'", TextView.class);
    target.rl_Weight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rl_Weight'", RelativeLayout.class);
    // The field name and id differ: rl_card is bound to R.id.rl_code.
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_card'", RelativeLayout.class);
    target.rl_warranty = Utils.findRequiredViewAsType(source, R.id.rl_warranty, "field 'rl_warranty'", RelativeLayout.class);
    target.rl_invoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rl_invoice'", RelativeLayout.class);
    target.tv_xianshang = Utils.findRequiredViewAsType(source, R.id.tv_xianshang, "field 'tv_xianshang'", TextView.class);
    target.tv_xiangxia = Utils.findRequiredViewAsType(source, R.id.tv_xiangxia, "field 'tv_xiangxia'", TextView.class);
    target.ll_online = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'll_online'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductEditActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commodity_property = null;
    target.rl_Weight = null;
    target.rl_card = null;
    target.rl_warranty = null;
    target.rl_invoice = null;
    target.tv_xianshang = null;
    target.tv_xiangxia = null;
    target.ll_online = null;
  }
}
