/*
 * Binds the seven view fields of LiveListProRvAdap.HideHolder to one inflated row, and later
 * clears them. The constructor fills every field by id. unbind nulls the fields and can run only
 * once; a second call throws IllegalStateException.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveListProRvAdap$HideHolder_ViewBinding implements Unbinder {
  private LiveListProRvAdap.HideHolder target;

  public LiveListProRvAdap$HideHolder_ViewBinding(LiveListProRvAdap.HideHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from source or the view is not of the stated class. The
    // quoted name is used in the error message.
    target.ivLivePro = Utils.findRequiredViewAsType(source, R.id.iv_live_pro, "field 'ivLivePro'", ImageView.class);
    target.tvLiveProName = Utils.findRequiredViewAsType(source, R.id.tv_live_pro_name, "field 'tvLiveProName'", TextView.class);
    target.tvIstop = Utils.findRequiredViewAsType(source, R.id.tv_istop, "field 'tvIstop'", TextView.class);
    target.tvLiveProPrice = Utils.findRequiredViewAsType(source, R.id.tv_live_pro_price, "field 'tvLiveProPrice'", TextView.class);
    target.tvLiveProPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_live_pro_price_old, "field 'tvLiveProPriceOld'", TextView.class);
    target.btnLiveProBiu = Utils.findRequiredViewAsType(source, R.id.btn_live_pro_biu, "field 'btnLiveProBiu'", ImageView.class);
    target.btnLiveProShow = Utils.findRequiredViewAsType(source, R.id.btn_live_pro_show, "field 'btnLiveProShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListProRvAdap.HideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail fast instead of clearing the fields twice.
    this.target = null;

    target.ivLivePro = null;
    target.tvLiveProName = null;
    target.tvIstop = null;
    target.tvLiveProPrice = null;
    target.tvLiveProPriceOld = null;
    target.btnLiveProBiu = null;
    target.btnLiveProShow = null;
  }
}
