/*
 * Connects the two views of a price row to the fields of its holder, and later clears them. The
 * constructor looks up each view in source by id as a required view of the given type. Calling
 * unbind() a second time throws.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class ChangePriceSkuAdap$PriceHolder_ViewBinding implements Unbinder {
  private ChangePriceSkuAdap.PriceHolder target;

  public ChangePriceSkuAdap$PriceHolder_ViewBinding(ChangePriceSkuAdap.PriceHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type, and the quoted
    // field name goes into that error.
    target.tvChangePriceSkuName = Utils.findRequiredViewAsType(source, R.id.tv_change_price_sku_name, "field 'tvChangePriceSkuName'", TextView.class);
    target.etChangePriceSkuPrice = Utils.findRequiredViewAsType(source, R.id.et_change_price_sku_price, "field 'etChangePriceSkuPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePriceSkuAdap.PriceHolder target = this.target;
    // Nulling target first makes any later unbind() reach this throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePriceSkuName = null;
    target.etChangePriceSkuPrice = null;
  }
}
