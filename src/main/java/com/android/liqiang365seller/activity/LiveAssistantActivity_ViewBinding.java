/*
 * Looks up the views an assistant activity uses inside one root view, stores each on the matching
 * field of that activity, and sends taps on 20 of them to the activity's single onClick method.
 * Everything is bound in one pass inside the constructor. unbind later clears the activity's
 * fields, removes the 20 click listeners and drops the references held here. A second unbind call
 * throws. Each clickable view is also kept in a field of this class, so unbind can still reach it
 * after the activity's own field has been cleared.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcw.togglebutton.ToggleButton;

public class LiveAssistantActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared first thing in unbind, so a
   * null value here means the bindings are already gone.
   */
  private LiveAssistantActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The same pattern holds for every View
   * field below, one per clickable view, 20 in all.
   */
  private View liveSearchView;

  private View assistantProStoreView;

  private View assistantProShowView;

  private View assistantProSoldOutView;

  private View assistantAddProView;

  private View assistantShowAllView;

  private View changeProCancelView;

  private View changeProStartView;

  private View changeQuantityCancelView;

  private View changeQuantityStartView;

  private View liveRecordResetView;

  private View liveRecordConfirmView;

  private View liveRecordView;

  private View assistantLiveDataView;

  private View assistantLiveCouponView;

  private View assistantResumeLoginView;

  private View assistantLiveLotteryView;

  private View assistantSheetView;

  private View resetLoginView;

  private View assistantResetLoginView;

  public LiveAssistantActivity_ViewBinding(LiveAssistantActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is a required one, so a missing id or a view of the
   * wrong class fails right here with an exception whose message carries the quoted field
   * description, not later as a null field.
   */
  public LiveAssistantActivity_ViewBinding(final LiveAssistantActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view: it is found as a plain View, cast into the
    // activity's typed field, kept in a field here, then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. For example, if the title
    // text id resolved to an ImageView, binding would fail here instead of with a
    // ClassCastException later.
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.webview_title_right_text = Utils.findRequiredViewAsType(source, R.id.webview_title_right_text, "field 'webview_title_right_text'", TextView.class);
    target.webview_title_rightLin = Utils.findRequiredViewAsType(source, R.id.webview_title_rightLin, "field 'webview_title_rightLin'", LinearLayout.class);
    target.webview_title_right_icon = Utils.findRequiredViewAsType(source, R.id.webview_title_right_icon, "field 'webview_title_right_icon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description names both the field and onClick because this view fills a field and also
    // gets a listener. The text only feeds the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_live_search, "field 'btnLiveSearch' and method 'onClick'");
    // Casts the view already found, rather than searching the tree again, so the field and the
    // listener share one instance.
    target.btnLiveSearch = Utils.castView(view, R.id.btn_live_search, "field 'btnLiveSearch'", ImageView.class);
    liveSearchView = view;
    // The debouncing listener drops quick repeat taps instead of sending each one to the activity.
    // It passes the tapped view along so onClick can tell the 20 sources apart, which it can only
    // do by the view, since every listener calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // First of three matching groups, here and at the next two id sets. Each binds a TextView, a
    // plain View and a clickable LinearLayout that shares the activity's onClick.
    target.tvAssistantProStore = Utils.findRequiredViewAsType(source, R.id.tv_assistant_pro_store, "field 'tvAssistantProStore'", TextView.class);
    // Stays a plain View with no cast, so the activity field must be declared as View or a
    // supertype of it.
    target.vAssistantPro1 = Utils.findRequiredView(source, R.id.v_assistant_pro1, "field 'vAssistantPro1'");
    view = Utils.findRequiredView(source, R.id.btn_assistant_pro_store, "field 'btnAssistantProStore' and method 'onClick'");
    target.btnAssistantProStore = Utils.castView(view, R.id.btn_assistant_pro_store, "field 'btnAssistantProStore'", LinearLayout.class);
    assistantProStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAssistantProShow = Utils.findRequiredViewAsType(source, R.id.tv_assistant_pro_show, "field 'tvAssistantProShow'", TextView.class);
    target.vAssistantPro2 = Utils.findRequiredView(source, R.id.v_assistant_pro2, "field 'vAssistantPro2'");
    view = Utils.findRequiredView(source, R.id.btn_assistant_pro_show, "field 'btnAssistantProShow' and method 'onClick'");
    target.btnAssistantProShow = Utils.castView(view, R.id.btn_assistant_pro_show, "field 'btnAssistantProShow'", LinearLayout.class);
    assistantProShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAssistantProSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_assistant_pro_sold_out, "field 'tvAssistantProSoldOut'", TextView.class);
    target.vAssistantPro3 = Utils.findRequiredView(source, R.id.v_assistant_pro3, "field 'vAssistantPro3'");
    view = Utils.findRequiredView(source, R.id.btn_assistant_pro_sold_out, "field 'btnAssistantProSoldOut' and method 'onClick'");
    target.btnAssistantProSoldOut = Utils.castView(view, R.id.btn_assistant_pro_sold_out, "field 'btnAssistantProSoldOut'", LinearLayout.class);
    assistantProSoldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list, its empty placeholder and the refresh wrapper take no listeners and only fill
    // fields.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The field named tvEmpty gets a LinearLayout bound from the ll_empty_view id, so its declared
    // type in the activity must stay compatible with LinearLayout, whatever its name suggests.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'tvEmpty'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_assistant_add_pro, "field 'btnAssistantAddPro' and method 'onClick'");
    target.btnAssistantAddPro = Utils.castView(view, R.id.btn_assistant_add_pro, "field 'btnAssistantAddPro'", TextView.class);
    assistantAddProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assistant_show_all, "field 'btnAssistantShowAll' and method 'onClick'");
    target.btnAssistantShowAll = Utils.castView(view, R.id.btn_assistant_show_all, "field 'btnAssistantShowAll'", TextView.class);
    assistantShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Start of the price-change panel. Its container, labels, input row, toggle, price field and
    // SKU list are bound as plain fields; only its cancel and start buttons get listeners below.
    target.dialog_change_price = Utils.findRequiredViewAsType(source, R.id.dialog_change_price, "field 'dialog_change_price'", RelativeLayout.class);
    target.tvChangeProSort = Utils.findRequiredViewAsType(source, R.id.tv_change_pro_sort, "field 'tvChangeProSort'", TextView.class);
    target.tvChangeProName = Utils.findRequiredViewAsType(source, R.id.tv_change_pro_name, "field 'tvChangeProName'", TextView.class);
    target.tvChangeProPrice = Utils.findRequiredViewAsType(source, R.id.tv_change_pro_price, "field 'tvChangeProPrice'", TextView.class);
    target.ll_change_pro_input = Utils.findRequiredViewAsType(source, R.id.ll_change_pro_input, "field 'll_change_pro_input'", LinearLayout.class);
    // ToggleButton here comes from the imported third-party package, not from android.widget, so
    // the activity's field must use that same class or the cast fails.
    target.btnChangeProSyncSku = Utils.findRequiredViewAsType(source, R.id.btn_change_pro_sync_sku, "field 'btnChangeProSyncSku'", ToggleButton.class);
    target.etChangeProPrice = Utils.findRequiredViewAsType(source, R.id.et_change_pro_price, "field 'etChangeProPrice'", EditText.class);
    target.llChangeProSyncPrice = Utils.findRequiredViewAsType(source, R.id.ll_change_pro_sync_price, "field 'llChangeProSyncPrice'", LinearLayout.class);
    target.llChangeProSkuTitle = Utils.findRequiredViewAsType(source, R.id.ll_change_pro_sku_title, "field 'llChangeProSkuTitle'", LinearLayout.class);
    // Bound as a RecyclerView despite the lv prefix; the activity field has to be a RecyclerView
    // or a supertype of it.
    target.lvChangeProSku = Utils.findRequiredViewAsType(source, R.id.lv_change_pro_sku, "field 'lvChangeProSku'", RecyclerView.class);
    // Cancel and start for the price panel both go to the same onClick as every other button, so
    // that handler has to branch on the id of the tapped view.
    view = Utils.findRequiredView(source, R.id.btn_change_pro_cancel, "field 'btnChangeProCancel' and method 'onClick'");
    target.btnChangeProCancel = Utils.castView(view, R.id.btn_change_pro_cancel, "field 'btnChangeProCancel'", TextView.class);
    changeProCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_pro_start, "field 'btnChangeProStart' and method 'onClick'");
    target.btnChangeProStart = Utils.castView(view, R.id.btn_change_pro_start, "field 'btnChangeProStart'", TextView.class);
    changeProStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Quantity-change panel, bound the same way as the price panel. Its container,
    // dialogChangeQuantity, is bound after its buttons, which is harmless because every lookup
    // searches the same fixed root.
    target.tvChangeQuantityProSort = Utils.findRequiredViewAsType(source, R.id.tv_change_quantity_pro_sort, "field 'tvChangeQuantityProSort'", TextView.class);
    target.tvChangeQuantityProName = Utils.findRequiredViewAsType(source, R.id.tv_change_quantity_pro_name, "field 'tvChangeQuantityProName'", TextView.class);
    target.tvChangeQuantityAll = Utils.findRequiredViewAsType(source, R.id.tv_change_quantity_all, "field 'tvChangeQuantityAll'", TextView.class);
    target.llChangeQuantityNoSku = Utils.findRequiredViewAsType(source, R.id.ll_change_quantity_no_sku, "field 'llChangeQuantityNoSku'", LinearLayout.class);
    target.etChangeQuantity = Utils.findRequiredViewAsType(source, R.id.et_change_quantity, "field 'etChangeQuantity'", EditText.class);
    target.llChangeQuantitySkuTitle = Utils.findRequiredViewAsType(source, R.id.ll_change_quantity_sku_title, "field 'llChangeQuantitySkuTitle'", LinearLayout.class);
    target.rvChangeQuantitySku = Utils.findRequiredViewAsType(source, R.id.rv_change_quantity_sku, "field 'rvChangeQuantitySku'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_quantity_cancel, "field 'btnChangeQuantityCancel' and method 'onClick'");
    target.btnChangeQuantityCancel = Utils.castView(view, R.id.btn_change_quantity_cancel, "field 'btnChangeQuantityCancel'", TextView.class);
    changeQuantityCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_quantity_start, "field 'btnChangeQuantityStart' and method 'onClick'");
    target.btnChangeQuantityStart = Utils.castView(view, R.id.btn_change_quantity_start, "field 'btnChangeQuantityStart'", TextView.class);
    changeQuantityStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dialogChangeQuantity = Utils.findRequiredViewAsType(source, R.id.dialog_change_quantity, "field 'dialogChangeQuantity'", RelativeLayout.class);
    // Title and content text of the live record panel, used only as fields. The id spelling
    // "cnotent" must match the layout resource exactly or the lookup throws.
    target.tvDialogLiveRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_live_record_title, "field 'tvDialogLiveRecordTitle'", TextView.class);
    target.tvDialogLiveRecordCnotent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_live_record_cnotent, "field 'tvDialogLiveRecordCnotent'", TextView.class);
    // Reset and confirm buttons inside the live record panel. Their own listeners take taps on
    // them, so those taps do not also reach the panel's listener below.
    view = Utils.findRequiredView(source, R.id.btn_live_record_reset, "field 'btnLiveRecordReset' and method 'onClick'");
    target.btnLiveRecordReset = Utils.castView(view, R.id.btn_live_record_reset, "field 'btnLiveRecordReset'", TextView.class);
    liveRecordResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_record_confirm, "field 'btnLiveRecordConfirm' and method 'onClick'");
    target.btnLiveRecordConfirm = Utils.castView(view, R.id.btn_live_record_confirm, "field 'btnLiveRecordConfirm'", TextView.class);
    liveRecordConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The panel container itself is clickable, so a tap on its bare area, outside the two buttons,
    // reaches onClick with this container's id.
    view = Utils.findRequiredView(source, R.id.dialog_live_record, "field 'dialogLiveRecord' and method 'onClick'");
    target.dialogLiveRecord = Utils.castView(view, R.id.dialog_live_record, "field 'dialogLiveRecord'", RelativeLayout.class);
    liveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Four action buttons follow, each a TextView routed to the shared onClick with no other
    // wiring of its own.
    view = Utils.findRequiredView(source, R.id.btn_assistant_live_data, "field 'btnAssistantLiveData' and method 'onClick'");
    target.btnAssistantLiveData = Utils.castView(view, R.id.btn_assistant_live_data, "field 'btnAssistantLiveData'", TextView.class);
    assistantLiveDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assistant_live_coupon, "field 'btnAssistantLiveCoupon' and method 'onClick'");
    target.btnAssistantLiveCoupon = Utils.castView(view, R.id.btn_assistant_live_coupon, "field 'btnAssistantLiveCoupon'", TextView.class);
    assistantLiveCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assistant_resume_login, "field 'btnAssistantResumeLogin' and method 'onClick'");
    target.btnAssistantResumeLogin = Utils.castView(view, R.id.btn_assistant_resume_login, "field 'btnAssistantResumeLogin'", TextView.class);
    assistantResumeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assistant_live_lottery, "field 'btnAssistantLiveLottery' and method 'onClick'");
    target.btnAssistantLiveLottery = Utils.castView(view, R.id.btn_assistant_live_lottery, "field 'btnAssistantLiveLottery'", TextView.class);
    assistantLiveLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Another container that is clickable itself, like the live record panel, so taps on its
    // background reach onClick with the sheet's id.
    view = Utils.findRequiredView(source, R.id.dialog_assistant_sheet, "field 'dialogAssistantSheet' and method 'onClick'");
    target.dialogAssistantSheet = Utils.castView(view, R.id.dialog_assistant_sheet, "field 'dialogAssistantSheet'", RelativeLayout.class);
    assistantSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Button and clickable container for the reset-login panel, the last two of the 20 listeners.
    // The container again handles taps outside its child buttons.
    view = Utils.findRequiredView(source, R.id.btn_reset_login, "field 'btnResetLogin' and method 'onClick'");
    target.btnResetLogin = Utils.castView(view, R.id.btn_reset_login, "field 'btnResetLogin'", TextView.class);
    resetLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_assistant_reset_login, "field 'dialogAssistantResetLogin' and method 'onClick'");
    target.dialogAssistantResetLogin = Utils.castView(view, R.id.dialog_assistant_reset_login, "field 'dialogAssistantResetLogin'", RelativeLayout.class);
    assistantResetLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: the activity's view fields are cleared first, then each retained
   * view loses its listener and is dropped. Calling it twice throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the fields below are still
    // reached through the copy.
    LiveAssistantActivity target = this.target;
    // Guards repeat calls. After the first unbind the field is null, so the second call stops here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the instance already counts as unbound even if one of
    // the later steps throws.
    this.target = null;

    // Clearing every bound field, including plain ones such as the dialogs and lists, leaves the
    // activity holding no views from the old tree.
    target.webviewTitleText = null;
    target.webview_title_right_text = null;
    target.webview_title_rightLin = null;
    target.webview_title_right_icon = null;
    target.etSearch = null;
    target.btnLiveSearch = null;
    target.tvAssistantProStore = null;
    target.vAssistantPro1 = null;
    target.btnAssistantProStore = null;
    target.tvAssistantProShow = null;
    target.vAssistantPro2 = null;
    target.btnAssistantProShow = null;
    target.tvAssistantProSoldOut = null;
    target.vAssistantPro3 = null;
    target.btnAssistantProSoldOut = null;
    target.rv = null;
    target.tvEmpty = null;
    target.smartRefresh = null;
    target.btnAssistantAddPro = null;
    target.btnAssistantShowAll = null;
    target.dialog_change_price = null;
    target.tvChangeProSort = null;
    target.tvChangeProName = null;
    target.tvChangeProPrice = null;
    target.ll_change_pro_input = null;
    target.btnChangeProSyncSku = null;
    target.etChangeProPrice = null;
    target.llChangeProSyncPrice = null;
    target.llChangeProSkuTitle = null;
    target.lvChangeProSku = null;
    target.btnChangeProCancel = null;
    target.btnChangeProStart = null;
    target.tvChangeQuantityProSort = null;
    target.tvChangeQuantityProName = null;
    target.tvChangeQuantityAll = null;
    target.llChangeQuantityNoSku = null;
    target.etChangeQuantity = null;
    target.llChangeQuantitySkuTitle = null;
    target.rvChangeQuantitySku = null;
    target.btnChangeQuantityCancel = null;
    target.btnChangeQuantityStart = null;
    target.dialogChangeQuantity = null;
    target.tvDialogLiveRecordTitle = null;
    target.tvDialogLiveRecordCnotent = null;
    target.btnLiveRecordReset = null;
    target.btnLiveRecordConfirm = null;
    target.dialogLiveRecord = null;
    target.btnAssistantLiveData = null;
    target.btnAssistantLiveCoupon = null;
    target.btnAssistantResumeLogin = null;
    target.btnAssistantLiveLottery = null;
    target.dialogAssistantSheet = null;
    target.btnResetLogin = null;
    target.dialogAssistantResetLogin = null;

    // The listeners are detached through the retained fields because the activity's matching
    // fields were nulled just above. Each listener holds the activity, so leaving it set would
    // keep the activity reachable from a view that outlives it.
    liveSearchView.setOnClickListener(null);
    liveSearchView = null;
    assistantProStoreView.setOnClickListener(null);
    assistantProStoreView = null;
    assistantProShowView.setOnClickListener(null);
    assistantProShowView = null;
    assistantProSoldOutView.setOnClickListener(null);
    assistantProSoldOutView = null;
    assistantAddProView.setOnClickListener(null);
    assistantAddProView = null;
    assistantShowAllView.setOnClickListener(null);
    assistantShowAllView = null;
    changeProCancelView.setOnClickListener(null);
    changeProCancelView = null;
    changeProStartView.setOnClickListener(null);
    changeProStartView = null;
    changeQuantityCancelView.setOnClickListener(null);
    changeQuantityCancelView = null;
    changeQuantityStartView.setOnClickListener(null);
    changeQuantityStartView = null;
    liveRecordResetView.setOnClickListener(null);
    liveRecordResetView = null;
    liveRecordConfirmView.setOnClickListener(null);
    liveRecordConfirmView = null;
    // The clickable panel containers count among the 20 retained views, so they lose their
    // listeners here just like the buttons.
    liveRecordView.setOnClickListener(null);
    liveRecordView = null;
    assistantLiveDataView.setOnClickListener(null);
    assistantLiveDataView = null;
    assistantLiveCouponView.setOnClickListener(null);
    assistantLiveCouponView = null;
    assistantResumeLoginView.setOnClickListener(null);
    assistantResumeLoginView = null;
    assistantLiveLotteryView.setOnClickListener(null);
    assistantLiveLotteryView = null;
    assistantSheetView.setOnClickListener(null);
    assistantSheetView = null;
    resetLoginView.setOnClickListener(null);
    resetLoginView = null;
    // Last of the 20 pairs. After this line no field here or in the activity still refers to a
    // bound view.
    assistantResetLoginView.setOnClickListener(null);
    assistantResetLoginView = null;
  }
}
