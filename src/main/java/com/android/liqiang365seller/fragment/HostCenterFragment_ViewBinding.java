/*
 * Binds HostCenterFragment's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each id in source, casts the view to the field's type and
 * stores it in the fragment. For clickable ids it attaches a listener that forwards to
 * target.onClick, and it keeps its own reference to each such view so that unbind can detach the
 * listener later. unbind clears every field and listener, and it may be called only once.
 */
package com.android.liqiang365seller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

public class HostCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HostCenterFragment target;

  /**
   * Own references to every view that got a click listener. They are kept separately because
   * unbind nulls the fragment's fields first, and two of these views have no fragment field at
   * all.
   */
  private View ivHostIconSmallView;
  private View ivHostIconBigView;
  private View btnHostChangeIconView;
  private View tvHostNicknameView;
  private View btnHostChangeNameView;
  private View tvHostUserIntroView;
  private View btnHostChangeIntroView;
  private View btnHostChangeBgView;
  private View btnHostGoAssistantView;
  private View ivHostCoverBgSmallView;
  private View llFensiView;
  private View btnHostGoPlatProView;
  private View btnHostGoHostProView;

  /**
   * Runs during ButterKnife.bind in onCreateView, with source being the fragment's inflated root.
   * Every lookup is required, so a layout that lacks any of these ids fails here rather than
   * later.
   */
  public HostCenterFragment_ViewBinding(final HostCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view; the quoted description is used only in
    // the error message when the view is missing or has the wrong type.
    target.tvCenterLiveTimes = Utils.findRequiredViewAsType(source, R.id.tv_center_live_times, "field 'tvCenterLiveTimes'", TextView.class);
    target.tvCenterFansCount = Utils.findRequiredViewAsType(source, R.id.tv_center_fans_count, "field 'tvCenterFansCount'", TextView.class);
    // Reused for each click-bound view: the view is found, cast into the field, remembered, and
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_host_icon_small, "field 'ivHostIconSmall' and method 'onClick'");
    target.ivHostIconSmall = Utils.castView(view, R.id.iv_host_icon_small, "field 'ivHostIconSmall'", CircularImage.class);
    ivHostIconSmallView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
    // across all such listeners, so a fast double tap doesn't run onClick twice. The clicked view
    // is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click on the full-size overlay reaches onClick, which hides it.
    view = Utils.findRequiredView(source, R.id.iv_host_icon_big, "field 'iv_host_icon_big' and method 'onClick'");
    target.iv_host_icon_big = Utils.castView(view, R.id.iv_host_icon_big, "field 'iv_host_icon_big'", ImageView.class);
    ivHostIconBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change-avatar and change-background buttons both lead to the permission request in
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_host_change_icon, "field 'btnHostChangeIcon' and method 'onClick'");
    target.btnHostChangeIcon = Utils.castView(view, R.id.btn_host_change_icon, "field 'btnHostChangeIcon'", ImageView.class);
    btnHostChangeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname label is both a text field the fragment writes and a click target that opens
    // the nickname editor, like its button below.
    view = Utils.findRequiredView(source, R.id.tv_host_nickname, "field 'tvHostNickname' and method 'onClick'");
    target.tvHostNickname = Utils.castView(view, R.id.tv_host_nickname, "field 'tvHostNickname'", TextView.class);
    tvHostNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_host_change_name, "field 'btnHostChangeName' and method 'onClick'");
    target.btnHostChangeName = Utils.castView(view, R.id.btn_host_change_name, "field 'btnHostChangeName'", ImageView.class);
    btnHostChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display only: it has no listener, so it needs no entry among the view references.
    target.tvHostUserCount = Utils.findRequiredViewAsType(source, R.id.tv_host_user_count, "field 'tvHostUserCount'", TextView.class);
    // The intro label is bound the same way as the nickname label.
    view = Utils.findRequiredView(source, R.id.tv_host_user_intro, "field 'tvHostUserIntro' and method 'onClick'");
    target.tvHostUserIntro = Utils.castView(view, R.id.tv_host_user_intro, "field 'tvHostUserIntro'", TextView.class);
    tvHostUserIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_host_change_intro, "field 'btnHostChangeIntro' and method 'onClick'");
    target.btnHostChangeIntro = Utils.castView(view, R.id.btn_host_change_intro, "field 'btnHostChangeIntro'", ImageView.class);
    btnHostChangeIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_host_change_bg, "field 'btnHostChangeBg' and method 'onClick'");
    target.btnHostChangeBg = Utils.castView(view, R.id.btn_host_change_bg, "field 'btnHostChangeBg'", ImageView.class);
    btnHostChangeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The assistant entry is a LinearLayout, so the whole row is tappable.
    view = Utils.findRequiredView(source, R.id.btn_host_go_assistant, "field 'btnHostGoAssistant' and method 'onClick'");
    target.btnHostGoAssistant = Utils.castView(view, R.id.btn_host_go_assistant, "field 'btnHostGoAssistant'", LinearLayout.class);
    btnHostGoAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The small cover image opens the preview, unlike the background button, which starts a new
    // upload.
    view = Utils.findRequiredView(source, R.id.iv_host_cover_bg_small, "field 'ivHostCoverBgSmall' and method 'onClick'");
    target.ivHostCoverBgSmall = Utils.castView(view, R.id.iv_host_cover_bg_small, "field 'ivHostCoverBgSmall'", ImageView.class);
    ivHostCoverBgSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fan-group row gets its click listener whatever its visibility; getHostMsg later shows or
    // hides it.
    view = Utils.findRequiredView(source, R.id.ll_fensi, "field 'll_fensi' and method 'onClick'");
    target.ll_fensi = Utils.castView(view, R.id.ll_fensi, "field 'll_fensi'", LinearLayout.class);
    llFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coin row and its two labels are only written by the fragment, never clicked.
    target.ll_center_fans_coin = Utils.findRequiredViewAsType(source, R.id.ll_center_fans_coin, "field 'll_center_fans_coin'", LinearLayout.class);
    target.tv_center_fans_coin = Utils.findRequiredViewAsType(source, R.id.tv_center_fans_coin, "field 'tv_center_fans_coin'", TextView.class);
    target.tv_center_fans_coin_name = Utils.findRequiredViewAsType(source, R.id.tv_center_fans_coin_name, "field 'tv_center_fans_coin_name'", TextView.class);
    // This view has no fragment field and is bound only to forward clicks, so its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.btn_host_go_plat_pro, "method 'onClick'");
    btnHostGoPlatProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other pro entry uses the same click-only binding.
    view = Utils.findRequiredView(source, R.id.btn_host_go_host_pro, "method 'onClick'");
    btnHostGoHostProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HostCenterFragment target = this.target;
    // A second call throws, so unbind must run exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as used even if a later step throws.
    this.target = null;

    // After these assignments the fragment's view fields are null, which is why modifyInfo checks
    // tvHostNickname and tvHostUserIntro before using them.
    target.tvCenterLiveTimes = null;
    target.tvCenterFansCount = null;
    target.ivHostIconSmall = null;
    target.iv_host_icon_big = null;
    target.btnHostChangeIcon = null;
    target.tvHostNickname = null;
    target.btnHostChangeName = null;
    target.tvHostUserCount = null;
    target.tvHostUserIntro = null;
    target.btnHostChangeIntro = null;
    target.btnHostChangeBg = null;
    target.btnHostGoAssistant = null;
    target.ivHostCoverBgSmall = null;
    target.ll_fensi = null;
    target.ll_center_fans_coin = null;
    target.tv_center_fans_coin = null;
    target.tv_center_fans_coin_name = null;

    // Listeners are removed from the remembered views so they no longer reach the fragment through
    // the forwarding listener; each reference is then dropped.
    ivHostIconSmallView.setOnClickListener(null);
    ivHostIconSmallView = null;
    ivHostIconBigView.setOnClickListener(null);
    ivHostIconBigView = null;
    btnHostChangeIconView.setOnClickListener(null);
    btnHostChangeIconView = null;
    tvHostNicknameView.setOnClickListener(null);
    tvHostNicknameView = null;
    btnHostChangeNameView.setOnClickListener(null);
    btnHostChangeNameView = null;
    tvHostUserIntroView.setOnClickListener(null);
    tvHostUserIntroView = null;
    btnHostChangeIntroView.setOnClickListener(null);
    btnHostChangeIntroView = null;
    btnHostChangeBgView.setOnClickListener(null);
    btnHostChangeBgView = null;
    btnHostGoAssistantView.setOnClickListener(null);
    btnHostGoAssistantView = null;
    ivHostCoverBgSmallView.setOnClickListener(null);
    ivHostCoverBgSmallView = null;
    llFensiView.setOnClickListener(null);
    llFensiView = null;
    btnHostGoPlatProView.setOnClickListener(null);
    btnHostGoPlatProView = null;
    btnHostGoHostProView.setOnClickListener(null);
    btnHostGoHostProView = null;
  }
}
