/*
 * Connects the three views of a quantity row (name, stock text and editable sale field) to the
 * fields of its holder. The constructor finds each one in source as a required view of the
 * expected type. unbind() nulls the same fields and can run only once.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class ChangePriceSkuAdap$QuantityHolder_ViewBinding implements Unbinder {
  private ChangePriceSkuAdap.QuantityHolder target;

  public ChangePriceSkuAdap$QuantityHolder_ViewBinding(ChangePriceSkuAdap.QuantityHolder target,
      View source) {
    this.target = target;

    // Each lookup stops binding with an error naming the quoted field when the layout lacks that
    // id or the view has another class.
    target.tvChangeQuantitySkuName = Utils.findRequiredViewAsType(source, R.id.tv_change_quantity_sku_name, "field 'tvChangeQuantitySkuName'", TextView.class);
    target.tvChangeQuantitySkuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_change_quantity_sku_quantity, "field 'tvChangeQuantitySkuQuantity'", TextView.class);
    target.etChangeQuantitySkuSale = Utils.findRequiredViewAsType(source, R.id.et_change_quantity_sku_sale, "field 'etChangeQuantitySkuSale'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePriceSkuAdap.QuantityHolder target = this.target;
    // target doubles as the bound flag: null means the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeQuantitySkuName = null;
    target.tvChangeQuantitySkuQuantity = null;
    target.etChangeQuantitySkuSale = null;
  }
}
