/*
 * Connects the four text views of a coupon statistics row to the fields of
 * LiveDataCouponRvAdap.FiestHolder, and nulls them again on unbind. A second unbind call throws.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveDataCouponRvAdap$FiestHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. A null value marks the binding as already cleared.
   */
  private LiveDataCouponRvAdap.FiestHolder target;

  public LiveDataCouponRvAdap$FiestHolder_ViewBinding(LiveDataCouponRvAdap.FiestHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the row or is not a
    // TextView.
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponFacemoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_facemoney, "field 'tvCouponFacemoney'", TextView.class);
    target.tvCouponGet = Utils.findRequiredViewAsType(source, R.id.tv_coupon_get, "field 'tvCouponGet'", TextView.class);
    target.tvCouponUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use, "field 'tvCouponUse'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveDataCouponRvAdap.FiestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponName = null;
    target.tvCouponFacemoney = null;
    target.tvCouponGet = null;
    target.tvCouponUse = null;
  }
}
