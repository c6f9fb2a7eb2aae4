/*
 * Binds the eight view fields of LiveListProRvAdap.ShowHolder to one inflated row, and clears them
 * again in unbind. The fields are filled in the constructor, so the holder's views are ready
 * before the adapter binds data to them. After unbind the holder keeps no view references.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveListProRvAdap$ShowHolder_ViewBinding implements Unbinder {
  private LiveListProRvAdap.ShowHolder target;

  public LiveListProRvAdap$ShowHolder_ViewBinding(LiveListProRvAdap.ShowHolder target, View source) {
    this.target = target;

    // Each call finds the id inside source and casts the view to the given class. A missing id or
    // a wrong view class throws, naming the quoted field.
    target.ivShowPro = Utils.findRequiredViewAsType(source, R.id.iv_show_pro, "field 'ivShowPro'", ImageView.class);
    target.tvShowProNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_number, "field 'tvShowProNumber'", TextView.class);
    target.tvShowProIntroStatus = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_intro_status, "field 'tvShowProIntroStatus'", TextView.class);
    target.tvShowProName = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_name, "field 'tvShowProName'", TextView.class);
    target.tvShowIstop = Utils.findRequiredViewAsType(source, R.id.tv_show_istop, "field 'tvShowIstop'", TextView.class);
    target.tvShowProPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_price, "field 'tvShowProPrice'", TextView.class);
    target.tvShowProPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_show_pro_price_old, "field 'tvShowProPriceOld'", TextView.class);
    target.btnShowProIntro = Utils.findRequiredViewAsType(source, R.id.btn_show_pro_intro, "field 'btnShowProIntro'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListProRvAdap.ShowHolder target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the row's view hierarchy be collected even while the holder object
    // is still referenced.
    target.ivShowPro = null;
    target.tvShowProNumber = null;
    target.tvShowProIntroStatus = null;
    target.tvShowProName = null;
    target.tvShowIstop = null;
    target.tvShowProPrice = null;
    target.tvShowProPriceOld = null;
    target.btnShowProIntro = null;
  }
}
