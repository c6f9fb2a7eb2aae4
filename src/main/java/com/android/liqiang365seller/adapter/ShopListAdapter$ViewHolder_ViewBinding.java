/*
 * Fills the fields of a ShopListAdapter.ViewHolder from a row view, and clears them again on
 * unbind. The constructor looks up each view by id and assigns it to the matching holder field.
 * unbind nulls those fields and can run only once per binding.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class ShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopListAdapter.ViewHolder target;

  public ShopListAdapter$ViewHolder_ViewBinding(ShopListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has the wrong type. The quoted
    // field name appears in that error.
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.adapter_shop_list_item_text = Utils.findRequiredViewAsType(source, R.id.adapter_shop_list_item_text, "field 'adapter_shop_list_item_text'", TextView.class);
    target.adapter_shop_list_item_img = Utils.findRequiredViewAsType(source, R.id.adapter_shop_list_item_img, "field 'adapter_shop_list_item_img'", ImageView.class);
    target.adapter_shop_list_item_status = Utils.findRequiredViewAsType(source, R.id.adapter_shop_list_item_status, "field 'adapter_shop_list_item_status'", TextView.class);
    target.btIn = Utils.findRequiredViewAsType(source, R.id.bt_in, "field 'btIn'", Button.class);
  }

  @Override
  public void unbind() {
    ShopListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call hit the check above.
    this.target = null;

    target.tv_user_type = null;
    target.adapter_shop_list_item_text = null;
    target.adapter_shop_list_item_img = null;
    target.adapter_shop_list_item_status = null;
    target.btIn = null;
  }
}
