/*
 * Fills LivePushActivity's view fields from its window and routes clicks on 21 views to one
 * method, onViewClicked, which receives the tapped view and must tell them apart by id. The
 * constructor binds fields and listeners interleaved in one pass, and unbind clears every field
 * and detaches each listener in turn; the 21 view fields exist only for that detaching. Every
 * lookup is required, so the activity's layout must hold all these ids with the stated types
 * before binding.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.faceunity.ui.BeautyControlView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhangyf.gift.RewardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds its target only between construction and unbind; after unbind the object is spent.
 */
public class LivePushActivity_ViewBinding implements Unbinder {
  private LivePushActivity target;

  /**
   * Each of these fields holds one view that got a click listener, so unbind can clear it; they
   * are read nowhere else.
   */
  private View view7f0a0319;

  private View view7f0a031a;

  private View view7f0a031b;

  private View view7f0a031c;

  private View view7f0a031d;

  private View view7f0a031e;

  private View view7f0a031f;

  private View view7f0a0320;

  private View view7f0a0321;

  private View view7f0a0322;

  private View view7f0a0323;

  private View view7f0a0324;

  private View view7f0a0325;

  private View view7f0a0326;

  private View view7f0a0327;

  private View view7f0a0347;

  private View view7f0a0349;

  private View view7f0a035b;

  /**
   * view7f0a0170 holds the tv_back view, whose only binding is the click.
   */
  private View view7f0a0170;

  private View view7f0a035c;

  private View view7f0a035d;

  public LivePushActivity_ViewBinding(LivePushActivity target) {
    // Uses the decor view as root, so any view in the activity window, the in-layout dialog panels
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first missing or mistyped view with an exception, leaving the fields and
   * listeners set before it in place.
   */
  public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
    this.target = target;

    // view is reused for every lookup that needs both a cast and a listener.
    View view;
    // barBeautyProgress is checked by type only, so a SeekBar subclass in the layout also passes.
    target.barBeautyProgress = Utils.findRequiredViewAsType(source, R.id.bar_beauty_progress, "field 'barBeautyProgress'", SeekBar.class);
    // The description string names both field and method, so a failure message shows what the view
    // was needed for.
    view = Utils.findRequiredView(source, R.id.btn_change_camera, "field 'btnChangeCamera' and method 'onViewClicked'");
    target.btnChangeCamera = Utils.castView(view, R.id.btn_change_camera, "field 'btnChangeCamera'", ImageView.class);
    view7f0a0319 = view;
    // DebouncingOnClickListener runs doClick for the first click and ignores further clicks until
    // a re-enable it posts to the view has run; the flag is shared by all such listeners, so two
    // of these buttons tapped in the same pass give only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the tapped view, so a new button
        // needs its id handled there too.
        target.onViewClicked(p0);
      }
    });
    // These rows are bound as LinearLayout, so the layout cannot swap one for another view type
    // without the field type changing as well.
    view = Utils.findRequiredView(source, R.id.btn_choose_hongrun, "field 'btnChooseHongrun' and method 'onViewClicked'");
    target.btnChooseHongrun = Utils.castView(view, R.id.btn_choose_hongrun, "field 'btnChooseHongrun'", LinearLayout.class);
    view7f0a031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each choose row has matching iv and tv fields bound below, such as ivChooseMeiyan and
    // tvChooseMeiyan, so the row, its image and its label are three separate fields.
    view = Utils.findRequiredView(source, R.id.btn_choose_meiyan, "field 'btnChooseMeiyan' and method 'onViewClicked'");
    target.btnChooseMeiyan = Utils.castView(view, R.id.btn_choose_meiyan, "field 'btnChooseMeiyan'", LinearLayout.class);
    view7f0a031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_meiyan_style, "field 'btnChooseMeiyanStyle' and method 'onViewClicked'");
    target.btnChooseMeiyanStyle = Utils.castView(view, R.id.btn_choose_meiyan_style, "field 'btnChooseMeiyanStyle'", LinearLayout.class);
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnKindGuanghua, btnKindMenglong and btnKindZiran form one group of three rows, each with a
    // tv field bound further down.
    view = Utils.findRequiredView(source, R.id.btn_kind_guanghua, "field 'btnKindGuanghua' and method 'onViewClicked'");
    target.btnKindGuanghua = Utils.castView(view, R.id.btn_kind_guanghua, "field 'btnKindGuanghua'", LinearLayout.class);
    view7f0a031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kind_menglong, "field 'btnKindMenglong' and method 'onViewClicked'");
    target.btnKindMenglong = Utils.castView(view, R.id.btn_kind_menglong, "field 'btnKindMenglong'", LinearLayout.class);
    view7f0a031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kind_ziran, "field 'btnKindZiran' and method 'onViewClicked'");
    target.btnKindZiran = Utils.castView(view, R.id.btn_kind_ziran, "field 'btnKindZiran'", LinearLayout.class);
    view7f0a031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three live dialog controls mix types: cancel and confirm are Buttons, close is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.btn_live_dialog_cancle, "field 'btnLiveDialogCancle' and method 'onViewClicked'");
    target.btnLiveDialogCancle = Utils.castView(view, R.id.btn_live_dialog_cancle, "field 'btnLiveDialogCancle'", Button.class);
    view7f0a0320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An ImageButton under this id would also pass the cast, since it extends ImageView.
    view = Utils.findRequiredView(source, R.id.btn_live_dialog_close, "field 'btnLiveDialogClose' and method 'onViewClicked'");
    target.btnLiveDialogClose = Utils.castView(view, R.id.btn_live_dialog_close, "field 'btnLiveDialogClose'", ImageView.class);
    view7f0a0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_dialog_confirm, "field 'btnLiveDialogConfirm' and method 'onViewClicked'");
    target.btnLiveDialogConfirm = Utils.castView(view, R.id.btn_live_dialog_confirm, "field 'btnLiveDialogConfirm'", Button.class);
    view7f0a0322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnLiveSetBeauty, btnLiveStart, btnLiveViewBeauty and btnLiveViewNormal are TextViews, so
    // the activity can set their text through the fields as well as react to taps.
    view = Utils.findRequiredView(source, R.id.btn_live_set_beauty, "field 'btnLiveSetBeauty' and method 'onViewClicked'");
    target.btnLiveSetBeauty = Utils.castView(view, R.id.btn_live_set_beauty, "field 'btnLiveSetBeauty'", TextView.class);
    view7f0a0323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_start, "field 'btnLiveStart' and method 'onViewClicked'");
    target.btnLiveStart = Utils.castView(view, R.id.btn_live_start, "field 'btnLiveStart'", TextView.class);
    view7f0a0324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_view_beauty, "field 'btnLiveViewBeauty' and method 'onViewClicked'");
    target.btnLiveViewBeauty = Utils.castView(view, R.id.btn_live_view_beauty, "field 'btnLiveViewBeauty'", TextView.class);
    view7f0a0325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_view_normal, "field 'btnLiveViewNormal' and method 'onViewClicked'");
    target.btnLiveViewNormal = Utils.castView(view, R.id.btn_live_view_normal, "field 'btnLiveViewNormal'", TextView.class);
    view7f0a0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted names appear only in failure messages; the lookup goes by R.id, so
    // btne_choose_meibai must match the layout id exactly.
    view = Utils.findRequiredView(source, R.id.btne_choose_meibai, "field 'btneChooseMeibai' and method 'onViewClicked'");
    target.btneChooseMeibai = Utils.castView(view, R.id.btne_choose_meibai, "field 'btneChooseMeibai'", LinearLayout.class);
    view7f0a0327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to dialog_live_beauty the views get fields only, with no click handling; their
    // types are still checked on binding.
    target.ivChooseHongrun = Utils.findRequiredViewAsType(source, R.id.iv_choose_hongrun, "field 'ivChooseHongrun'", ImageView.class);
    target.ivChooseMeibai = Utils.findRequiredViewAsType(source, R.id.iv_choose_meibai, "field 'ivChooseMeibai'", ImageView.class);
    target.ivChooseMeiyan = Utils.findRequiredViewAsType(source, R.id.iv_choose_meiyan, "field 'ivChooseMeiyan'", ImageView.class);
    target.ivChooseMeiyanStyle = Utils.findRequiredViewAsType(source, R.id.iv_choose_meiyan_style, "field 'ivChooseMeiyanStyle'", ImageView.class);
    // ivLiveIcon is a CircularImage from the app's utils package, while img_icon further down is a
    // CircleImageView; each must match its layout entry.
    target.ivLiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_icon, "field 'ivLiveIcon'", CircularImage.class);
    // llBeautyKind, llLiveZan, ll_live_bottom_button and ll_some_comming are LinearLayout fields
    // only; the activity can show or hide them but gets no clicks from them here.
    target.llBeautyKind = Utils.findRequiredViewAsType(source, R.id.ll_beauty_kind, "field 'llBeautyKind'", LinearLayout.class);
    target.llLiveZan = Utils.findRequiredViewAsType(source, R.id.ll_live_zan, "field 'llLiveZan'", LinearLayout.class);
    target.ll_live_bottom_button = Utils.findRequiredViewAsType(source, R.id.ll_live_bottom_button, "field 'll_live_bottom_button'", LinearLayout.class);
    target.ll_some_comming = Utils.findRequiredViewAsType(source, R.id.ll_some_comming, "field 'll_some_comming'", LinearLayout.class);
    // pusher_view must be a TXCloudVideoView in the layout, checked by type at bind time.
    target.pusher_view = Utils.findRequiredViewAsType(source, R.id.pusher_view, "field 'pusher_view'", TXCloudVideoView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    // rvLiveComment is only looked up; its adapter and layout manager are not set here and must be
    // set by the activity before it can show rows.
    target.rvLiveComment = Utils.findRequiredViewAsType(source, R.id.rv_live_comment, "field 'rvLiveComment'", RecyclerView.class);
    target.rlBeautyLevel = Utils.findRequiredViewAsType(source, R.id.rl_beauty_level, "field 'rlBeautyLevel'", RelativeLayout.class);
    target.tvBeautyLevelName = Utils.findRequiredViewAsType(source, R.id.tv_beauty_level_name, "field 'tvBeautyLevelName'", TextView.class);
    target.tvBeautyLevelNumber = Utils.findRequiredViewAsType(source, R.id.tv_beauty_level_number, "field 'tvBeautyLevelNumber'", TextView.class);
    target.tvChooseHongrun = Utils.findRequiredViewAsType(source, R.id.tv_choose_hongrun, "field 'tvChooseHongrun'", TextView.class);
    target.tvChooseMeibai = Utils.findRequiredViewAsType(source, R.id.tv_choose_meibai, "field 'tvChooseMeibai'", TextView.class);
    target.tvChooseMeiyan = Utils.findRequiredViewAsType(source, R.id.tv_choose_meiyan, "field 'tvChooseMeiyan'", TextView.class);
    target.tvChooseMeiyanStyle = Utils.findRequiredViewAsType(source, R.id.tv_choose_meiyan_style, "field 'tvChooseMeiyanStyle'", TextView.class);
    target.tvKindGuanghua = Utils.findRequiredViewAsType(source, R.id.tv_kind_guanghua, "field 'tvKindGuanghua'", TextView.class);
    target.tvKindMenglong = Utils.findRequiredViewAsType(source, R.id.tv_kind_menglong, "field 'tvKindMenglong'", TextView.class);
    target.tvKindZiran = Utils.findRequiredViewAsType(source, R.id.tv_kind_ziran, "field 'tvKindZiran'", TextView.class);
    target.tvLiveAudienceNum = Utils.findRequiredViewAsType(source, R.id.tv_live_audience_num, "field 'tvLiveAudienceNum'", TextView.class);
    target.tvLiveDialogText = Utils.findRequiredViewAsType(source, R.id.tv_live_dialog_text, "field 'tvLiveDialogText'", TextView.class);
    target.tvLiveNickname = Utils.findRequiredViewAsType(source, R.id.tv_live_nickname, "field 'tvLiveNickname'", TextView.class);
    // tvImTip2 is bound here while tvImTip1, 3 and 4 come later, after btn_live_pro; the order in
    // this constructor changes nothing unless a lookup fails.
    target.tvImTip2 = Utils.findRequiredViewAsType(source, R.id.tv_im_tip2, "field 'tvImTip2'", TextView.class);
    target.tvLiveVideovitrate = Utils.findRequiredViewAsType(source, R.id.tv_live_videovitrate, "field 'tvLiveVideovitrate'", TextView.class);
    target.tvLiveZanCount = Utils.findRequiredViewAsType(source, R.id.tv_live_zan_count, "field 'tvLiveZanCount'", TextView.class);
    target.tv_forbidden_warning = Utils.findRequiredViewAsType(source, R.id.tv_forbidden_warning, "field 'tv_forbidden_warning'", TextView.class);
    target.tv_pusher_net_error_warning = Utils.findRequiredViewAsType(source, R.id.tv_pusher_net_error_warning, "field 'tv_pusher_net_error_warning'", TextView.class);
    // The field dialogLive is bound to id rl_live_dialog; field and id names differ, so trace this
    // view by its id.
    target.dialogLive = Utils.findRequiredViewAsType(source, R.id.rl_live_dialog, "field 'dialogLive'", RelativeLayout.class);
    target.dialog_live_beauty = Utils.findRequiredViewAsType(source, R.id.dialog_live_beauty, "field 'dialog_live_beauty'", LinearLayout.class);
    // btn_live_show_setting and btn_live_pro get both a field and a click, placed among the
    // field-only lookups.
    view = Utils.findRequiredView(source, R.id.btn_live_show_setting, "field 'btn_live_show_setting' and method 'onViewClicked'");
    target.btn_live_show_setting = Utils.castView(view, R.id.btn_live_show_setting, "field 'btn_live_show_setting'", TextView.class);
    view7f0a0347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_live_push = Utils.findRequiredViewAsType(source, R.id.view_live_push, "field 'view_live_push'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_live_pro, "field 'btn_live_pro' and method 'onViewClicked'");
    target.btn_live_pro = Utils.castView(view, R.id.btn_live_pro, "field 'btn_live_pro'", TextView.class);
    view7f0a0349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_push_bg is taken as a plain View with no cast, so any view type under that id is
    // accepted; the same holds for mLiveFinishView, rl_fensi_comming and view_fensi_out.
    target.view_push_bg = Utils.findRequiredView(source, R.id.view_push_bg, "field 'view_push_bg'");
    target.tvImTip1 = Utils.findRequiredViewAsType(source, R.id.tv_im_tip1, "field 'tvImTip1'", TextView.class);
    target.tvImTip3 = Utils.findRequiredViewAsType(source, R.id.tv_im_tip3, "field 'tvImTip3'", TextView.class);
    target.tvImTip4 = Utils.findRequiredViewAsType(source, R.id.tv_im_tip4, "field 'tvImTip4'", TextView.class);
    // img_icon, img_finish and the fensi views are field-only lookups; mRcvFensi, like
    // rvLiveComment, gets no adapter here.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", CircleImageView.class);
    // Field and id names differ here and for mUserName (tv_user_name), mFensiList (ll_fensi),
    // mFensiView (fensi_list) and mRewardLayout (llgiftcontent).
    target.mLiveFinishView = Utils.findRequiredView(source, R.id.cl_view_finishlive, "field 'mLiveFinishView'");
    target.img_finish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'img_finish'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mTvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
    target.mFensiList = Utils.findRequiredViewAsType(source, R.id.ll_fensi, "field 'mFensiList'", LinearLayout.class);
    target.rl_fensi_comming = Utils.findRequiredView(source, R.id.rl_fensi_comming, "field 'rl_fensi_comming'");
    target.mFensiView = Utils.findRequiredViewAsType(source, R.id.fensi_list, "field 'mFensiView'", ConstraintLayout.class);
    target.view_fensi_out = Utils.findRequiredView(source, R.id.view_fensi_out, "field 'view_fensi_out'");
    target.iv_fensi_comming = Utils.findRequiredViewAsType(source, R.id.iv_fensi_comming, "field 'iv_fensi_comming'", ImageView.class);
    target.tv_fensi_comming = Utils.findRequiredViewAsType(source, R.id.tv_fensi_comming, "field 'tv_fensi_comming'", TextView.class);
    target.mRcvFensi = Utils.findRequiredViewAsType(source, R.id.rcv_fensi, "field 'mRcvFensi'", RecyclerView.class);
    // faceunity_control and mRewardLayout are library view classes; the cast fails at bind time if
    // the layout declares anything else under those ids.
    target.faceunity_control = Utils.findRequiredViewAsType(source, R.id.faceunity_control, "field 'faceunity_control'", BeautyControlView.class);
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.llgiftcontent, "field 'mRewardLayout'", RewardLayout.class);
    // The last four click views have no activity field; the view fields here are their only
    // references in this class.
    view = Utils.findRequiredView(source, R.id.btn_live_beauty_close, "method 'onViewClicked'");
    view7f0a035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0a0170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bt_zhibo_detail has no field, so the activity can react to its taps but cannot reach the
    // view through a field.
    view = Utils.findRequiredView(source, R.id.tv_bt_zhibo_detail, "method 'onViewClicked'");
    view7f0a035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_push_ui gets its own listener, so a tap inside it that no child consumes reaches
    // onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.rl_push_ui, "method 'onViewClicked'");
    view7f0a035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears fields before listeners, so code reached afterwards sees null fields; it may be called
   * at most once.
   */
  @Override
  public void unbind() {
    LivePushActivity target = this.target;
    // A second call throws, since the first set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object lives on; activity
    // code that runs after unbind must expect these fields to be null.
    target.barBeautyProgress = null;
    target.btnChangeCamera = null;
    target.btnChooseHongrun = null;
    target.btnChooseMeiyan = null;
    target.btnChooseMeiyanStyle = null;
    target.btnKindGuanghua = null;
    target.btnKindMenglong = null;
    target.btnKindZiran = null;
    target.btnLiveDialogCancle = null;
    target.btnLiveDialogClose = null;
    target.btnLiveDialogConfirm = null;
    target.btnLiveSetBeauty = null;
    target.btnLiveStart = null;
    target.btnLiveViewBeauty = null;
    target.btnLiveViewNormal = null;
    target.btneChooseMeibai = null;
    target.ivChooseHongrun = null;
    target.ivChooseMeibai = null;
    target.ivChooseMeiyan = null;
    target.ivChooseMeiyanStyle = null;
    target.ivLiveIcon = null;
    target.llBeautyKind = null;
    target.llLiveZan = null;
    target.ll_live_bottom_button = null;
    target.ll_some_comming = null;
    target.pusher_view = null;
    target.rlRootView = null;
    target.rvLiveComment = null;
    target.rlBeautyLevel = null;
    target.tvBeautyLevelName = null;
    target.tvBeautyLevelNumber = null;
    target.tvChooseHongrun = null;
    target.tvChooseMeibai = null;
    target.tvChooseMeiyan = null;
    target.tvChooseMeiyanStyle = null;
    target.tvKindGuanghua = null;
    target.tvKindMenglong = null;
    target.tvKindZiran = null;
    target.tvLiveAudienceNum = null;
    target.tvLiveDialogText = null;
    target.tvLiveNickname = null;
    target.tvImTip2 = null;
    target.tvLiveVideovitrate = null;
    target.tvLiveZanCount = null;
    target.tv_forbidden_warning = null;
    target.tv_pusher_net_error_warning = null;
    target.dialogLive = null;
    target.dialog_live_beauty = null;
    target.btn_live_show_setting = null;
    target.view_live_push = null;
    target.btn_live_pro = null;
    target.view_push_bg = null;
    target.tvImTip1 = null;
    target.tvImTip3 = null;
    target.tvImTip4 = null;
    target.img_icon = null;
    target.mLiveFinishView = null;
    target.img_finish = null;
    target.mUserName = null;
    target.mTvLiveTime = null;
    target.mFensiList = null;
    target.rl_fensi_comming = null;
    target.mFensiView = null;
    target.view_fensi_out = null;
    target.iv_fensi_comming = null;
    target.tv_fensi_comming = null;
    target.mRcvFensi = null;
    target.faceunity_control = null;
    target.mRewardLayout = null;

    // Detaching the listeners breaks the link from each view back to the activity captured as
    // target in the constructor.
    view7f0a0319.setOnClickListener(null);
    view7f0a0319 = null;
    view7f0a031a.setOnClickListener(null);
    view7f0a031a = null;
    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
    view7f0a031d.setOnClickListener(null);
    view7f0a031d = null;
    view7f0a031e.setOnClickListener(null);
    view7f0a031e = null;
    view7f0a031f.setOnClickListener(null);
    view7f0a031f = null;
    view7f0a0320.setOnClickListener(null);
    view7f0a0320 = null;
    view7f0a0321.setOnClickListener(null);
    view7f0a0321 = null;
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
    view7f0a0323.setOnClickListener(null);
    view7f0a0323 = null;
    view7f0a0324.setOnClickListener(null);
    view7f0a0324 = null;
    view7f0a0325.setOnClickListener(null);
    view7f0a0325 = null;
    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
    view7f0a0327.setOnClickListener(null);
    view7f0a0327 = null;
    view7f0a0347.setOnClickListener(null);
    view7f0a0347 = null;
    view7f0a0349.setOnClickListener(null);
    view7f0a0349 = null;
    view7f0a035b.setOnClickListener(null);
    view7f0a035b = null;
    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
    view7f0a035c.setOnClickListener(null);
    view7f0a035c = null;
    // The last listener is detached; after this the object keeps no references to views or to the
    // activity.
    view7f0a035d.setOnClickListener(null);
    view7f0a035d = null;
  }
}
