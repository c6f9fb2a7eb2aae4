/*
 * Connects the eight views of a subscribe-coupon row to the fields of
 * LiveCouponRvAdap.CouponSubscribeHolder, and later releases them. The constructor looks up each
 * view by id in the inflated row and stores it in the holder. unbind clears those fields so the
 * holder no longer refers to the row's views. unbind is meant to run once for each binding; a
 * second call throws.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveCouponRvAdap$CouponSubscribeHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LiveCouponRvAdap.CouponSubscribeHolder target;

  public LiveCouponRvAdap$CouponSubscribeHolder_ViewBinding(
      LiveCouponRvAdap.CouponSubscribeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field if the id is missing
    // from the row or the view is not a TextView. The row layout must therefore contain all eight
    // ids.
    target.tvCouponSubscribeFaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subscribe_face_money, "field 'tvCouponSubscribeFaceMoney'", TextView.class);
    target.tvCouponSubscribeLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subscribe_limit, "field 'tvCouponSubscribeLimit'", TextView.class);
    target.tvCouponSubscribeType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subscribe_type, "field 'tvCouponSubscribeType'", TextView.class);
    target.tvCouponSubscribeFaceName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subscribe_face_name, "field 'tvCouponSubscribeFaceName'", TextView.class);
    target.tvCouponSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subscribe_count, "field 'tvCouponSubscribeCount'", TextView.class);
    target.tvCouponSubscribeDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subscribe_date, "field 'tvCouponSubscribeDate'", TextView.class);
    target.tvCouponSubscribeTag = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subscribe_tag, "field 'tvCouponSubscribeTag'", TextView.class);
    // The deliver button is looked up as a TextView to match the type declared for this field in
    // the holder.
    target.btnCouponSubscribeDeliver = Utils.findRequiredViewAsType(source, R.id.btn_coupon_subscribe_deliver, "field 'btnCouponSubscribeDeliver'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCouponRvAdap.CouponSubscribeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before it clears the holder's fields, so the check above
    // catches any later unbind call.
    this.target = null;

    target.tvCouponSubscribeFaceMoney = null;
    target.tvCouponSubscribeLimit = null;
    target.tvCouponSubscribeType = null;
    target.tvCouponSubscribeFaceName = null;
    target.tvCouponSubscribeCount = null;
    target.tvCouponSubscribeDate = null;
    target.tvCouponSubscribeTag = null;
    target.btnCouponSubscribeDeliver = null;
  }
}
