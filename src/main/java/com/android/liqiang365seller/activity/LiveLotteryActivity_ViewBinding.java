/*
 * Wires a LiveLotteryActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches a debouncing click listener
 * to seven views, and each listener forwards to the activity's single onClick method. Each clicked
 * view is also kept in a private field so that unbind can later detach its listener. unbind clears
 * the activity's view fields and the listeners, and a second call throws IllegalStateException.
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

public class LiveLotteryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LiveLotteryActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove each listener. The
   * dialog-close and create views have no matching field on the activity, so only these fields
   * hold them.
   */
  private View lotterySearchClick;
  private View lotteryNotYetClick;
  private View lotterySendingClick;
  private View lotteryFinishClick;
  private View lotteryCreateSureClick;
  private View lotteryDialogCloseClick;
  private View btCreateClick;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window content.
   */
  public LiveLotteryActivity_ViewBinding(LiveLotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent under source, or the view is not of the requested
   * class, Utils throws with the quoted description in the message. A layout change that drops or
   * retypes one of these ids therefore fails here at bind time, not later with a null field.
   */
  public LiveLotteryActivity_ViewBinding(final LiveLotteryActivity target, View source) {
    this.target = target;

    // Reused holder for views that need both a field and a listener. It is overwritten before each
    // listener is attached; the listeners use the final target, not this variable.
    View view;
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.webviewTitleRightText = Utils.findRequiredViewAsType(source, R.id.webview_title_right_text, "field 'webviewTitleRightText'", TextView.class);
    target.webviewTitleRightLin = Utils.findRequiredViewAsType(source, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'", LinearLayout.class);
    target.etLotterySearch = Utils.findRequiredViewAsType(source, R.id.et_lottery_search, "field 'etLotterySearch'", EditText.class);
    // The raw view is fetched first and then cast, because the same instance must both fill the
    // typed field and receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_lottery_search, "field 'btnLotterySearch' and method 'onClick'");
    target.btnLotterySearch = Utils.castView(view, R.id.btn_lottery_search, "field 'btnLotterySearch'", ImageView.class);
    lotterySearchClick = view;
    // ButterKnife's debouncing listener suppresses a repeat click that arrives before the first
    // one has been handled, so a rapid double tap reaches onClick once. doClick passes the clicked
    // view on, so onClick can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLotteryNotYet = Utils.findRequiredViewAsType(source, R.id.tv_lottery_not_yet, "field 'tvLotteryNotYet'", TextView.class);
    // The tab indicator is looked up as a plain View, so any view class in the layout satisfies
    // it.
    target.vLotteryTab1 = Utils.findRequiredView(source, R.id.v_lottery_tab1, "field 'vLotteryTab1'");
    view = Utils.findRequiredView(source, R.id.btn_lottery_not_yet, "field 'btnLotteryNotYet' and method 'onClick'");
    target.btnLotteryNotYet = Utils.castView(view, R.id.btn_lottery_not_yet, "field 'btnLotteryNotYet'", LinearLayout.class);
    lotteryNotYetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLotterySending = Utils.findRequiredViewAsType(source, R.id.tv_lottery_sending, "field 'tvLotterySending'", TextView.class);
    target.vLotteryTab2 = Utils.findRequiredView(source, R.id.v_lottery_tab2, "field 'vLotteryTab2'");
    view = Utils.findRequiredView(source, R.id.btn_lottery_sending, "field 'btnLotterySending' and method 'onClick'");
    target.btnLotterySending = Utils.castView(view, R.id.btn_lottery_sending, "field 'btnLotterySending'", LinearLayout.class);
    lotterySendingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLotteryFinish = Utils.findRequiredViewAsType(source, R.id.tv_lottery_finish, "field 'tvLotteryFinish'", TextView.class);
    target.vLotteryTab3 = Utils.findRequiredView(source, R.id.v_lottery_tab3, "field 'vLotteryTab3'");
    view = Utils.findRequiredView(source, R.id.btn_lottery_finish, "field 'btnLotteryFinish' and method 'onClick'");
    target.btnLotteryFinish = Utils.castView(view, R.id.btn_lottery_finish, "field 'btnLotteryFinish'", LinearLayout.class);
    lotteryFinishClick = view;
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
    target.etCreateLotteryName = Utils.findRequiredViewAsType(source, R.id.et_create_lottery_name, "field 'etCreateLotteryName'", EditText.class);
    target.etCreateLotteryCount = Utils.findRequiredViewAsType(source, R.id.et_create_lottery_count, "field 'etCreateLotteryCount'", EditText.class);
    target.etCreateLotteryDuration = Utils.findRequiredViewAsType(source, R.id.et_create_lottery_duration, "field 'etCreateLotteryDuration'", EditText.class);
    target.tvDuijiang = Utils.findRequiredViewAsType(source, R.id.tv_duijiang, "field 'tvDuijiang'", TextView.class);
    target.tvDuijiangTitle = Utils.findRequiredViewAsType(source, R.id.tv_duijiang_title, "field 'tvDuijiangTitle'", TextView.class);
    target.tvDuijiangContent = Utils.findRequiredViewAsType(source, R.id.tv_duijiang_content, "field 'tvDuijiangContent'", TextView.class);
    target.etCreateLotteryPrize = Utils.findRequiredViewAsType(source, R.id.et_create_lottery_prize, "field 'etCreateLotteryPrize'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_lottery_create_sure, "field 'btnLotteryCreateSure' and method 'onClick'");
    target.btnLotteryCreateSure = Utils.castView(view, R.id.btn_lottery_create_sure, "field 'btnLotteryCreateSure'", TextView.class);
    lotteryCreateSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast requires a RelativeLayout at this id, or binding throws.
    target.dialogCreateLottery = Utils.findRequiredViewAsType(source, R.id.dialog_create_lottery, "field 'dialogCreateLottery'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_lottery_dialog_close, "method 'onClick'");
    lotteryDialogCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create, "method 'onClick'");
    btCreateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveLotteryActivity target = this.target;
    // Fails fast on a second unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent, even if a later step throws.
    this.target = null;

    // Dropping each view reference means any activity code that touches these fields after unbind
    // sees null.
    target.webviewTitleText = null;
    target.webviewTitleRightText = null;
    target.webviewTitleRightLin = null;
    target.etLotterySearch = null;
    target.btnLotterySearch = null;
    target.tvLotteryNotYet = null;
    target.vLotteryTab1 = null;
    target.btnLotteryNotYet = null;
    target.tvLotterySending = null;
    target.vLotteryTab2 = null;
    target.btnLotterySending = null;
    target.tvLotteryFinish = null;
    target.vLotteryTab3 = null;
    target.btnLotteryFinish = null;
    target.rv = null;
    target.tvEmptyTip = null;
    target.llEmptyView = null;
    target.refreshLayout = null;
    target.etCreateLotteryName = null;
    target.etCreateLotteryCount = null;
    target.etCreateLotteryDuration = null;
    target.tvDuijiang = null;
    target.tvDuijiangTitle = null;
    target.tvDuijiangContent = null;
    target.etCreateLotteryPrize = null;
    target.btnLotteryCreateSure = null;
    target.dialogCreateLottery = null;

    // The anonymous listeners hold the activity. Removing them keeps a view that outlives the
    // binding from keeping the activity reachable or calling onClick.
    lotterySearchClick.setOnClickListener(null);
    lotterySearchClick = null;
    lotteryNotYetClick.setOnClickListener(null);
    lotteryNotYetClick = null;
    lotterySendingClick.setOnClickListener(null);
    lotterySendingClick = null;
    lotteryFinishClick.setOnClickListener(null);
    lotteryFinishClick = null;
    lotteryCreateSureClick.setOnClickListener(null);
    lotteryCreateSureClick = null;
    lotteryDialogCloseClick.setOnClickListener(null);
    lotteryDialogCloseClick = null;
    btCreateClick.setOnClickListener(null);
    btCreateClick = null;
  }
}
