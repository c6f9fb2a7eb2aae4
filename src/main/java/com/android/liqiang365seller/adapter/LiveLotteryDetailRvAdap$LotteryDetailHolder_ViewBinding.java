/*
 * Fills the text-view fields of a LotteryDetailHolder by looking each one up by id in the row's
 * root view, and clears them again on unbind. The constructor does all the lookups at once and
 * casts each view to TextView; unbind sets each field back to null. ButterKnife.bind in the
 * holder's constructor creates this binding, so each holder gets its own.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveLotteryDetailRvAdap$LotteryDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private LiveLotteryDetailRvAdap.LotteryDetailHolder target;

  @UiThread
  public LiveLotteryDetailRvAdap$LotteryDetailHolder_ViewBinding(
      LiveLotteryDetailRvAdap.LotteryDetailHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the inflated
    // layout or the view is not a TextView, so the layout must contain all thirteen ids.
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_user_key = Utils.findRequiredViewAsType(source, R.id.tv_user_key, "field 'tv_user_key'", TextView.class);
    target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.tv_user_code = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tv_user_code'", TextView.class);
    target.tv_user_wuliu_code = Utils.findRequiredViewAsType(source, R.id.tv_user_wuliu_code, "field 'tv_user_wuliu_code'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_ps = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tv_ps'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveLotteryDetailRvAdap.LotteryDetailHolder target = this.target;
    // A second call finds target already null and throws here, because target is cleared just
    // below, before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_live_title = null;
    target.tv_activity_name = null;
    target.tv_date = null;
    target.tv_user_key = null;
    target.tv_gift = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_address = null;
    target.tv_user_code = null;
    target.tv_user_wuliu_code = null;
    target.tv_copy = null;
    target.tv_ps = null;
    target.tv_status = null;
  }
}
