/*
 * Binds ProductManageActivity's item layout, its four labelled actions and four divider views, and
 * routes seven clicks to target.onBuViewClick. Each click passes the clicked view, so the target
 * can branch on its id. The share, cancel and background views get listeners but no fields. Every
 * clicked view is kept in an m...View field so unbind can remove its listener.
 * DebouncingOnClickListener drops repeated clicks that come in too quickly.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class ProductManageActivity_ViewBinding implements Unbinder {
  private ProductManageActivity target;

  /**
   * Held only so unbind can remove the listener on the same view.
   */
  private View mEditView;

  private View mDeleteView;

  private View mShangjiaView;

  private View mFxjjView;

  private View mShareView;

  private View mItemCancelView;

  private View mViewBgView;

  public ProductManageActivity_ViewBinding(ProductManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductManageActivity_ViewBinding(final ProductManageActivity target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field and a listener.
    View view;
    target.mItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'mItem'", ConstraintLayout.class);
    // findRequiredView then castView lets the view get a listener and the activity a typed field
    // from one lookup.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mItemEdit' and method 'onBuViewClick'");
    target.mItemEdit = Utils.castView(view, R.id.tv_edit, "field 'mItemEdit'", TextView.class);
    mEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mItemDelete' and method 'onBuViewClick'");
    target.mItemDelete = Utils.castView(view, R.id.tv_delete, "field 'mItemDelete'", TextView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangjia, "field 'mItemShangjia' and method 'onBuViewClick'");
    target.mItemShangjia = Utils.castView(view, R.id.tv_shangjia, "field 'mItemShangjia'", TextView.class);
    mShangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxjj, "field 'mItemFxjj' and method 'onBuViewClick'");
    target.mItemFxjj = Utils.castView(view, R.id.tv_fxjj, "field 'mItemFxjj'", TextView.class);
    mFxjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuViewClick(p0);
      }
    });
    // Plain views with no listener.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // Share has a handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onBuViewClick'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_cancel, "method 'onBuViewClick'");
    mItemCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuViewClick(p0);
      }
    });
    // Clicks on the background also go to onBuViewClick, with the view_bg view as argument.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onBuViewClick'");
    mViewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductManageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mItemEdit = null;
    target.mItemDelete = null;
    target.mItemShangjia = null;
    target.mItemFxjj = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // click handlers.
    mEditView.setOnClickListener(null);
    mEditView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mShangjiaView.setOnClickListener(null);
    mShangjiaView = null;
    mFxjjView.setOnClickListener(null);
    mFxjjView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mItemCancelView.setOnClickListener(null);
    mItemCancelView = null;
    mViewBgView.setOnClickListener(null);
    mViewBgView = null;
  }
}
