package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

/**
 * Binds eight required views of ProductEditActivity. findRequiredViewAsType throws if an id is
 * missing from the source or the view has the wrong type.
 */
public class ProductEditActivity_ViewBinding implements Unbinder {
  private ProductEditActivity target;

  public ProductEditActivity_ViewBinding(ProductEditActivity target) {
    // Uses the window's decor view as the source, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProductEditActivity_ViewBinding(ProductEditActivity target, View source) {
    this.target = target;

    target.mTvCommodityProperty = Utils.findRequiredViewAsType(source, R.id.tv_commodity_property, "field 'mTvCommodityProperty'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'mWeight'", RelativeLayout.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mCode'", RelativeLayout.class);
    target.mWarranty = Utils.findRequiredViewAsType(source, R.id.rl_warranty, "field 'mWarranty'", RelativeLayout.class);
    target.mInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'mInvoice'", RelativeLayout.class);
    target.mTvXianshang = Utils.findRequiredViewAsType(source, R.id.tv_xianshang, "field 'mTvXianshang'", TextView.class);
    target.mTvXiangxia = Utils.findRequiredViewAsType(source, R.id.tv_xiangxia, "field 'mTvXiangxia'", TextView.class);
    target.mLlOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'mLlOnline'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductEditActivity target = this.target;
    // unbind may run once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommodityProperty = null;
    target.mWeight = null;
    target.mCode = null;
    target.mWarranty = null;
    target.mInvoice = null;
    target.mTvXianshang = null;
    target.mTvXiangxia = null;
    target.mLlOnline = null;
  }
}
