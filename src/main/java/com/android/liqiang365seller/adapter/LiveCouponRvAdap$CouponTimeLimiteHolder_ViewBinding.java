/*
 * Connects the nine views of a time-limit coupon row to the fields of
 * LiveCouponRvAdap.CouponTimeLimiteHolder, and later releases them. The constructor finds each
 * view by id in the inflated row and assigns it to the holder. unbind nulls every one of those
 * fields so the holder stops referring to the row. A second unbind on the same binding throws
 * instead of clearing again.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveCouponRvAdap$CouponTimeLimiteHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. A null value here means unbind has already run.
   */
  private LiveCouponRvAdap.CouponTimeLimiteHolder target;

  public LiveCouponRvAdap$CouponTimeLimiteHolder_ViewBinding(
      LiveCouponRvAdap.CouponTimeLimiteHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is absent or the view is not a
    // TextView. Every one of the nine ids must therefore exist in the time-limit row layout.
    target.tvCouponTimelimiteFaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_timelimite_face_money, "field 'tvCouponTimelimiteFaceMoney'", TextView.class);
    target.tvCouponTimelimiteLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_timelimite_limit, "field 'tvCouponTimelimiteLimit'", TextView.class);
    target.tvCouponTimelimiteType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_timelimite_type, "field 'tvCouponTimelimiteType'", TextView.class);
    target.tvCouponTimelimiteName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_timelimite_name, "field 'tvCouponTimelimiteName'", TextView.class);
    target.tvCouponTimelimiteCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_timelimite_count, "field 'tvCouponTimelimiteCount'", TextView.class);
    target.tvCouponTimelimiteDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_timelimite_date, "field 'tvCouponTimelimiteDate'", TextView.class);
    target.tvCouponTimelimiteTag = Utils.findRequiredViewAsType(source, R.id.tv_coupon_timelimite_tag, "field 'tvCouponTimelimiteTag'", TextView.class);
    // The modify and deliver buttons are both looked up as TextViews, which is how the holder
    // declares them.
    target.btnCouponTimelimiteModify = Utils.findRequiredViewAsType(source, R.id.btn_coupon_timelimite_modify, "field 'btnCouponTimelimiteModify'", TextView.class);
    target.btnCouponTimelimiteDeliver = Utils.findRequiredViewAsType(source, R.id.btn_coupon_timelimite_deliver, "field 'btnCouponTimelimiteDeliver'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCouponRvAdap.CouponTimeLimiteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the null check above rejects any repeated call.
    this.target = null;

    target.tvCouponTimelimiteFaceMoney = null;
    target.tvCouponTimelimiteLimit = null;
    target.tvCouponTimelimiteType = null;
    target.tvCouponTimelimiteName = null;
    target.tvCouponTimelimiteCount = null;
    target.tvCouponTimelimiteDate = null;
    target.tvCouponTimelimiteTag = null;
    target.btnCouponTimelimiteModify = null;
    target.btnCouponTimelimiteDeliver = null;
  }
}
