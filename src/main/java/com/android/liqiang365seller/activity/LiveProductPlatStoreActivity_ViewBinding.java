/*
 * Binds the activity's annotated view fields to views found in its window and routes six button
 * clicks to the activity's onClick method, then undoes all of it in unbind. Every lookup is
 * required: a missing id or a wrong view type throws, with the field name in the message, so the
 * layout must already be set when the constructor runs. The clickable views are also kept in this
 * object's own fields, so unbind can remove their listeners after clearing the target's
 * references.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveProductPlatStoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  private LiveProductPlatStoreActivity target;

  /**
   * Kept only so unbind can detach the listeners, because the target's own fields are nulled
   * before that step.
   */
  private View btnPlatProTypeView;
  private View btnPlatProCatView;
  private View btnPlatProSortView;
  private View btnPlatProSearchView;
  private View btnPlatProAddProView;
  private View btnPlatProAddAllView;

  public LiveProductPlatStoreActivity_ViewBinding(LiveProductPlatStoreActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public LiveProductPlatStoreActivity_ViewBinding(final LiveProductPlatStoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.webviewTitleRightText = Utils.findRequiredViewAsType(source, R.id.webview_title_right_text, "field 'webviewTitleRightText'", TextView.class);
    target.webviewTitleRightLin = Utils.findRequiredViewAsType(source, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'", LinearLayout.class);
    target.tv_platform_tip = Utils.findRequiredViewAsType(source, R.id.tv_platform_tip, "field 'tv_platform_tip'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the plain
    // View so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_plat_pro_type, "field 'btnPlatProType' and method 'onClick'");
    target.btnPlatProType = Utils.castView(view, R.id.btn_plat_pro_type, "field 'btnPlatProType'", TextView.class);
    btnPlatProTypeView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, which limits
    // double taps on buttons such as the two add buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plat_pro_cat, "field 'btnPlatProCat' and method 'onClick'");
    target.btnPlatProCat = Utils.castView(view, R.id.btn_plat_pro_cat, "field 'btnPlatProCat'", TextView.class);
    btnPlatProCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plat_pro_sort, "field 'btnPlatProSort' and method 'onClick'");
    target.btnPlatProSort = Utils.castView(view, R.id.btn_plat_pro_sort, "field 'btnPlatProSort'", TextView.class);
    btnPlatProSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box, list, empty view and refresh layout get no listener and only need typed
    // lookups.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_plat_pro_search, "field 'btnPlatProSearch' and method 'onClick'");
    target.btnPlatProSearch = Utils.castView(view, R.id.btn_plat_pro_search, "field 'btnPlatProSearch'", ImageView.class);
    btnPlatProSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_plat_pro_add_pro, "field 'btnPlatProAddPro' and method 'onClick'");
    target.btnPlatProAddPro = Utils.castView(view, R.id.btn_plat_pro_add_pro, "field 'btnPlatProAddPro'", TextView.class);
    btnPlatProAddProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plat_pro_add_all, "field 'btnPlatProAddAll' and method 'onClick'");
    target.btnPlatProAddAll = Utils.castView(view, R.id.btn_plat_pro_add_all, "field 'btnPlatProAddAll'", TextView.class);
    btnPlatProAddAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveProductPlatStoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any later use of these
    // fields in the activity would find null.
    target.webviewTitleText = null;
    target.webviewTitleRightText = null;
    target.webviewTitleRightLin = null;
    target.tv_platform_tip = null;
    target.btnPlatProType = null;
    target.btnPlatProCat = null;
    target.btnPlatProSort = null;
    target.etSearch = null;
    target.btnPlatProSearch = null;
    target.rv = null;
    target.tvEmptyTip = null;
    target.llEmptyView = null;
    target.refreshLayout = null;
    target.btnPlatProAddPro = null;
    target.btnPlatProAddAll = null;

    // Removing the listeners stops the views from reaching the target through the click callbacks.
    btnPlatProTypeView.setOnClickListener(null);
    btnPlatProTypeView = null;
    btnPlatProCatView.setOnClickListener(null);
    btnPlatProCatView = null;
    btnPlatProSortView.setOnClickListener(null);
    btnPlatProSortView = null;
    btnPlatProSearchView.setOnClickListener(null);
    btnPlatProSearchView = null;
    btnPlatProAddProView.setOnClickListener(null);
    btnPlatProAddProView = null;
    btnPlatProAddAllView.setOnClickListener(null);
    btnPlatProAddAllView = null;
  }
}
