/*
 * Runs the anchor's live-broadcast screen. It loads the room details, starts and stops an RTMP
 * push through TXLivePusher, and passes camera frames through a FURenderer for face beauty. Server
 * calls go through LiveController. A successful start also logs into IM, whose message listener
 * routes custom JSON messages to handlers that update the comment list, viewer and like counts,
 * fan ranking, arrival tips and gift combos. The int live_status (0 waiting, 1 live, 2 ended or
 * failed) is shared by the dialog, the buttons, back handling and push events, and it decides what
 * confirm and cancel do. The pusher is created only after camera and microphone permission is
 * granted.
 */
package com.android.liqiang365seller.activity;

import Decoder.BASE64Decoder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.liqiang365seller.NetUtils;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveCommentAdap;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.BeautyManager;
import com.android.liqiang365seller.entity.live.LiveConfigBean;
import com.android.liqiang365seller.entity.live.LiveDetailBean;
import com.android.liqiang365seller.newhomepage.adapter.FSBAdapter;
import com.android.liqiang365seller.newhomepage.anim.NumAnim;
import com.android.liqiang365seller.newhomepage.bean.DrpLiveBean;
import com.android.liqiang365seller.newhomepage.bean.FSBBean;
import com.android.liqiang365seller.newhomepage.bean.FensiComBean;
import com.android.liqiang365seller.newhomepage.bean.SendGiftBean;
import com.android.liqiang365seller.newhomepage.bean.UserUpdateBean;
import com.android.liqiang365seller.utils.AnimUtils;
import com.android.liqiang365seller.utils.DisplayUtil;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.ImageTools;
import com.android.liqiang365seller.utils.JsonUtils;
import com.android.liqiang365seller.utils.TencentCustomMsg;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.android.liqiang365seller.utils.live.LiveComment;
import com.android.liqiang365seller.utils.live.LiveLog;
import com.android.liqiang365seller.utils.live.TXPhoneStateListener;
import com.android.liqiang365seller.utils.service.HeartBeatService;
import com.android.liqiang365seller.views.LivePushProAddWindow;
import com.android.liqiang365seller.views.LivePushProPopupWindow;
import com.android.liqiang365seller.views.LivePushSettingWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.faceunity.FURenderer;
import com.faceunity.entity.BeautyParameterModel;
import com.faceunity.entity.OnFUControlParams;
import com.faceunity.ui.BeautyControlView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhangyf.gift.RewardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own push-event listener (onPushEvent, onNetStatus) and its own
 * product-manager progress host. It also acts as the accelerometer listener that steers
 * FaceUnity's tracking orientation, and as the tracking-status listener passed to the renderer
 * builder.
 */
public class LivePushActivity extends BABaseActivity implements ITXLivePushListener, IService.IAnchorProManager, SensorEventListener, FURenderer.OnTrackingStatusChangedListener {

    /**
     * Builds the FaceUnity renderer used by LiveVideoCustomProcessListener.
     * createEGLContext(false) means it draws inside the texture callback the pusher hands it
     * rather than in a context of its own. Camera facing 1 matches the initial LIVE_FRONT_CAMERA
     * value of mCameraOrientation, and onViewClicked flips it on each camera switch.
     * faceunity_control must already be bound by ButterKnife, because the control panel is wired
     * to mParams here.
     */
    public void initFURenderer() {
        //创建美颜相关类
        mFURenderer = new FURenderer.Builder(this)
                .inputTextureType(0)
                .createEGLContext(false)
                .setNeedFaceBeauty(true)
                .inputImageOrientation(0)
                .setCameraFacing(1)
                .setOnTrackingStatusChangedListener(this)
                .build();
        // mParams holds the beauty settings as a Bundle. getBeautyConfig fills it from the server,
        // the control panel edits it, and onDestroy serializes it back through setBeautyConfig.
        mParams = new OnFUControlParams(mFURenderer);
        faceunity_control.setOnFUControlListener(mParams);
    }

    private static final String TAG = "LivePushActivity";
    /**
     * Selects which level the slider in clickSetBeauty edits: 0 smoothing, 1 whitening, 2
     * ruddiness. It is set by clickChooseMeiyan.
     */
    private int currentBeautyStatus = 0;
    /**
     * Smoothing style 0, 1 or 2, chosen by clickGuanghua, clickZiran and clickMenglong. It is sent
     * with the three levels below to controller.saveBeauty when the beauty panel is closed.
     */
    private int beautyStyle = 0;//磨皮风格
    /**
     * The three levels below persist while the view toggles between original and beauty modes.
     * clickOriginalView zeroes the manager but not these fields, so clickBeautyView can re-apply
     * them.
     */
    private int meiyan_level = 0;//磨皮
    private int meibai_level = 0;//美白
    private int hongrun_level = 0;//红润
    @BindView(R.id.bar_beauty_progress)
    SeekBar barBeautyProgress;
    @BindView(R.id.btn_change_camera)
    ImageView btnChangeCamera;
    @BindView(R.id.btn_choose_hongrun)
    LinearLayout btnChooseHongrun;
    @BindView(R.id.btn_choose_meiyan)
    LinearLayout btnChooseMeiyan;
    @BindView(R.id.btn_choose_meiyan_style)
    LinearLayout btnChooseMeiyanStyle;
    @BindView(R.id.btn_kind_guanghua)
    LinearLayout btnKindGuanghua;
    @BindView(R.id.btn_kind_menglong)
    LinearLayout btnKindMenglong;
    @BindView(R.id.btn_kind_ziran)
    LinearLayout btnKindZiran;
    @BindView(R.id.btn_live_dialog_cancle)
    Button btnLiveDialogCancle;
    @BindView(R.id.btn_live_dialog_close)
    ImageView btnLiveDialogClose;
    @BindView(R.id.btn_live_dialog_confirm)
    Button btnLiveDialogConfirm;
    @BindView(R.id.btn_live_set_beauty)
    TextView btnLiveSetBeauty;
    @BindView(R.id.btn_live_start)
    TextView btnLiveStart;
    @BindView(R.id.btn_live_view_beauty)
    TextView btnLiveViewBeauty;
    @BindView(R.id.btn_live_view_normal)
    TextView btnLiveViewNormal;
    @BindView(R.id.btne_choose_meibai)
    LinearLayout btneChooseMeibai;
    @BindView(R.id.iv_choose_hongrun)
    ImageView ivChooseHongrun;
    @BindView(R.id.iv_choose_meibai)
    ImageView ivChooseMeibai;
    @BindView(R.id.iv_choose_meiyan)
    ImageView ivChooseMeiyan;
    @BindView(R.id.iv_choose_meiyan_style)
    ImageView ivChooseMeiyanStyle;
    @BindView(R.id.iv_live_icon)
    CircularImage ivLiveIcon;
    @BindView(R.id.ll_beauty_kind)
    LinearLayout llBeautyKind;
    @BindView(R.id.ll_live_zan)
    LinearLayout llLiveZan;
    @BindView(R.id.ll_live_bottom_button)
    LinearLayout ll_live_bottom_button;
    @BindView(R.id.ll_some_comming)
    LinearLayout ll_some_comming;
    @BindView(R.id.pusher_view)
    TXCloudVideoView pusher_view;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.rv_live_comment)
    RecyclerView rvLiveComment;
    @BindView(R.id.rl_beauty_level)
    RelativeLayout rlBeautyLevel;
    @BindView(R.id.tv_beauty_level_name)
    TextView tvBeautyLevelName;
    @BindView(R.id.tv_beauty_level_number)
    TextView tvBeautyLevelNumber;
    @BindView(R.id.tv_choose_hongrun)
    TextView tvChooseHongrun;
    @BindView(R.id.tv_choose_meibai)
    TextView tvChooseMeibai;
    @BindView(R.id.tv_choose_meiyan)
    TextView tvChooseMeiyan;
    @BindView(R.id.tv_choose_meiyan_style)
    TextView tvChooseMeiyanStyle;
    @BindView(R.id.tv_kind_guanghua)
    TextView tvKindGuanghua;
    @BindView(R.id.tv_kind_menglong)
    TextView tvKindMenglong;
    @BindView(R.id.tv_kind_ziran)
    TextView tvKindZiran;
    @BindView(R.id.tv_live_audience_num)
    TextView tvLiveAudienceNum;
    @BindView(R.id.tv_live_dialog_text)
    TextView tvLiveDialogText;
    @BindView(R.id.tv_live_nickname)
    TextView tvLiveNickname;
    @BindView(R.id.tv_im_tip2)
    TextView tvImTip2;
    @BindView(R.id.tv_live_videovitrate)
    TextView tvLiveVideovitrate;
    @BindView(R.id.tv_live_zan_count)
    TextView tvLiveZanCount;
    @BindView(R.id.tv_forbidden_warning)
    TextView tv_forbidden_warning;
    @BindView(R.id.tv_pusher_net_error_warning)
    TextView tv_pusher_net_error_warning;
    @BindView(R.id.rl_live_dialog)
    RelativeLayout dialogLive;
    @BindView(R.id.dialog_live_beauty)
    LinearLayout dialog_live_beauty;
    @BindView(R.id.btn_live_show_setting)
    TextView btn_live_show_setting;
    @BindView(R.id.view_live_push)
    RelativeLayout view_live_push;
    @BindView(R.id.btn_live_pro)
    TextView btn_live_pro;
    @BindView(R.id.view_push_bg)
    View view_push_bg;
    @BindView(R.id.tv_im_tip1)
    TextView tvImTip1;
    @BindView(R.id.tv_im_tip3)
    TextView tvImTip3;
    @BindView(R.id.tv_im_tip4)
    TextView tvImTip4;
    @BindView(R.id.img_icon)
    CircleImageView img_icon;
    @BindView(R.id.cl_view_finishlive)
    View mLiveFinishView;
    @BindView(R.id.img_finish)
    ImageView img_finish;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.tv_live_time)
    TextView mTvLiveTime;

    @BindView(R.id.ll_fensi)
    LinearLayout mFensiList;
    @BindView(R.id.rl_fensi_comming)
    View rl_fensi_comming;
    @BindView(R.id.fensi_list)
    ConstraintLayout mFensiView;
    @BindView(R.id.view_fensi_out)
    View view_fensi_out;
    @BindView(R.id.iv_fensi_comming)
    ImageView iv_fensi_comming;
    @BindView(R.id.tv_fensi_comming)
    TextView tv_fensi_comming;
    @BindView(R.id.rcv_fensi)
    RecyclerView mRcvFensi;


    @BindView(R.id.faceunity_control)
    BeautyControlView faceunity_control;
    @BindView(R.id.llgiftcontent)
    RewardLayout mRewardLayout;
    /**
     * Tencent's built-in beauty manager, taken from the pusher in initPusher. It stays null until
     * permission is granted, which is why each beauty call checks it.
     */
    private TXBeautyManager beautyManager;
    private LiveCommentAdap commentAdap;
    private List<LiveComment> comment_list;
    private String liveId;
    /**
     * Required by beatService.startBeat. Without it a started push runs with no heartbeat.
     */
    private String anchor_id;//心跳包使用
    private LiveController controller;
    /**
     * Room details from getLiveMsg. Later reused for the IM profile, the arrival-tip level
     * threshold and the finish screen.
     */
    private LiveDetailBean liveDetailBean;
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    private String userID = "";
    private String userSig = "";
    private PhoneStateListener mPhoneListener = null;
    int LIVE_FRONT_CAMERA = 1;//前置
    int LIVE_BACK_CAMERA = 0;//后置
    /**
     * Tracks which camera is active so the camera switch can tell the renderer the new facing. It
     * uses the 1/0 values of the two constants above.
     */
    private int mCameraOrientation = LIVE_FRONT_CAMERA;//当前摄像头
    /**
     * Kept in a field so the previous listener can be removed before a new IM login adds another,
     * and again in onDestroy.
     */
    private TIMMessageListener imMessageListener;
    private FURenderer mFURenderer;
    private OnFUControlParams mParams;
    /**
     * True until the first frame after a texture is created. LiveVideoCustomProcessListener uses
     * it to run onSurfaceCreated once per texture lifetime.
     */
    private boolean mOnFirstCreate = true;
    private LiveLog liveLog = null;
    private String push_url = "";
    /**
     * Moves to 1 only after startRTMPPush succeeds. It becomes 2 when the room detail reports
     * status 1, on a fatal push error, or when stopLive runs. Confirm, cancel, back and
     * PUSH_EVT_PUSH_BEGIN all branch on it.
     */
    private int live_status = 0; // 0=等待开启，1=直播中。2=已经结束
    private HeartBeatService beatService;
    private boolean isMirror = true;
    @SuppressLint("InvalidWakeLockTag")
    private PowerManager.WakeLock mWakeLock;
    private LivePushSettingWindow pushSettingWindow;


    /**
     * Runs the view-level setup. Views must be bound first, because initSrl and initReward
     * immediately use the bound RecyclerView and RewardLayout.
     */
    @Override
    protected void initGui() {
        ButterKnife.bind(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .fullScreen(true)
                .reset()
                .init();
        //点亮屏幕
        PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
        // A FULL_WAKE_LOCK keeps the screen on for the whole session. onDestroy releases it.
        if (powerManager != null)
            mWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        if (mWakeLock != null)
            mWakeLock.acquire();

        // The heartbeat service is created only when a liveId arrives. Later calls check
        // beatService for null, so a missing extra just means no heartbeat.
        liveId = getIntent().getStringExtra("liveId");
        anchor_id = getIntent().getStringExtra("anchor_id");
        if (liveId != null)
            beatService = new HeartBeatService(liveId);
        controller = new LiveController();
        initSrl();
        initReward();
    }

    /**
     * Configures the gift combo strip. RewardLayout calls onInit for a new gift row. It calls
     * onUpdate when checkUnique says an incoming gift matches one already showing, and it calls
     * addAnim and outAnim for entry and exit animations.
     */
    private void initReward() {
        mRewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public View onInit(View view, SendGiftBean gift) {
                // 初始化view
                ImageView giftImg = (ImageView) view.findViewById(R.id.iv_gift_img);
                ImageView userImg = (ImageView) view.findViewById(R.id.riv_gift_my_avatar);
                TextView giftNum = (TextView) view.findViewById(R.id.tv_gift_amount);
                TextView nickName = (TextView) view.findViewById(R.id.tv_user_name);
                TextView gift_txt_show = (TextView) view.findViewById(R.id.tv_gift_name);
                // The row starts at the gift's per-send amount, and that amount is copied into the
                // running total that onUpdate accumulates.
                giftNum.setText("x" + gift.getTheSendGiftSize());//连击数量
                gift.setTheGiftCount(gift.getTheSendGiftSize());//设置初始化，后面可累计
                Glide.with(LivePushActivity.this).load(gift.getGiftImg()).dontAnimate().into(giftImg);
                Glide.with(LivePushActivity.this).load(gift.getUserNameImg()).dontAnimate().into(userImg);
                nickName.setText(gift.getUserName());//设置名字
                gift_txt_show.setText("送出 " + gift.getGiftName());//设置礼物名


                return view;
            }

            @Override
            public View onUpdate(View view, SendGiftBean oldGift, SendGiftBean newGift) {
                // 更新view
                ImageView giftImg = (ImageView) view.findViewById(R.id.iv_gift_img);
                TextView giftNum = (TextView) view.findViewById(R.id.tv_gift_amount);
                // Adds one more send of the same size to the running total. For example, a gift
                // sent 3 at a time shows x3, then x6, then x9 as matching messages arrive. The
                // send size is taken from oldGift, which checkUnique guarantees equals newGift's.
                Integer itemCount = Integer.valueOf(oldGift.getTheGiftCount());//旧的累计数量
                int countSize = itemCount + oldGift.getTheSendGiftSize();//新的再累计
                giftNum.setText("x" + countSize);//连击数量
                Glide.with(LivePushActivity.this).load(oldGift.getGiftImg()).dontAnimate().into(giftImg);
                NumAnim animator = new NumAnim();
                animator.start(giftNum);
                oldGift.setTheGiftCount(countSize);//放进view
                return view;
            }

            @Override
            public void addAnim(View animView) {
                // 动画
                TextView numAnim = (TextView) animView.findViewById(R.id.tv_gift_amount);
                ImageView giftAnim = (ImageView) animView.findViewById(R.id.iv_gift_img);
                // Two entry animations are used. The whole row slides in, and the gift image runs
                // its own copy. The count text is hidden while the image animates and is revealed
                // with a NumAnim pulse when that animation ends.
                Animation animation = AnimUtils.getInAnimation(LivePushActivity.this);
                Animation numberAnim = AnimUtils.getInAnimation(LivePushActivity.this);
                final NumAnim animator = new NumAnim();
                numberAnim.setStartTime(500);
                numberAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        numAnim.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        numAnim.setVisibility(View.VISIBLE);
                        animator.start(numAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animView.startAnimation(animation);
                giftAnim.startAnimation(numberAnim);
            }

            @Override
            public AnimationSet outAnim() {
                // 出场动画
                return AnimUtils.getOutAnimation(LivePushActivity.this);
            }

            @Override
            public boolean checkUnique(SendGiftBean oldGift, SendGiftBean newGift) {
                // Rows merge into a combo only when gift name, sender name and per-send amount all
                // match. The same user sending the same gift in a different amount starts a
                // separate row.
                return oldGift.getGiftName().equals(newGift.getGiftName())//判断规则是：名字
                        && oldGift.getUserName().equals(newGift.getUserName())//判断规则：用户名字
                        && oldGift.getTheSendGiftSize() == newGift.getTheSendGiftSize();
            }

            @Override
            public SendGiftBean generateBean(SendGiftBean originBean) {
                // Returns the incoming instance itself, so the totals written onto oldGift in
                // onUpdate live on that same object.
                return originBean;
            }

            @Override
            public void onComboEnd(SendGiftBean oldGift) {
            }

            @Override
            public void onKickEnd(SendGiftBean oldGift) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reward layout is paused and resumed with the activity, and destroyed in onDestroy.
        if (mRewardLayout != null) {
            mRewardLayout.onResume();
        }
    }


    //设置粉丝榜
    private void initFensiList(List<TencentCustomMsg.TopListBean> beans) {
        // Rebuilds the fan ranking strip from scratch on every call. It shows up to five avatars
        // with coin totals, followed by a fixed "more" entry that opens the full list. Each
        // coin_total must parse as a long. A value of 10000 or more is shown in units of ten
        // thousand with integer division, so 25900 becomes 2W and 9999 stays 9999.
        mFensiList.setVisibility(View.VISIBLE);
        mFensiList.removeAllViews();
        int i = -1;
        for (TencentCustomMsg.TopListBean item : beans) {
            i++;
            // The counter is incremented before this check, so indexes 0 to 4 are drawn and the
            // sixth item stops the loop.
            if (i > 4)
                break;
            View view = LayoutInflater.from(this).inflate(R.layout.item_fensi, mFensiList, false);
            mFensiList.addView(view);
            CircleImageView cimg_icon = view.findViewById(R.id.cimg_icon);
            CircleImageView cimg_bg = view.findViewById(R.id.cimg_bg);
            TextView tv_num = view.findViewById(R.id.tv_num);
            String coinNum = item.getCoin_total();
            long coinLong = Long.parseLong(coinNum);
            if (coinLong >= 10000) {
                coinNum = (coinLong / 10000) + "W";
            }
            tv_num.setText(coinNum + "");
            tv_num.setVisibility(View.VISIBLE);
            cimg_bg.setVisibility(View.INVISIBLE);
            cimg_icon.setBorderWidth(DisplayUtil.dp2px(this, 1));
            // Rank styling: first place shows the background ring view and drops the border,
            // second and third get coloured 1dp borders, and later places have no border. Each
            // place gets its own number badge background.
            switch (i) {
                case 0:
                    cimg_bg.setVisibility(View.VISIBLE);
                    cimg_icon.setBorderWidth(DisplayUtil.dp2px(this, 0));
                    tv_num.setBackgroundResource(R.drawable.circle10_bg_one);
                    break;
                case 1:
                    cimg_icon.setBorderColor(getColor(R.color.color_ttwo));
                    tv_num.setBackgroundResource(R.drawable.circle10_bg_two);
                    break;
                case 2:
                    cimg_icon.setBorderColor(getColor(R.color.color_tthree));
                    tv_num.setBackgroundResource(R.drawable.circle10_bg_three);
                    break;
                default:
                    cimg_icon.setBorderWidth(DisplayUtil.dp2px(this, 0));
                    tv_num.setBackgroundResource(R.drawable.circle10_bg_other);
                    break;
            }


            Glide.with(this).load(item.getAvatar() + "").dontAnimate().placeholder(R.mipmap.icon).into(cimg_icon);
        }
        // The trailing entry reuses the fan item layout with a fixed icon. It is the only entry
        // with a click handler, and that handler opens the full ranking panel.
        View view = LayoutInflater.from(this).inflate(R.layout.item_fensi, mFensiList, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFensiList();
            }
        });
        CircleImageView cimg_icon = (CircleImageView) view.findViewById(R.id.cimg_icon);
        Glide.with(this).load(R.drawable.icon_fs_more).
                diskCacheStrategy(DiskCacheStrategy.NONE).into(cimg_icon);
        mFensiList.addView(view);
    }


    private int page = 1;
    private List<FSBBean.ErrMsgBean.ListBean> mFensiListData = new ArrayList<>();
    private FSBAdapter mFsbAdapter;

    /**
     * Opens the full ranking panel and reloads it. The shared list is cleared before the request,
     * so the panel shows empty until the reply arrives. mFsbAdapter must already exist from
     * initSrl, because the reply notifies it.
     */
    private void showFensiList() {
        mFensiView.setVisibility(View.VISIBLE);
        view_fensi_out.setVisibility(View.VISIBLE);
        mFensiListData.clear();
        showProgress();
        controller.get_reward_list(liveId, new IService.RewardList() {
            @Override
            public void onSuccess(FSBBean result) {
                // A malformed reply is caught here so the progress dialog is still hidden in
                // finally.
                try {
                    List<FSBBean.ErrMsgBean.ListBean> data = result.getErr_msg().getList();
                    mFensiListData.addAll(data);
                    mFsbAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(String data) {
                hideProgress();
            }
        });
    }

    private void initSrl() {
        // Tapping the dimmed area outside the ranking panel hides both the panel and the overlay.
        view_fensi_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFensiView.setVisibility(View.GONE);
                view_fensi_out.setVisibility(View.GONE);
            }
        });

        // The adapter is given mFensiListData itself, so showFensiList only has to clear and
        // refill that list and notify.
        if (mFsbAdapter == null) {
            mRcvFensi.setLayoutManager(new LinearLayoutManager(this));
            mFsbAdapter = new FSBAdapter(R.layout.item_fensibang, mFensiListData);
            mRcvFensi.setAdapter(mFsbAdapter);

        } else {
            mFsbAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Order matters here. initFURenderer creates mParams before getBeautyConfig is sent, because
     * that reply writes into mParams. The comment list and adapter are set up before any IM
     * message or announcement can be added.
     */
    @Override
    protected void initData() {
        //创建api
        initFURenderer();
        liveLog = new LiveLog();
        comment_list = new ArrayList<>();
        commentAdap = new LiveCommentAdap(comment_list, activity);
        rvLiveComment.setLayoutManager(new LinearLayoutManager(activity));
        rvLiveComment.setAdapter(commentAdap);
        getBeautyConfig();
        getLiveMsg();
        getLiveConfig();
    }

    /**
     * Loads the reward ranking once the push has started and turns it into the same TopListBean
     * shape that IM reward_top_list messages carry, keeping coin total and avatar. The strip is
     * drawn only for a non-empty list, so an empty ranking leaves it as it was.
     */
    private void getTopDatas() {
        controller.get_reward_list(liveId, new IService.RewardList() {
            @Override
            public void onSuccess(FSBBean result) {
                try {
                    List<FSBBean.ErrMsgBean.ListBean> data = result.getErr_msg().getList();
                    if (data != null && data.size() != 0) {
                        List<TencentCustomMsg.TopListBean> datas = new ArrayList<>();
                        for (FSBBean.ErrMsgBean.ListBean item : data) {
                            TencentCustomMsg.TopListBean topItem = new TencentCustomMsg.TopListBean();
                            topItem.setCoin_total(item.getCoin_total());
                            topItem.setAvatar(item.getAvatar());
                            datas.add(topItem);
                        }
                        initFensiList(datas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(String data) {
                hideProgress();
            }
        });
    }

    @Override
    protected void initAction() {
        // The pusher, phone listener and camera preview are set up in permissionSuccess, so
        // nothing that needs mLivePusher works until both permissions are granted.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
    }

    /**
     * A non-empty JSON reply is converted to a Bundle and applied both to mParams and to the
     * static BeautyParameterModel. An empty reply or a failure keeps the local defaults.
     */
    private void getBeautyConfig() {
        controller.get_beauty_list(new IService.getBeautyList() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Bundle bl = JsonUtils.jsonToBundle(result);
                    mParams.setBundle(bl);
                    BeautyParameterModel.setParams(bl);
                }
            }

            @Override
            public void onFailure(String data) {

            }
        });
    }

    /**
     * Sends the serialized beauty settings to the server when the screen is destroyed. Empty data
     * is not sent, and the reply is ignored either way.
     */
    private void setBeautyConfig(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        controller.set_beauty_list(data, new IService.setBeantyList() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(String data) {

            }
        });
    }

    /**
     * Fetches the room before any push is started. It loads the avatar and nickname and sets the
     * start button state.
     */
    private void getLiveMsg() {
        showProgressDialog();
        controller.getStartLive(liveId, new IService.IStartLive() {
            @Override
            public void onSuccess(LiveDetailBean info, BeautyManager beauty) {
                hideProgressDialog();
                liveDetailBean = info;
                if (info != null) {
                    if (info.getAvatar() != null) {
                        Glide.with(activity)
                                .load(info.getAvatar())
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .into(ivLiveIcon);
                    }
                    // A room whose detail status is 1 is treated locally as status 2. The dialog
                    // then offers to recover, where confirm requests a new push, or to close,
                    // where cancel calls stopLive.
                    if (info.getStatus() == 1) {
                        live_status = 2;
                        showLiveDialog(live_status, "");
                    }
                    setPushBtn();
                    tvLiveNickname.setText(info.getNickname() != null ? info.getNickname() : "");
                }
            }

            @Override
            public void onFailure(String data) {
                hideProgressDialog();
                ToastTools.showShort(activity, data);
            }
        });
    }


    /**
     * Asks the server to start the live session. A reply with a push URL stores the push URL and
     * IM credentials, logs into IM and starts the RTMP push. Only when startRTMPPush returns true
     * does the screen switch to the live state.
     */
    private void getPushMsg() {
        showProgressDialog();
        // The confirm button is disabled while the start request runs, so a second tap cannot send
        // another. Every reply re-enables it, so a start that fails can be tried again.
        btnLiveDialogConfirm.setEnabled(false);
        controller.startLive(liveId, new IService.IStartLive() {
            @Override
            public void onSuccess(LiveDetailBean info, BeautyManager beauty) {
                if (info != null) {
                    if (info.getPush_url() != null && !TextUtils.isEmpty(info.getPush_url())) {
                        push_url = info.getPush_url();
                        userID = info.getIdentifier();
                        userSig = info.getSign();
                        Log.e(TAG, "userID:---- " + userID);
                        // The push is attempted whether or not IM credentials came back. Without
                        // them the room streams but receives no IM messages.
                        if (userID != null && userSig != null) {
                            loginIM();
                        } else {
                            ToastTools.showToast(activity, "没有返回IM登录信息identifier，sign");
                        }
                        // A push stopped on an error took the camera preview and its view with it.
                        if (live_status == 2) {
                            pusher_view.setVisibility(View.VISIBLE);
                            openCamere();
                        }
                        // On success the announcement, if any, replaces the whole comment list as
                        // its first entry. The status becomes 1, the buttons update, the ranking
                        // is fetched and the heartbeat starts.
                        if (startRTMPPush()) {
                            dialogLive.setVisibility(View.GONE);
                            if (info.getLive_room_announcement() != null && info.getLive_room_announcement().length() > 0) {
                                comment_list.clear();
                                comment_list.add(new LiveComment("", "公告", info.getLive_room_announcement(), -1, ""));
                                commentAdap.setList(comment_list);
                            }
                            live_status = 1;
                            setPushBtn();
                            //直播开启成功的同时，获取一次榜单
                            getTopDatas();
                            if (beatService != null && anchor_id != null)
                                beatService.startBeat(anchor_id);
                        }
                    } else {
                        ToastTools.showShort(activity, "没有获取到推流地址");
                    }
                } else {
                    ToastTools.showShort(activity, "没有获取到推流地址");
                }
                btnLiveDialogConfirm.setEnabled(true);
                hideProgressDialog();
            }

            @Override
            public void onFailure(String data) {
                btnLiveDialogConfirm.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(activity, data);

            }
        });
    }

    /**
     * Fills the shared confirm dialog according to the status. With 1 it asks whether to end the
     * live. With 2 it shows the given tip, or a generic recovery prompt when tips is empty. Any
     * other value asks whether to start. tips must not be null, because it is compared with
     * equals.
     */
    private void showLiveDialog(int status, String tips) {
        switch (status) {
            case 1:
                tvLiveDialogText.setText("是否结束直播？");
                break;
            case 2:
                if (!tips.equals(""))
                    tvLiveDialogText.setText(tips + ",点击取消关闭直播间。");
                else
                    tvLiveDialogText.setText("当前直播间异常，是否尝试恢复？取消则会关闭直播间。");
                break;
            default:
                tvLiveDialogText.setText("是否开播？");
                break;
        }
        dialogLive.setVisibility(View.VISIBLE);
    }

    /**
     * Confirm ends the live when the status is 1. Any other status, including 2 after a failure,
     * requests a new push through getPushMsg. Nothing is sent while there is no network
     * connection.
     */
    private void clickConfirm(int status) {
        //确认按钮，按当前直播状态处理
        if (NetUtils.isConnected(activity)) {
            switch (status) {
                case 1://结束直播
                    dialogLive.setVisibility(View.GONE);
                    stopLive();
                    break;
                default://开启直播
                    getPushMsg();
                    break;
            }
        } else {
            ToastTools.showToast(activity, "当前网络异常");
        }
    }

    /**
     * Cancel on status 2 ends the live and reports it to the server. In every other status it only
     * hides the dialog.
     */
    private void clickCancel(int status) {
        switch (status) {
            case 2:
                stopLive();
                dialogLive.setVisibility(View.GONE);
                break;
            default:
                dialogLive.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        //推流器实例
        initPusher();
        //添加打电话监听
        initListener();

        openCamere();
    }

    private void loginIM() {
        // Both credentials must be non-empty. Otherwise the login is skipped with a log line and
        // no message listener is installed.
        if (userID == null || TextUtils.isEmpty(userID) || userSig == null || TextUtils.isEmpty(userSig)) {
            Log.e(TAG, "IM登录失败，用户名为空: ");
            return;
        }
        TIMManager.getInstance().login(userID, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG + code, "IM登录失败: " + desc);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "IM登录成功: ");
                // The IM profile gets the room avatar and nickname when they are known. The result
                // of that update is ignored, and the message listener is installed whatever it
                // returns.
                if (liveDetailBean != null) {
                    //设置IM头像和昵称
                    HashMap<String, Object> value = new HashMap<>();
                    if (liveDetailBean.getAvatar() != null) {
                        value.put("Tag_Profile_IM_Image", "" + liveDetailBean.getAvatar());
                    }
                    if (liveDetailBean.getNickname() != null) {
                        value.put("Tag_Profile_IM_Nick", "" + liveDetailBean.getNickname());
                    }
                    TIMFriendshipManager.getInstance().modifySelfProfile(value, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }

                //获取IM消息。
                getIMGroupMsg();
            }
        });
    }


    /**
     * Stopping the preview before starting it lets this be called again, after a failed push or a
     * new pusher, to rebind the preview to pusher_view. With no pusher it does nothing.
     */
    private void openCamere() {
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.startCameraPreview(pusher_view);
        }
    }


    private void switchCamera() {
        mLivePusher.switchCamera();
    }

    /**
     * Handles "chat" custom messages. The JSON is parsed into a MessageBean and appended as a
     * comment, and the list scrolls to the newest entry. Parse errors are caught and the message
     * is dropped.
     */
    private void dealIMTextMsg(TIMMessage message, String content) {
        if (message == null)
            return;
        try {
            TencentCustomMsg.MessageBean bean = new Gson().fromJson(content, TencentCustomMsg.MessageBean.class);
            comment_list.add(new LiveComment(bean.getFaceUrl() + "", bean.getName() + "", bean.getContent() + "", bean.getLevel(), bean.getLevel_name() != null ? bean.getLevel_name() : ""));
            commentAdap.setList(comment_list);
            rvLiveComment.smoothScrollToPosition(comment_list.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //普通文本消息不做处理
    private void dealIMTextMsg(TIMMessage message, TIMElem elem) {
    }

    /**
     * Formats the viewer count, which must parse as an int. Counts above 10000 are shown with one
     * decimal in units of ten thousand, so 12345 becomes 1.2W. Exactly 10000 is shown as 10000.
     */
    private void dealIMViewNum(TencentCustomMsg content) {
        String viewNumString = content.getView_num();

        int num = Integer.parseInt(viewNumString);
        if (num > 10000) {
            double x = num / 10000.0;
            viewNumString = String.format("%.1f", x) + "W";
        }
        tvLiveAudienceNum.setText("观看" + viewNumString);
    }

    /**
     * The like count is shown exactly as the message sends it, without formatting.
     */
    private void dealIMLikeNum(TencentCustomMsg content) {
        String likeNumString = content.getLike_num();
        tvLiveZanCount.setText(likeNumString);
    }

    /**
     * A forbidden notice without a tip text is ignored.
     */
    private void dealIMForbidden(TencentCustomMsg content) {
        if (content.getTip() != null) {
            tv_forbidden_warning.setText(content.getTip());
            showNetBusyTips(tv_forbidden_warning);

        }
    }

    /**
     * Handles live_tips messages. Type 0 is an arrival and type 1 a purchase, which shows the
     * product text when present and otherwise a generic line. The first user in the message
     * supplies the nickname. An empty user list throws at get(0), and the catch below then drops
     * the whole message without adding a comment.
     */
    private void dealIMComin(String content, int type) {
        try {
            FensiComBean bean = new Gson().fromJson(content, FensiComBean.class);
            FensiComBean.CominBean comin = bean.getComin();
            FensiComBean.BuyBean buy = bean.getBuy();
            FensiComBean.FansInfoBean fans_info = bean.getFans_info();
            List<FensiComBean.UserBean> datas = bean.getUser();
            String text = "";
            if (datas != null && bean.getUser().size() > 0) {
                switch (type) {
                    case 0:
                        text = "来到直播间";
                        break;
                    case 1:
                        if (buy != null && buy.getProduct() != null) {
                            text = buy.getProduct() + "";
                        } else {
                            text = "刚刚剁手啦";
                        }

                        break;
                }
            }
            if (fans_info != null) {
                rl_fensi_comming.setVisibility(View.VISIBLE);
                tv_fensi_comming.setText(fans_info.getLevel_name() + "");
                ApplicationInfo appInfo = getApplicationInfo();
                // The level badge is looked up by name as degree_bg plus the level number. If no
                // such drawable exists, getIdentifier returns 0 and no badge resource is applied.
                int resID = getResources().getIdentifier("degree_bg" + fans_info.getLevel(), "drawable", appInfo.packageName);
                iv_fensi_comming.setBackgroundResource(resID);
                // An arrival flashes the tip banner only when the fan's level is above the room's
                // getLevel_tips_come threshold. A purchase flagged "1" flashes it at any level.
                if (comin != null && comin.getIscomin() != null && comin.getIscomin().equals("1")) {
                    if ((fans_info.getLevel() > liveDetailBean.getLevel_tips_come()))
                        showTips(ll_some_comming);
                }
                if (buy != null && buy.getIsbuy().equals("1")) {
                    showTips(ll_some_comming);
                }
            } else {
                rl_fensi_comming.setVisibility(View.GONE);
            }
            String tipText = bean.getUser().get(0).getNickname() + text;
            tvImTip2.setText(tipText);
            comment_list.add(new LiveComment("", bean.getUser().get(0).getNickname() + "", text, fans_info == null ? -1 : fans_info.getLevel(), fans_info == null ? "" : fans_info.getLevel_name()));
            commentAdap.setList(comment_list);
            rvLiveComment.smoothScrollToPosition(comment_list.size() - 1);
        } catch (Exception e) {
        }

    }

    //升级提示
    private void upgradeLevel(String content) {
        // Shows the badge and a congratulation banner for an upgrade_level message, then fades it
        // out through showTips. Parse failures are caught and logged.
        try {
            UserUpdateBean bean = new Gson().fromJson(content, UserUpdateBean.class);
            if (bean != null) {
                rl_fensi_comming.setVisibility(View.VISIBLE);
                tv_fensi_comming.setText(bean.getLevel_name() + "");
                ApplicationInfo appInfo = getApplicationInfo();
                int resID = getResources().getIdentifier("degree_bg" + bean.getLevel(), "drawable", appInfo.packageName);
                iv_fensi_comming.setBackgroundResource(resID);
                String tipText = "恭喜" + bean.getNickname() + "升级到" + bean.getLevel() + "级!";
                tvImTip2.setText(tipText);
                showTips(ll_some_comming);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a follow notice as a comment under the sender's nickname, with no level.
     */
    private void dealIMSubscribe(TencentCustomMsg content) {
        try {
            comment_list.add(new LiveComment("", content.getNickname() + "", "关注主播啦", -1, ""));
            commentAdap.setList(comment_list);
            rvLiveComment.smoothScrollToPosition(comment_list.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Appends a share notice. When fan info is missing the comment gets level -1 and an empty
     * level name, the same values used for comments without a level elsewhere.
     */
    private void dealIMShare(String content) {
        try {
            FensiComBean bean = new Gson().fromJson(content, FensiComBean.class);
            FensiComBean.FansInfoBean fans_info = bean.getFans_info();
            comment_list.add(new LiveComment("", bean.getNickname() == null ? "" : bean.getNickname(), "分享直播间啦",
                    fans_info == null ? -1 : fans_info.getLevel(),
                    fans_info == null ? "" : fans_info.getLevel_name()));
            commentAdap.setList(comment_list);
            rvLiveComment.smoothScrollToPosition(comment_list.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void getIMGroupMsg() {
        // The listener gets every IM message. Non-custom elements are ignored apart from the text
        // hook. Custom ones are routed by their "type" field.
        // Each IM login adds it again, so the one added before is removed first.
        TIMManager.getInstance().removeMessageListener(imMessageListener);
        TIMManager.getInstance().addMessageListener(imMessageListener = new TIMMessageListener() {//消息监听器
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                for (TIMMessage item : msgs) {
                    Log.e(TAG, "getSender111: " + item.getSender());
                    for (int i = 0; i < item.getElementCount(); ++i) {
                        TIMElem elem = item.getElement(i);

                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        Log.e(TAG, "elem type: " + elemType.name());
                        if (elemType == TIMElemType.Text) {
                            //处理文本消息
                            dealIMTextMsg(item, elem);
                        } else if (elemType == TIMElemType.Image) {
                            //图片消息不处理
                        } else if (elemType == TIMElemType.Custom) {
                            //处理自定义消息
                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            // The custom element's bytes are decoded with the platform default
                            // charset before being parsed as JSON.
                            String content = new String(customElem.getData());
                            Log.e(TAG, "onNewMessages: 接收自定义消息 222" + content);
                            // A payload without the text "type" anywhere is skipped without
                            // parsing. Payloads that pass are parsed first as the shared
                            // TencentCustomMsg, and handlers that need more fields re-parse the
                            // raw content into their own bean.
                            if (content.contains("type")) {
                                // 解析自定义消息
                                TencentCustomMsg mContent = new Gson().fromJson(content, TencentCustomMsg.class);
                                // Types with an empty case are received but not acted on here. A
                                // type with no case at all is ignored the same way.
                                switch (mContent.getType()) {
                                    case "live_status":     // 直播状态
                                        break;
                                    case "view_num":    // 浏览人数
                                        dealIMViewNum(mContent);
                                        break;
                                    case "like_num":    // 点赞次数
                                        dealIMLikeNum(mContent);
                                        break;
                                    case "product":    // 商品
                                        break;
                                    case "live_tips":    // 直播特殊提示
                                        // Tipstype 1 routes the tip as a purchase, and every other
                                        // value as an arrival.
                                        if (mContent.getTipstype() == 1) {
                                            dealIMComin(content, 1);
                                        } else
                                            dealIMComin(content, 0);
                                        break;
                                    case "live_subscribe":    //关注
                                        dealIMSubscribe(mContent);
                                        break;
                                    case "live_share"://分享
                                        dealIMShare(content);
                                        break;
                                    case "chat":
                                        dealIMTextMsg(item, content);
                                        break;
                                    case "anchor_is_forbidden":
                                    case "assistant_is_forbidden":
                                        dealIMForbidden(mContent);
                                        break;
                                    case "grant_limit_product":    // 授权限时购
                                        break;
                                    case "sync_product_price":    // 商品价格调整
                                        break;
                                    case "teach_product":    // 示教商品
                                        break;
                                    case "push_draw":    // 推送抽奖商品
                                        break;
                                    case "draw_lottery":    // 抽奖结果
                                        break;
                                    case "upgrade_level":
                                        upgradeLevel(content);
                                        break;
                                    case "reward_top_list": // 打赏榜单
                                        // An empty or missing ranking in the message leaves the
                                        // current strip unchanged.
                                        List<TencentCustomMsg.TopListBean> datas = mContent.getTop_list();
                                        if (datas != null && datas.size() > 0) {
                                            initFensiList(datas);
                                        }
                                        break;
                                    case "reward_anchor": // 打赏

                                        try {
                                            // Each reward becomes a SendGiftBean whose send size
                                            // is the reward count, and it is queued in the reward
                                            // layout. Matching rewards merge into one combo row
                                            // through checkUnique.
                                            TencentCustomMsg.RewardBean beans = new Gson().fromJson(content, TencentCustomMsg.RewardBean.class);
                                            SendGiftBean sendGiftBean = new SendGiftBean(0, 0, beans.getNickname(), beans.getGift_name(), beans.getGift_image()
                                                    , beans.getAvatar(), 3000L);
                                            sendGiftBean.setTheSendGiftSize(beans.getReward_num());
                                            mRewardLayout.put(sendGiftBean);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
                return false; //返回true将终止回调链，不再调用下一个新消息监听器
            }
        });
    }


    /**
     * Makes the view visible, runs the auto-disappear animation on it and hides it again when the
     * animation ends. A new call restarts the animation on the same view.
     */
    private void showTips(View view) {
        view.setVisibility(View.VISIBLE);
        Animation proAnim = AnimationUtils.loadAnimation(this, R.anim.auto_disapear3000);
        view.setAnimation(proAnim);
        proAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Registers a call-state listener built around the current pusher, so it must run after
     * initPusher.
     */
    private void initListener() {
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Creates a new pusher with its config on every call, which happens in permissionSuccess and
     * resumeLive. The custom process listener routes each camera texture through the FaceUnity
     * renderer before encoding.
     */
    private void initPusher() {
        //创建推流器
        mLivePusher = new TXLivePusher(this);
        //设置推流配置
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setVideoEncodeGop(2);


        // Touch focus is turned off, so tapping the preview does not refocus the camera.
        mLivePushConfig.setTouchFocus(false);      //手动对焦

        mLivePusher.setConfig(mLivePushConfig);

        mLivePusher.setVideoProcessListener(new LiveVideoCustomProcessListener());

        //腾讯美颜
        beautyManager = mLivePusher.getBeautyManager();

        // The settings window is built here because its callbacks act on the pusher just created.
        initSetting();
    }

    private void initSetting() {
        pushSettingWindow = new LivePushSettingWindow(activity, new LivePushSettingWindow.IPushSetting() {
            @Override
            public void onDismiss() {
                // Restores the controls that showPushSetting hid when the window opened.
                ll_live_bottom_button.setVisibility(View.VISIBLE);
                rvLiveComment.setVisibility(View.VISIBLE);
                btn_live_pro.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStandard(boolean select) {
                if (mLivePusher != null) {
                    // Each option passes its own preset id (1 standard, 2 high, 3 super, 7 ultra).
                    // The option's selection flag goes in as the second argument.
                    mLivePusher.setVideoQuality(1, select, false);
                }
            }

            @Override
            public void onHigh(boolean select) {
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(2, select, false);
                }
            }

            @Override
            public void onSuper(boolean select) {
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(3, select, false);
                }
            }

            @Override
            public void onUltra(boolean select) {
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(7, select, false);
                }
            }

            @Override
            public void showVBA(boolean select) {
                // Shows or hides the live bitrate text that onNetStatus keeps updating.
                tvLiveVideovitrate.setVisibility(select ? View.VISIBLE : View.GONE);
            }

            @Override
            public void mute(boolean select) {
                if (mLivePusher != null) {
                    // The pusher's own mute flag is used here, so this does not touch the
                    // activity's audio state.
                    mLivePusher.setMute(select);
                }
            }
        });
    }

    /**
     * Starts the RTMP push with the current push_url and returns true only when startPusher
     * returns 0. The licence is applied on every call from the Constant fields, so values updated
     * by getLiveConfig take effect on the next start.
     */
    private boolean startRTMPPush() {

        Log.e("开始 RTMP 推流-----", push_url);
        TXLiveBase.getInstance().setLicence(this, Constant.tencent_LicenceUrl, Constant.tencent_Key);
        Log.e("tencent_LicenceUrl", Constant.tencent_LicenceUrl);
        // The URL is trimmed and lower-cased before the scheme check. A value with surrounding
        // spaces and upper-case RTMP passes, while an empty or non-rtmp URL fails with a toast and
        // no push is attempted.
        if (TextUtils.isEmpty(push_url) || !push_url.trim().toLowerCase().startsWith("rtmp://")) {
            Toast.makeText(getApplicationContext(), "推流地址不合法，目前支持rtmp推流", Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putString("EVT_MSG", "检查地址合法性");
            Log.e(TAG, liveLog.setLogText(null, bundle, 998));
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("EVT_MSG", "检查地址合法性");
        Log.e(TAG, liveLog.setLogText(null, bundle, 999));
        // The listener is attached only here and detached in stopRTMPPush, so push events arrive
        // only between a start and a stop.
        mLivePusher.setPushListener(this);
        // The pause image and its settings are written into the config, and the config is
        // re-applied before the push starts.
        Bitmap bitmap = ImageTools.decodeResource(getResources(), R.drawable.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePushConfig.setPauseImg(300, 5);
        mLivePusher.setConfig(mLivePushConfig);
        int result = mLivePusher.startPusher(push_url.trim());
        // A result of -5 is handled as a licence check failure, as the dialog text says. The
        // dialog lets the user open the licence guide or tap OK to stop the push.
        if (result == -5) {
            //License 校验失败，弹框提示并附使用指南链接
            int start = "License 校验失败".length() + " 详情请点击[".length();
            int end = "License 校验失败".length() + " 详情请点击[License 使用指南".length();
            // The span covers the text inside the brackets. "License 校验失败" has 12 characters and "
            // 详情请点击[" has 7, so start is 19. The bracketed text ends 12 characters after that, so
            // end is 31, and the closing bracket at index 31 stays plain.
            SpannableStringBuilder style = new SpannableStringBuilder("License 校验失败" + " 详情请点击[License 使用指南]");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://cloud.tencent.com/document/product/454/34750"));
                    startActivity(intent);
                }
            };
            style.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = new TextView(this);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(style);
            textView.setPadding(20, 0, 20, 0);


            AlertDialog.Builder builder = new AlertDialog
                    .Builder(this);
            builder.setTitle("推流失败")
                    .setView(textView)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            stopRTMPPush();
                            hideProgressDialog();
                        }
                    });
            builder.show();
            return false;
        }

        if (result != 0) {
            return false;
        }
        return true;
    }

    /**
     * Receives pusher events while a push is active. A network disconnect shows a warning and
     * restarts the push when the status is 1. Address, camera and microphone failures set the
     * status to 2, show the recovery dialog with a reason and stop the push.
     */
    @Override
    public void onPushEvent(int event, Bundle bundle) {
        bundle.getString(TXLiveConstants.EVT_MSG);
        Log.e("推流器状态回调", liveLog.setLogText(null, bundle, event));
        if (event == TXLiveConstants.PUSH_ERR_NET_DISCONNECT) {
            showNetBusyTips(tv_pusher_net_error_warning);
            if (live_status == 1)
                startRTMPPush();
        } else if (event == TXLiveConstants.PUSH_ERR_INVALID_ADDRESS) {
            live_status = 2;

            showLiveDialog(2, "推流地址非法");
            stopRTMPPush();
        } else if (event == TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL) {
            live_status = 2;
            showLiveDialog(2, "打开摄像头失败");
            stopRTMPPush();
        } else if (event == TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL) {
            live_status = 2;
            showLiveDialog(2, "打开麦克风失败");
            stopRTMPPush();
        } else if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
            Log.e(TAG, "onPushEvent: PUSH_EVT_PUSH_BEGIN");
            if (live_status == 2) {
                startRTMPPush();
                live_status = 1;
                setPushBtn();
                if (beatService != null && anchor_id != null)
                    beatService.startBeat(anchor_id);
            }
            dialogLive.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the bottom controls between the live layout (end button, bitrate, settings, likes)
     * and the idle layout (start button only) from live_status.
     */
    private void setPushBtn() {
        if (live_status == 1) {
            btnLiveDialogConfirm.setEnabled(true);
            tvLiveVideovitrate.setVisibility(View.VISIBLE);
            btn_live_show_setting.setVisibility(View.VISIBLE);
            btnLiveStart.setText("结束");
            llLiveZan.setVisibility(View.VISIBLE);
        } else {
            tvLiveVideovitrate.setVisibility(View.GONE);
            btn_live_show_setting.setVisibility(View.GONE);
            btnLiveStart.setText("开播");
            llLiveZan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        tvLiveVideovitrate.setText("实时码率：" + bundle.getInt(TXLiveConstants.EVT_VIDEO_BITRATE) + "Kbps");
    }


    /**
     * Detaches the push listener before stopping, so onPushEvent gets no more events from this
     * push. The preview view is hidden and the pause image is cleared. When no pusher exists, only
     * the heartbeat is stopped.
     */
    private void stopRTMPPush() {
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.setPushListener(null);
            mLivePusher.stopPusher();
            pusher_view.setVisibility(View.GONE);
            mLivePushConfig.setPauseImg(null);
        }
        if (beatService != null) {
            beatService.stopBeat();
        }
    }

    /**
     * Stops streaming and sets status 2 before the server replies. Only a successful reply opens
     * the finish screen, and a failure leaves the screen without it.
     */
    private void stopLive() {
        stopRTMPPush();
        live_status = 2;
        //结束直播后，请求服务器
        controller.finishLive(liveId, new IService.DryLive() {
            @Override
            public void onSuccess(DrpLiveBean result) {
                try {
                    finishLive(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String data) {

            }
        });


    }

    /**
     * Fills the finish screen from the room details and the server's duration string. The finish
     * view is shown even when no room details were loaded. Exceptions from a malformed reply are
     * caught by stopLive.
     */
    private void finishLive(DrpLiveBean result) {
        if (liveDetailBean != null) {

            Glide.with(this)
                    .load(liveDetailBean.getAvatar())
                    .dontAnimate()
                    .into(img_icon);

            Glide.with(this).load(liveDetailBean.getCover_img())
                    .centerCrop().dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    Drawable drawable = resource.getCurrent();
                    // On API levels below Jelly Bean the cover is set as the view background
                    // instead of as its image.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        img_finish.setImageDrawable(drawable);
                    } else {
                        img_finish.setBackgroundDrawable(drawable);
                    }
                }
            });
            mUserName.setText(liveDetailBean.getNickname() + "");
            mTvLiveTime.setText("直播时长 " + result.getErr_msg().getLive_time_str());

        }
        mLiveFinishView.setVisibility(View.VISIBLE);

    }

    //颜值模块
    class LiveVideoCustomProcessListener implements TXLivePusher.VideoCustomProcessListener {

        @Override
        public int onTextureCustomProcess(int textureId, int width, int height) {
            // The renderer's surface setup has to run on the thread that delivers textures, so it
            // is done lazily on the first frame rather than in initFURenderer.
            if (mOnFirstCreate) {
                mFURenderer.onSurfaceCreated();
                mOnFirstCreate = false;
            }
            return mFURenderer.onDrawFrame(textureId, width, height);
        }

        /**
         * Resetting the flag makes the next texture run onSurfaceCreated again after this
         * teardown.
         */
        @Override
        public void onTextureDestoryed() {
            mFURenderer.onSurfaceDestroyed();
            mOnFirstCreate = true;
        }

        @Override
        public void onDetectFacePoints(float[] facePoints) {
        }
    }

    /**
     * Rebuilds the pusher, phone listener and preview, then asks the server to resume this live.
     * The success path mirrors getPushMsg: announcement, IM login and push start. It does not
     * fetch the ranking, and it uses the three-argument comment form for the announcement.
     */
    private void resumeLive() {
        showProgressDialog();
        //推流器实例
        initPusher();
        //添加打电话监听
        initListener();
        openCamere();
        controller.resumeLive(liveId, new IService.IStartLive() {
            @Override
            public void onSuccess(LiveDetailBean info, BeautyManager beauty) {
                if (info != null) {
                    if (info.getLive_room_announcement() != null && info.getLive_room_announcement().length() > 0) {
                        comment_list.clear();
                        comment_list.add(new LiveComment("", "公告", info.getLive_room_announcement()));
                        commentAdap.setList(comment_list);
                    }
                    if (info.getPush_url() != null && !TextUtils.isEmpty(info.getPush_url())) {
                        push_url = info.getPush_url();
                        userID = info.getIdentifier();
                        userSig = info.getSign();
                        Log.e(TAG, "ulserID:---- " + userID);

                        // loginIM returns early on missing credentials, so the push start below
                        // runs either way.
                        loginIM();
                        hideProgressDialog();
                        if (startRTMPPush()) {
                            dialogLive.setVisibility(View.GONE);
                            hideProgressDialog();
                            live_status = 1;
                            setPushBtn();
                            if (beatService != null && anchor_id != null)
                                beatService.startBeat(anchor_id);
                        }
                    } else {
                        hideProgressDialog();
                        ToastTools.showShort(activity, "没有获取到推流地址");
                    }
                } else {
                    hideProgressDialog();
                    ToastTools.showShort(activity, "没有获取到推流地址");
                }
            }

            @Override
            public void onFailure(String data) {
                hideProgressDialog();
                ToastTools.showToast(activity, data);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRewardLayout != null) {
            mRewardLayout.onPause();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Saves the current beauty Bundle to the server, releases the wake lock, stops the heartbeat
     * and the reward layout, stops the push and removes the IM listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mParams != null) {
            setBeautyConfig(JsonUtils.bundleToJson(mParams.getBundle()));
        }
        if (mWakeLock != null)
            mWakeLock.release();
        if (beatService != null)
            beatService.stopBeat();
        if (mRewardLayout != null)
            mRewardLayout.onDestroy();
        stopRTMPPush();
        TIMManager.getInstance().removeMessageListener(imMessageListener);
    }

    @Override
    public void onBackPressed() {
        if (live_status == 1) {
            showLiveDialog(live_status, "");
        } else {
            super.onBackPressed();
        }
    }

    private void showProManager() {
        // Opens the product manager popup. Its add action chains to the add-product window, and
        // both get this activity as their progress host.
        LivePushProPopupWindow proWindow = new LivePushProPopupWindow(activity, controller, liveId, this);
        proWindow.showAtLocation(pusher_view, Gravity.CENTER, 0, 0);
        proWindow.setiAddPro(new LivePushProPopupWindow.IAddPro() {
            @Override
            public void showProWindow() {
                showAddProManager();
            }
        });
    }

    private void showAddProManager() {
        LivePushProAddWindow proWindow = new LivePushProAddWindow(activity, controller, liveId, this);
        proWindow.showAtLocation(pusher_view, Gravity.CENTER, 0, 0);
    }

    /**
     * Hides the bottom buttons, comments and product button while the settings window is open. The
     * window's onDismiss callback shows them again.
     */
    private void showPushSetting() {
        pushSettingWindow.showAtLocation(pusher_view, Gravity.CENTER, 0, 0);
        ll_live_bottom_button.setVisibility(View.GONE);
        rvLiveComment.setVisibility(View.GONE);
        btn_live_pro.setVisibility(View.GONE);

    }


    /**
     * These two implement the progress hooks required by IAnchorProManager, and they reuse the
     * activity's progress dialog.
     */
    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Fetches the push licence configuration. Only data longer than 32 characters is processed:
     * the rest is Base64-decoded as UTF-8 JSON. Each of the key and the licence URL replaces the
     * Constant value only when it is non-empty, and an event is then posted on the event bus. Any
     * decode or parse error is logged and the old values are kept.
     */
    private void getLiveConfig() {
        new LiveController().getLiveConfig(new IService.ILiveConfig() {
            @Override
            public void onSuccess(LiveConfigBean result) {
                if (result.getData() != null && result.getData().length() > 32) {
                    try {
                        //跳过前32位后做base64解码
                        String data = result.getData().substring(32);
                        BASE64Decoder decoder = new BASE64Decoder();
                        String config = new String(decoder.decodeBuffer(data), "UTF-8");
                        LiveConfigBean liveConfig = new Gson().fromJson(config, LiveConfigBean.class);
                        if (liveConfig.getTx_app_key() != null && liveConfig.getTx_app_key().length() > 0) {
                            Constant.tencent_Key = liveConfig.getTx_app_key();
                        }
                        if (liveConfig.getTx_app_license_url() != null && liveConfig.getTx_app_license_url().length() > 0) {
                            Constant.tencent_LicenceUrl = liveConfig.getTx_app_license_url();
                        }
                        Log.e("直播配置tencent_LicenceUrl", Constant.tencent_LicenceUrl);
                        EventBusUtil.sendEvent("tencent_Key");
                    } catch (Exception e) {
                        Log.e("getLiveConfig", e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Picks the face tracking orientation from the accelerometer. Nothing changes unless x or y
     * tilts beyond 3, and the larger axis decides. For example, x=-8 and y=2 gives 180, x=5 gives
     * 0, and y=6 or y=-6 give 90 or 270.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                if (Math.abs(x) > Math.abs(y)) {
                    mFURenderer.setTrackOrientation(x > 0 ? 0 : 180);
                } else {
                    mFURenderer.setTrackOrientation(y > 0 ? 90 : 270);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    @Override
    public void onTrackStatusChanged(int type, int status) {

    }


    /**
     * 单击
     */
    @OnClick({R.id.btn_live_start, R.id.btn_live_show_setting, R.id.btn_live_dialog_cancle,
            R.id.btn_live_dialog_confirm, R.id.btn_change_camera, R.id.btn_live_pro, R.id
            .btn_live_view_normal, R.id.btn_live_view_beauty, R.id.btn_live_dialog_close,
            R.id.btn_live_set_beauty, R.id.btn_live_beauty_close, R.id.btn_kind_guanghua,
            R.id.btn_kind_ziran, R.id.btn_kind_menglong, R.id.btn_choose_meiyan,
            R.id.btne_choose_meibai, R.id.btn_choose_hongrun, R.id.btn_choose_meiyan_style,
            R.id.tv_back, R.id.tv_bt_zhibo_detail, R.id.rl_push_ui
    })
    public void onViewClicked(View view) {
        // One handler for every bound button, chosen by view id. Ids without a case fall to
        // default, which closes the FaceUnity panel.
        switch (view.getId()) {
            case R.id.rl_push_ui:  //直播界面任何一个点
                // A tap on the live area closes the FaceUnity panel and restores the bottom
                // controls if they were hidden.
                if (faceunity_control.getVisibility() == View.VISIBLE)
                    faceunity_control.setVisibility(View.GONE);
                if (ll_live_bottom_button.getVisibility() == View.GONE) {
                    ll_live_bottom_button.setVisibility(View.VISIBLE);
                    rvLiveComment.setVisibility(View.VISIBLE);
                    btn_live_pro.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_bt_zhibo_detail:  //数据详情
                router.goLiveData(liveId);
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_live_start:
                showLiveDialog(live_status, "");
                break;
            case R.id.btn_live_show_setting:
                showPushSetting();
                break;
            case R.id.btn_live_pro:
                showProManager();
                break;
            case R.id.btn_live_dialog_confirm:
                clickConfirm(live_status);
                break;
            case R.id.btn_live_dialog_cancle:
                clickCancel(live_status);
                break;
            case R.id.btn_live_dialog_close:
                dialogLive.setVisibility(View.GONE);
                break;
            case R.id.btn_change_camera:
                // The pusher switches cameras first, and then the renderer is told the new facing,
                // 0 for back and 1 for front.
                switchCamera();
                if (mCameraOrientation == LIVE_FRONT_CAMERA) {
                    mCameraOrientation = LIVE_BACK_CAMERA;
                    mFURenderer.onCameraChange(0, 0);
                } else {
                    mCameraOrientation = LIVE_FRONT_CAMERA;
                    mFURenderer.onCameraChange(1, 0);
                }
                break;
            case R.id.btn_live_view_normal:
                clickOriginalView();
                break;
            case R.id.btn_live_view_beauty:
                clickBeautyView(meiyan_level, meibai_level, hongrun_level);
                break;
            case R.id.btn_live_set_beauty:
                if (faceunity_control.getVisibility() == View.VISIBLE)
                    faceunity_control.setVisibility(View.GONE);
                else
                    faceunity_control.setVisibility(View.VISIBLE);
                break;
            // Closing the beauty panel restores the bottom controls and saves the current style
            // and the three levels through the controller.
            case R.id.btn_live_beauty_close:
                dialog_live_beauty.setVisibility(View.GONE);
                ll_live_bottom_button.setVisibility(View.VISIBLE);
                rvLiveComment.setVisibility(View.VISIBLE);
                btn_live_pro.setVisibility(View.VISIBLE);
                controller.saveBeauty(beautyStyle, meiyan_level, meibai_level, hongrun_level);
                break;
            case R.id.btn_kind_guanghua:
                clickGuanghua();
                break;
            case R.id.btn_kind_ziran:
                clickZiran();
                break;
            case R.id.btn_kind_menglong:
                clickMenglong();
                break;
            case R.id.btn_choose_meiyan:
                clickChooseMeiyan(0);
                break;
            case R.id.btne_choose_meibai:
                clickChooseMeiyan(1);
                break;
            case R.id.btn_choose_hongrun:
                clickChooseMeiyan(2);
                break;
            case R.id.btn_choose_meiyan_style:
                clickChooseKind();
                break;
            default:
                //点其他位置都去掉faceunity_control
                if (faceunity_control.getVisibility() == View.VISIBLE)
                    faceunity_control.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Zeroes the three Tencent beauty levels without changing the stored level fields, so
     * switching back to beauty view restores the previous values.
     */
    private void clickOriginalView() {
        btnLiveViewNormal.setBackgroundResource(R.drawable.circle30_white_bg);
        btnLiveViewBeauty.setBackgroundResource(R.drawable.circle_bg_live_tag6);
        btnLiveSetBeauty.setVisibility(View.GONE);
        if (beautyManager != null) {
            beautyManager.setBeautyLevel(0);
            beautyManager.setWhitenessLevel(0);
            beautyManager.setRuddyLevel(0);
        }
    }

    /**
     * Stores the given levels and applies only the non-zero ones. A level of zero is not sent, so
     * the manager keeps whatever value it already had for it.
     */
    private void clickBeautyView(int meiyanRank, int meibaiRank, int hongrunRank) {
        btnLiveViewNormal.setBackgroundResource(R.drawable.circle_bg_live_tag6);
        btnLiveViewBeauty.setBackgroundResource(R.drawable.circle30_white_bg);
        btnLiveSetBeauty.setVisibility(View.VISIBLE);
        meiyan_level = meiyanRank;
        meibai_level = meibaiRank;
        hongrun_level = hongrunRank;
        if (beautyManager != null) {
            if (meiyan_level != 0) {
                beautyManager.setBeautyLevel(meiyan_level);
            }
            if (meibai_level != 0) {
                beautyManager.setWhitenessLevel(meibai_level);
            }
            if (hongrun_level != 0) {
                beautyManager.setRuddyLevel(hongrun_level);
            }
        }


    }

    /**
     * Opens the level panel only when neither the confirm dialog nor the beauty panel is showing,
     * and hides the bottom controls while it is open.
     */
    private void clickSetBeauty() {
        if (dialogLive.getVisibility() == View.GONE && dialog_live_beauty.getVisibility() == View.GONE) {
            dialog_live_beauty.setVisibility(View.VISIBLE);
            ll_live_bottom_button.setVisibility(View.GONE);
            rvLiveComment.setVisibility(View.GONE);
            btn_live_pro.setVisibility(View.GONE);
            barBeautyProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user are handled. The setProgress calls in
                    // clickChooseMeiyan do not reach this code.
                    if (fromUser) {
                        tvBeautyLevelNumber.setText("" + progress);
                        switch (currentBeautyStatus) {
                            case 0:
                                Log.e(TAG, "onProgressChanged: meiyan_level111:" + meiyan_level);
                                Log.e(TAG, "onProgressChanged: meibai_level111:" + meibai_level);
                                Log.e(TAG, "onProgressChanged: hongrun_level111:" + hongrun_level);
                                if (beautyManager != null)
                                    beautyManager.setBeautyLevel(meiyan_level);
                                //记录当前level
                                meiyan_level = progress;
                                break;
                            case 1:
                                Log.e(TAG, "onProgressChanged: meiyan_level222:" + meiyan_level);
                                Log.e(TAG, "onProgressChanged: meibai_level222:" + meibai_level);
                                Log.e(TAG, "onProgressChanged: hongrun_level222:" + hongrun_level);
                                if (beautyManager != null) {
                                    beautyManager.setWhitenessLevel(meibai_level);
                                }
                                meibai_level = progress;
                                break;
                            case 2:
                                Log.e(TAG, "onProgressChanged: meiyan_level333:" + meiyan_level);
                                Log.e(TAG, "onProgressChanged: meibai_level333:" + meibai_level);
                                Log.e(TAG, "onProgressChanged: hongrun_level33:" + hongrun_level);
                                if (beautyManager != null)
                                    beautyManager.setRuddyLevel(hongrun_level);
                                hongrun_level = progress;
                                break;
                        }
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {


                }
            });

        }
    }

    private void clickChooseKind() {
        llBeautyKind.setVisibility(View.VISIBLE);
        rlBeautyLevel.setVisibility(View.GONE);
        ivChooseMeiyanStyle.setColorFilter(getResources().getColor(R.color.menu_blue));
        tvChooseMeiyanStyle.setTextColor(getResources().getColor(R.color.menu_blue));
        ivChooseMeiyan.setColorFilter(getResources().getColor(R.color.white));
        tvChooseMeiyan.setTextColor(getResources().getColor(R.color.white));
        ivChooseMeibai.setColorFilter(getResources().getColor(R.color.white));
        tvChooseMeibai.setTextColor(getResources().getColor(R.color.white));
        ivChooseHongrun.setColorFilter(getResources().getColor(R.color.white));
        tvChooseHongrun.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Points the slider at one level: 0 smoothing, 1 whitening, 2 ruddiness. It loads that level
     * into the slider and label, re-applies it to the manager and highlights the chosen tab. The
     * choice is stored in currentBeautyStatus for the slider listener, and the style list is
     * swapped for the level panel.
     */
    private void clickChooseMeiyan(int num) {
        switch (num) {
            case 0://选择美颜
                tvBeautyLevelName.setText("磨皮");
                tvBeautyLevelNumber.setText("" + meiyan_level);
                barBeautyProgress.setProgress(meiyan_level);
                if (beautyManager != null)
                    beautyManager.setBeautyLevel(meiyan_level);
                Log.e(TAG, "onProgressChanged: meiyan_level444:" + meiyan_level);
                ivChooseMeiyanStyle.setColorFilter(getResources().getColor(R.color.white));
                tvChooseMeiyanStyle.setTextColor(getResources().getColor(R.color.white));
                ivChooseMeiyan.setColorFilter(getResources().getColor(R.color.menu_blue));
                tvChooseMeiyan.setTextColor(getResources().getColor(R.color.menu_blue));
                ivChooseMeibai.setColorFilter(getResources().getColor(R.color.white));
                tvChooseMeibai.setTextColor(getResources().getColor(R.color.white));
                ivChooseHongrun.setColorFilter(getResources().getColor(R.color.white));
                tvChooseHongrun.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1://选择美白
                tvBeautyLevelName.setText("美白");
                tvBeautyLevelNumber.setText("" + meibai_level);
                barBeautyProgress.setProgress(meibai_level);
                if (beautyManager != null) {

                    beautyManager.setWhitenessLevel(meibai_level);
                }
                Log.e(TAG, "onProgressChanged: meibai_level555:" + meibai_level);

                ivChooseMeiyan.setColorFilter(getResources().getColor(R.color.white));
                tvChooseMeiyan.setTextColor(getResources().getColor(R.color.white));
                ivChooseMeibai.setColorFilter(getResources().getColor(R.color.menu_blue));
                tvChooseMeibai.setTextColor(getResources().getColor(R.color.menu_blue));
                ivChooseHongrun.setColorFilter(getResources().getColor(R.color.white));
                tvChooseHongrun.setTextColor(getResources().getColor(R.color.white));
                ivChooseMeiyanStyle.setColorFilter(getResources().getColor(R.color.white));
                tvChooseMeiyanStyle.setTextColor(getResources().getColor(R.color.white));

                break;
            case 2://选择红润
                tvBeautyLevelName.setText("红润");
                tvBeautyLevelNumber.setText("" + hongrun_level);
                barBeautyProgress.setProgress(hongrun_level);
                if (beautyManager != null)
                    beautyManager.setRuddyLevel(hongrun_level);
                Log.e(TAG, "onProgressChanged: hongrun_level666:" + hongrun_level);

                ivChooseMeiyan.setColorFilter(getResources().getColor(R.color.white));
                tvChooseMeiyan.setTextColor(getResources().getColor(R.color.white));
                ivChooseMeibai.setColorFilter(getResources().getColor(R.color.white));
                tvChooseMeibai.setTextColor(getResources().getColor(R.color.white));
                ivChooseHongrun.setColorFilter(getResources().getColor(R.color.menu_blue));
                tvChooseHongrun.setTextColor(getResources().getColor(R.color.menu_blue));
                ivChooseMeiyanStyle.setColorFilter(getResources().getColor(R.color.white));
                tvChooseMeiyanStyle.setTextColor(getResources().getColor(R.color.white));

                break;
        }
        //记录当前点击过的对应的数值。
        currentBeautyStatus = num;
        //隐藏选择列表。
        llBeautyKind.setVisibility(View.GONE);
        rlBeautyLevel.setVisibility(View.VISIBLE);


    }

    /**
     * Each style button stores its index (0, 1 or 2) in beautyStyle, applies it to the Tencent
     * beauty manager and highlights its own label. beautyStyle is later saved by the beauty close
     * button.
     */
    private void clickGuanghua() {
        beautyStyle = 0;
        if (beautyManager != null) {
            beautyManager.setBeautyStyle(0);
        }
        tvKindGuanghua.setTextColor(getResources().getColor(R.color.menu_blue));
        tvKindZiran.setTextColor(getResources().getColor(R.color.white));
        tvKindMenglong.setTextColor(getResources().getColor(R.color.white));

    }

    private void clickZiran() {
        beautyStyle = 1;
        if (beautyManager != null) {
            beautyManager.setBeautyStyle(1);
        }
        tvKindGuanghua.setTextColor(getResources().getColor(R.color.white));
        tvKindZiran.setTextColor(getResources().getColor(R.color.menu_blue));
        tvKindMenglong.setTextColor(getResources().getColor(R.color.white));
    }

    private void clickMenglong() {
        beautyStyle = 2;
        if (beautyManager != null) {
            beautyManager.setBeautyStyle(2);
        }
        tvKindGuanghua.setTextColor(getResources().getColor(R.color.white));
        tvKindZiran.setTextColor(getResources().getColor(R.color.white));
        tvKindMenglong.setTextColor(getResources().getColor(R.color.menu_blue));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_push;
    }
}
