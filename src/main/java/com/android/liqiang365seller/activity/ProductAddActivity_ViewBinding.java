/*
 * Binds views of ProductAddActivity with ButterKnife: the constructor looks up each required view
 * by id in the source view and stores it in the matching activity field, and unbind later clears
 * those fields. The single-argument constructor uses the window's decor view as the source, so it
 * must run after the activity's layout has been set.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class ProductAddActivity_ViewBinding implements Unbinder {
    private ProductAddActivity target;

    public ProductAddActivity_ViewBinding(ProductAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductAddActivity_ViewBinding(ProductAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name in its message if the id is
        // absent or the view has another type.
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'mWeight'", RelativeLayout.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mCode'", RelativeLayout.class);
        target.mWarranty = Utils.findRequiredViewAsType(source, R.id.rl_warranty, "field 'mWarranty'", RelativeLayout.class);
        target.mInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'mInvoice'", RelativeLayout.class);
        target.mTvXianshang = Utils.findRequiredViewAsType(source, R.id.tv_xianshang, "field 'mTvXianshang'", TextView.class);
        target.mTvXiangxia = Utils.findRequiredViewAsType(source, R.id.tv_xiangxia, "field 'mTvXiangxia'", TextView.class);
        target.mTvCommodityProperty = Utils.findRequiredViewAsType(source, R.id.tv_commodity_property, "field 'mTvCommodityProperty'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductAddActivity target = this.target;
        // A second unbind throws because target is nulled on the first call; each activity field
        // is then set to null so the views are no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeight = null;
        target.mCode = null;
        target.mWarranty = null;
        target.mInvoice = null;
        target.mTvXianshang = null;
        target.mTvXiangxia = null;
        target.mTvCommodityProperty = null;
    }
}
