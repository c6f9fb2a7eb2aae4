/*
 * Connects FXJJActivity's view fields and its save-button click to views found under a root view,
 * and later removes those connections. The constructor looks up each required view by id, casts it
 * to the field's type, then attaches a debounced listener to bt_save that forwards to
 * target.onViewClick. unbind nulls every field and detaches that listener, and can succeed only
 * once per binding object.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class FXJJActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null so that a second unbind call
   * can be detected.
   */
  private FXJJActivity target;

  /**
   * Holds the bt_save view so unbind can remove the listener attached to it.
   */
  private View view7f090111;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public FXJJActivity_ViewBinding(FXJJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FXJJActivity_ViewBinding(final FXJJActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.webview_title_text = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webview_title_text'", TextView.class);
    target.mSwitchSync = Utils.findRequiredViewAsType(source, R.id.switch_sync, "field 'mSwitchSync'", Switch.class);
    target.mSwitchFX = Utils.findRequiredViewAsType(source, R.id.switch_fx, "field 'mSwitchFX'", Switch.class);
    target.mClAllgg = Utils.findRequiredViewAsType(source, R.id.cl_allgg, "field 'mClAllgg'", ConstraintLayout.class);
    target.mClAllggFX = Utils.findRequiredViewAsType(source, R.id.cl_allgg_fx, "field 'mClAllggFX'", ConstraintLayout.class);
    target.mClfxjj = Utils.findRequiredViewAsType(source, R.id.cl_fxjj, "field 'mClfxjj'", ConstraintLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
    target.mEt_price_allgg = Utils.findRequiredViewAsType(source, R.id.et_price_allgg, "field 'mEt_price_allgg'", EditText.class);
    target.mEt_price_allgg_fx = Utils.findRequiredViewAsType(source, R.id.et_price_allgg_fx, "field 'mEt_price_allgg_fx'", EditText.class);
    // bt_save has no field of its own; it is looked up only to carry the click listener.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClick'");
    view7f090111 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so a double tap
    // does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FXJJActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_title_text = null;
    target.mSwitchSync = null;
    target.mSwitchFX = null;
    target.mClAllgg = null;
    target.mClAllggFX = null;
    target.mClfxjj = null;
    target.mTvPrice = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mEt_price_allgg = null;
    target.mEt_price_allgg_fx = null;

    // The anonymous listener captured target, so detaching it stops the button from reaching the
    // activity after unbind.
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
  }
}
