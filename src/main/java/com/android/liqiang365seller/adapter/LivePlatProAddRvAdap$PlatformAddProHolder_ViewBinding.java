/*
 * Looks up the six views of a PlatformAddProHolder by id in the row's root view, casting each to
 * ImageView or TextView, and clears them again in unbind. ButterKnife.bind in the holder's
 * constructor creates this binding, and unbind may run only once.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LivePlatProAddRvAdap$PlatformAddProHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private LivePlatProAddRvAdap.PlatformAddProHolder target;

  @UiThread
  public LivePlatProAddRvAdap$PlatformAddProHolder_ViewBinding(
      LivePlatProAddRvAdap.PlatformAddProHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at once with the field name in its message,
    // so item_plat_pro_add must hold all six views.
    target.ivPlatformProImg = Utils.findRequiredViewAsType(source, R.id.iv_platform_pro_img, "field 'ivPlatformProImg'", ImageView.class);
    target.tvPlatformProName = Utils.findRequiredViewAsType(source, R.id.tv_platform_pro_name, "field 'tvPlatformProName'", TextView.class);
    target.tagPlatformProPriceSelf = Utils.findRequiredViewAsType(source, R.id.tag_platform_pro_price_self, "field 'tagPlatformProPriceSelf'", TextView.class);
    target.tvPlatformProPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_pro_price, "field 'tvPlatformProPrice'", TextView.class);
    target.ivPlatformProCheck = Utils.findRequiredViewAsType(source, R.id.iv_platform_pro_check, "field 'ivPlatformProCheck'", ImageView.class);
    target.tv_tag_xuni = Utils.findRequiredViewAsType(source, R.id.tv_tag_xuni, "field 'tv_tag_xuni'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlatProAddRvAdap.PlatformAddProHolder target = this.target;
    // Target is nulled before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlatformProImg = null;
    target.tvPlatformProName = null;
    target.tagPlatformProPriceSelf = null;
    target.tvPlatformProPrice = null;
    target.ivPlatformProCheck = null;
    target.tv_tag_xuni = null;
  }
}
