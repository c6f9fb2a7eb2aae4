/*
 * Binds the views of a LiveCouponCreatActivity layout to the activity's fields and sends their
 * clicks to its single onClick method, using ButterKnife's lookup helpers. The constructor finds
 * each view by id under a root view, casts it to the field's type and stores it on the activity.
 * For each clickable view it also keeps a private reference here and attaches a debouncing
 * listener. unbind() reverses this: it nulls the activity's fields, detaches every listener and
 * drops the stored views. It may run only once per binding.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

/**
 * Holds the target only until unbind; the target field also records whether this binding has
 * already been cleared.
 */
public class LiveCouponCreatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; a null value makes a second unbind call
   * throw.
   */
  private LiveCouponCreatActivity target;

  /**
   * Clickable views are kept here, separately from the activity's fields, so unbind can still
   * reach them to remove their listeners after it has nulled those fields.
   */
  private View checkIvNoLimitMoneyView;
  private View checkIvLimitMoneyView;
  private View checkIvRegularTimeView;
  private View checkIvTimeDayLivecouponView;
  private View checkIvTimeHourLivecouponView;
  private View checkIvLimitTimeLivefinishView;
  private View checkIvRegularTimeSubscribeView;
  private View checkIvTimeDaySubcouponView;
  private View checkIvTimeHourSubcouponView;
  private View checkIvLimitTimeBetweenView;
  private View btnLimitTimeStartView;
  private View btnLimitTimeEndView;
  private View checkIvLimitProView;
  private View btnCreateCouponView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups find nothing and throw.
   */
  public LiveCouponCreatActivity_ViewBinding(LiveCouponCreatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Each required lookup
   * throws if its id is missing under source, and the message names the field described in the
   * string argument.
   */
  public LiveCouponCreatActivity_ViewBinding(final LiveCouponCreatActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view while its field, its private reference and
    // its listener are set from the same lookup.
    View view;
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.tvCreateCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_create_coupon_title, "field 'tvCreateCouponTitle'", TextView.class);
    target.etCreateCouponFaceMoney = Utils.findRequiredViewAsType(source, R.id.et_create_coupon_face_money, "field 'etCreateCouponFaceMoney'", EditText.class);
    target.etLiveCreateCouponName = Utils.findRequiredViewAsType(source, R.id.et_live_create_coupon_name, "field 'etLiveCreateCouponName'", EditText.class);
    target.etCreateCouponCount = Utils.findRequiredViewAsType(source, R.id.et_create_coupon_count, "field 'etCreateCouponCount'", EditText.class);
    // Clickable views are found untyped first, then cast, so the same View instance can be kept
    // for listener cleanup. The description names both the field and onClick, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.check_iv_no_limit_money, "field 'checkIvNoLimitMoney' and method 'onClick'");
    target.checkIvNoLimitMoney = Utils.castView(view, R.id.check_iv_no_limit_money, "field 'checkIvNoLimitMoney'", ImageView.class);
    checkIvNoLimitMoneyView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next queued
    // frame runs. The guard is shared by all such listeners, so two fast taps on different options
    // produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class forwards to the same target.onClick. The activity must tell
        // sources apart itself, presumably by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_iv_limit_money, "field 'checkIvLimitMoney' and method 'onClick'");
    target.checkIvLimitMoney = Utils.castView(view, R.id.check_iv_limit_money, "field 'checkIvLimitMoney'", ImageView.class);
    checkIvLimitMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Input fields without a click handler are only looked up and cast; nothing is kept here for
    // them because unbind has no listener to remove.
    target.etCouponCreateLimitMoney = Utils.findRequiredViewAsType(source, R.id.et_coupon_create_limit_money, "field 'etCouponCreateLimitMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_iv_regular_time, "field 'checkIvRegularTime' and method 'onClick'");
    target.checkIvRegularTime = Utils.castView(view, R.id.check_iv_regular_time, "field 'checkIvRegularTime'", ImageView.class);
    checkIvRegularTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etCouponCreateLimitTime = Utils.findRequiredViewAsType(source, R.id.et_coupon_create_limit_time, "field 'etCouponCreateLimitTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_iv_time_day_livecoupon, "field 'checkIvTimeDayLivecoupon' and method 'onClick'");
    target.checkIvTimeDayLivecoupon = Utils.castView(view, R.id.check_iv_time_day_livecoupon, "field 'checkIvTimeDayLivecoupon'", ImageView.class);
    checkIvTimeDayLivecouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_iv_time_hour_livecoupon, "field 'checkIvTimeHourLivecoupon' and method 'onClick'");
    target.checkIvTimeHourLivecoupon = Utils.castView(view, R.id.check_iv_time_hour_livecoupon, "field 'checkIvTimeHourLivecoupon'", ImageView.class);
    checkIvTimeHourLivecouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_iv_limit_time_livefinish, "field 'checkIvLimitTimeLivefinish' and method 'onClick'");
    target.checkIvLimitTimeLivefinish = Utils.castView(view, R.id.check_iv_limit_time_livefinish, "field 'checkIvLimitTimeLivefinish'", ImageView.class);
    checkIvLimitTimeLivefinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the container is bound here; showing or hiding it is left to the activity's own code.
    target.rlEffectiveTimeLiveCoupon = Utils.findRequiredViewAsType(source, R.id.rl_effective_time_live_coupon, "field 'rlEffectiveTimeLiveCoupon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_iv_regular_time_subscribe, "field 'checkIvRegularTimeSubscribe' and method 'onClick'");
    target.checkIvRegularTimeSubscribe = Utils.castView(view, R.id.check_iv_regular_time_subscribe, "field 'checkIvRegularTimeSubscribe'", ImageView.class);
    checkIvRegularTimeSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field name and resource id keep the spelling "Limite"; renaming one side without the
    // other makes this lookup fail at runtime.
    target.etCouponCreateLimiteTimeSubscribe = Utils.findRequiredViewAsType(source, R.id.et_coupon_create_limite_time_subscribe, "field 'etCouponCreateLimiteTimeSubscribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_iv_time_day_subcoupon, "field 'checkIvTimeDaySubcoupon' and method 'onClick'");
    target.checkIvTimeDaySubcoupon = Utils.castView(view, R.id.check_iv_time_day_subcoupon, "field 'checkIvTimeDaySubcoupon'", ImageView.class);
    checkIvTimeDaySubcouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_iv_time_hour_subcoupon, "field 'checkIvTimeHourSubcoupon' and method 'onClick'");
    target.checkIvTimeHourSubcoupon = Utils.castView(view, R.id.check_iv_time_hour_subcoupon, "field 'checkIvTimeHourSubcoupon'", ImageView.class);
    checkIvTimeHourSubcouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_iv_limit_time_between, "field 'checkIvLimitTimeBetween' and method 'onClick'");
    target.checkIvLimitTimeBetween = Utils.castView(view, R.id.check_iv_limit_time_between, "field 'checkIvLimitTimeBetween'", ImageView.class);
    checkIvLimitTimeBetweenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The start and end controls are cast to TextView, so any TextView subclass in the layout
    // works; an unrelated view type makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_limit_time_start, "field 'btnLimitTimeStart' and method 'onClick'");
    target.btnLimitTimeStart = Utils.castView(view, R.id.btn_limit_time_start, "field 'btnLimitTimeStart'", TextView.class);
    btnLimitTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_limit_time_end, "field 'btnLimitTimeEnd' and method 'onClick'");
    target.btnLimitTimeEnd = Utils.castView(view, R.id.btn_limit_time_end, "field 'btnLimitTimeEnd'", TextView.class);
    btnLimitTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener, like the other layout container.
    target.rlEffectiveTimeSubscribeCoupon = Utils.findRequiredViewAsType(source, R.id.rl_effective_time_subscribe_coupon, "field 'rlEffectiveTimeSubscribeCoupon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_iv_limit_pro, "field 'checkIvLimitPro' and method 'onClick'");
    target.checkIvLimitPro = Utils.castView(view, R.id.check_iv_limit_pro, "field 'checkIvLimitPro'", ImageView.class);
    checkIvLimitProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The create button goes through the same debounced path, so a fast double tap reaches onClick
    // once.
    view = Utils.findRequiredView(source, R.id.btn_create_coupon, "field 'btnCreateCoupon' and method 'onClick'");
    target.btnCreateCoupon = Utils.castView(view, R.id.btn_create_coupon, "field 'btnCreateCoupon'", TextView.class);
    btnCreateCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCouponCreatActivity target = this.target;
    // A second unbind, or an unbind after a failed construction left target unset, throws rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // After this point any activity code that reads these fields gets null. Callbacks that can
    // still run after unbind must check for null.
    target.webviewTitleText = null;
    target.tvCreateCouponTitle = null;
    target.etCreateCouponFaceMoney = null;
    target.etLiveCreateCouponName = null;
    target.etCreateCouponCount = null;
    target.checkIvNoLimitMoney = null;
    target.checkIvLimitMoney = null;
    target.etCouponCreateLimitMoney = null;
    target.checkIvRegularTime = null;
    target.etCouponCreateLimitTime = null;
    target.checkIvTimeDayLivecoupon = null;
    target.checkIvTimeHourLivecoupon = null;
    target.checkIvLimitTimeLivefinish = null;
    target.rlEffectiveTimeLiveCoupon = null;
    target.checkIvRegularTimeSubscribe = null;
    target.etCouponCreateLimiteTimeSubscribe = null;
    target.checkIvTimeDaySubcoupon = null;
    target.checkIvTimeHourSubcoupon = null;
    target.checkIvLimitTimeBetween = null;
    target.btnLimitTimeStart = null;
    target.btnLimitTimeEnd = null;
    target.rlEffectiveTimeSubscribeCoupon = null;
    target.checkIvLimitPro = null;
    target.btnCreateCoupon = null;

    // Each view drops its listener, and with it the captured target reference, before the private
    // reference is released. These calls assume the constructor completed, or these fields would
    // be null.
    checkIvNoLimitMoneyView.setOnClickListener(null);
    checkIvNoLimitMoneyView = null;
    checkIvLimitMoneyView.setOnClickListener(null);
    checkIvLimitMoneyView = null;
    checkIvRegularTimeView.setOnClickListener(null);
    checkIvRegularTimeView = null;
    checkIvTimeDayLivecouponView.setOnClickListener(null);
    checkIvTimeDayLivecouponView = null;
    checkIvTimeHourLivecouponView.setOnClickListener(null);
    checkIvTimeHourLivecouponView = null;
    checkIvLimitTimeLivefinishView.setOnClickListener(null);
    checkIvLimitTimeLivefinishView = null;
    checkIvRegularTimeSubscribeView.setOnClickListener(null);
    checkIvRegularTimeSubscribeView = null;
    checkIvTimeDaySubcouponView.setOnClickListener(null);
    checkIvTimeDaySubcouponView = null;
    checkIvTimeHourSubcouponView.setOnClickListener(null);
    checkIvTimeHourSubcouponView = null;
    checkIvLimitTimeBetweenView.setOnClickListener(null);
    checkIvLimitTimeBetweenView = null;
    btnLimitTimeStartView.setOnClickListener(null);
    btnLimitTimeStartView = null;
    btnLimitTimeEndView.setOnClickListener(null);
    btnLimitTimeEndView = null;
    checkIvLimitProView.setOnClickListener(null);
    checkIvLimitProView = null;
    // The create button is cleared last, matching its place at the end of the constructor; the
    // order among these pairs carries no dependency.
    btnCreateCouponView.setOnClickListener(null);
    btnCreateCouponView = null;
  }
}
