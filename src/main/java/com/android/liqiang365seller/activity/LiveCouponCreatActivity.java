/*
 * Creates a new coupon for a live session or edits an existing one, depending on whether the
 * launching intent carries a coupon_id. initGui reads live_id, couponType (1 or 3) and coupon_id
 * from the intent, shows the validity section for that type and sets the titles. When both ids are
 * present, getDetail loads the stored coupon into the form. The click handlers swap checked and
 * unchecked images and keep islimit, limit_money, value_type and time_type in step with the
 * visible choice. createCoupon reads those fields together with the edit boxes, validates them,
 * sends them through LiveController, then posts "refreshList" and closes the screen one second
 * later.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.DateType;
import com.android.liqiang365seller.entity.live.LiveCoupon;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.MoneyTextWatcher;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.date.DatePickDialog;
import com.android.liqiang365seller.utils.date.OnSureLisener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveCouponCreatActivity extends BABaseActivity {


    @BindView(R.id.tv_create_coupon_title)
    TextView tvCreateCouponTitle;
    @BindView(R.id.et_create_coupon_face_money)
    EditText etCreateCouponFaceMoney;
    @BindView(R.id.et_live_create_coupon_name)
    EditText etLiveCreateCouponName;
    @BindView(R.id.et_create_coupon_count)
    EditText etCreateCouponCount;

    private LiveController controller;
    /**
     * Null means create mode and a value means edit mode. initGui replaces the empty default with
     * the intent extra, which is null when absent, and the title choice, the name watcher and
     * getDetail all test for it.
     */
    private String coupon_id = "";
    /**
     * createCoupon does nothing at all while this is null, and getDetail also needs it to be
     * non-empty before loading.
     */
    private String live_id = "";
    private DatePickDialog dialogDatePick;//时间选择
    /**
     * Sent as the minimum-spend amount. It stays "0" unless islimit is set, in which case
     * createCoupon copies the typed amount into it.
     */
    private String limit_money = "0";//  0：不限使用金额
    /**
     * 1 selects the subscribe-coupon layout and 3 the live-coupon layout. createCoupon sends 1 for
     * type 1 and 2 for any other value.
     */
    private int couponType = 1;


    /**
     * Only one of these two validity sections is visible, chosen in initGui by an exact match on
     * couponType.
     */
    @BindView(R.id.rl_effective_time_subscribe_coupon)
    RelativeLayout rlEffectiveTimeSubscribeCoupon;
    @BindView(R.id.rl_effective_time_live_coupon)
    RelativeLayout rlEffectiveTimeLiveCoupon;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_coupon_creat;
    }

    @Override
    protected void initGui() {
        // A missing live_id extra leaves this null, which later makes createCoupon a no-op.
        live_id = getIntent().getStringExtra("live_id");
        couponType = getIntent().getIntExtra("couponType", 1);
        // Each row is visible only for its exact type, so a couponType other than 1 or 3 hides
        // both validity sections.
        rlEffectiveTimeSubscribeCoupon.setVisibility(couponType == 1 ? View.VISIBLE : View.GONE);
        rlEffectiveTimeLiveCoupon.setVisibility(couponType == 3 ? View.VISIBLE : View.GONE);
        coupon_id = getIntent().getStringExtra("coupon_id");
        if (coupon_id != null) {
            tvCreateCouponTitle.setText("修改优惠券");
            webviewTitleText.setText("修改优惠券");
        } else {
            String title = couponType == 1 ? "创建关注优惠券" : "创建直播优惠券";
            tvCreateCouponTitle.setText(title);
            String wtitle = couponType == 1 ? "关注优惠券" : "直播优惠券";
            webviewTitleText.setText(wtitle);
            // For new coupons, subscribe names are limited to 9 characters. Live names are
            // disabled because the face-money watcher fills them. In edit mode neither rule is
            // applied.
            if (couponType == 1) {
                etLiveCreateCouponName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            } else {
                etLiveCreateCouponName.setEnabled(false);
            }
        }
        // Attached in both modes, so the minimum-spend box is always formatted by
        // MoneyTextWatcher, including when getDetail writes a stored amount into it.
        etCouponCreateLimitMoney.addTextChangedListener(new MoneyTextWatcher(etCouponCreateLimitMoney));

        // Both objects must exist before getDetail, createCoupon or showDatePickDialog run,
        // because those methods use them without null checks.
        controller = new LiveController();
        dialogDatePick = new DatePickDialog(this);

    }

    @Override
    protected void initAction() {
        etCreateCouponFaceMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (coupon_id == null && couponType == 3 && text.length() > 0) {

                    etLiveCreateCouponName.setText(text + "元限时优惠券");
                    etLiveCreateCouponName.setTextColor(activity.getResources().getColor(R.color.deep));
                } else if (coupon_id == null && couponType == 3) {
                    etLiveCreateCouponName.setText("");
                }
            }
        });
    }

    @Override
    protected void initData() {
        getDetail();
    }

    private void getDetail() {
        // Both ids must be non-null and non-empty. In create mode nothing is loaded, so the form
        // keeps its defaults: no minimum spend, value_type 0 and time_type "0".
        if (coupon_id != null && !coupon_id.equals("") && live_id != null && !live_id.equals("")) {
            showProgressDialog();
            controller.getCouponDetail(live_id, coupon_id, new IService.ILiveCouponDetail() {
                @Override
                public void onSuccess(LiveCoupon liveCoupon) {
                    hideProgressDialog();
                    if (liveCoupon != null) {
                        if (liveCoupon.getTotal_amount() != null) {
                            etCreateCouponCount.setText(liveCoupon.getTotal_amount());
                        }
                        if (liveCoupon.getFace_money() != null) {
                            etCreateCouponFaceMoney.setText(liveCoupon.getFace_money());
                        }
                        if (liveCoupon.getName() != null) {
                            etLiveCreateCouponName.setText(liveCoupon.getName());
                        }
                        // A positive limit turns on limit mode. islimit must be set here,
                        // otherwise createCoupon would ignore the filled box and send limit_money
                        // instead.
                        if (liveCoupon.getLimit_money() > 0) {
                            islimit = true;
                            checkIvNoLimitMoney.setImageResource(R.drawable.coupon_uncheck);
                            checkIvLimitMoney.setImageResource(R.drawable.coupon_checked);
                            etCouponCreateLimitMoney.setText(liveCoupon.getLimit_money() + "");
                        } else {
                            checkIvNoLimitMoney.setImageResource(R.drawable.coupon_checked);
                            checkIvLimitMoney.setImageResource(R.drawable.coupon_uncheck);
                        }
                        if (liveCoupon.getValue_type() != null) {
                            // The stored value_type becomes the field createCoupon sends back, so
                            // saving an edit keeps the stored mode unless the user picks another
                            // option.
                            value_type = Integer.parseInt(liveCoupon.getValue_type());
                            if (value_type == 0) { //常规时间判断
                                checkIvRegularTime.setImageResource(R.drawable.coupon_checked);
                                checkIvLimitTimeLivefinish.setImageResource(R.drawable.coupon_uncheck);
                                if (liveCoupon.getLate_time_type() != null) {
                                    time_type = liveCoupon.getLate_time_type();
                                    // "0" shows the day unit and any other value the hour unit,
                                    // matching the time_type codes. The subscribe-coupon images
                                    // are the ones updated here.
                                    if (time_type.equals("0")) {
                                        checkIvTimeDaySubcoupon.setImageResource(R.drawable.coupon_checked);
                                        checkIvTimeHourSubcoupon.setImageResource(R.drawable.coupon_uncheck);
                                    } else {
                                        checkIvTimeDaySubcoupon.setImageResource(R.drawable.coupon_uncheck);
                                        checkIvTimeHourSubcoupon.setImageResource(R.drawable.coupon_checked);
                                    }

                                }
                                // The duration goes to the live box when couponType is 3 and to
                                // the subscribe box otherwise. createCoupon reads it back with the
                                // same split.
                                if (liveCoupon.getLate_value() != null) {
                                    (couponType == 3 ? etCouponCreateLimitTime : etCouponCreateLimiteTimeSubscribe).setText(liveCoupon.getLate_value());
                                }
                            } else {//限时间判断
                                checkIvRegularTime.setImageResource(R.drawable.coupon_uncheck);
                                checkIvLimitTimeLivefinish.setImageResource(R.drawable.coupon_checked);
                                // Any non-zero value_type is shown as a start/end range, using the
                                // stored texts as they are.
                                if (liveCoupon.getStart_time() != null) {
                                    btnLimitTimeStart.setText(liveCoupon.getStart_time());
                                }
                                if (liveCoupon.getEnd_time() != null) {
                                    btnLimitTimeEnd.setText(liveCoupon.getEnd_time());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String err) {
                    // On failure the progress dialog is closed and the form keeps its defaults, so
                    // the user can still submit a new coupon from this screen.
                    hideProgressDialog();
                    ToastTools.showShort(activity, err);
                }
            });
        }

    }

    @OnClick({R.id.check_iv_limit_money, R.id.check_iv_limit_pro, R.id.check_iv_limit_time_between, R.id.check_iv_limit_time_livefinish, R.id.check_iv_no_limit_money, R.id.btn_limit_time_start, R.id.btn_limit_time_end, R.id.check_iv_regular_time, R.id.check_iv_regular_time_subscribe, R.id.btn_create_coupon, R.id.check_iv_time_day_livecoupon, R.id.check_iv_time_hour_livecoupon, R.id.check_iv_time_day_subcoupon, R.id.check_iv_time_hour_subcoupon})
    public void onClick(View view) {
        // Each bound id goes to a helper that updates the checkbox images and the state fields
        // createCoupon reads on submit. The create button goes to createCoupon itself.
        switch (view.getId()) {

            case R.id.check_iv_limit_money:
                clickLimitMoney();
                break;

            case R.id.check_iv_time_day_livecoupon:
                clickRegularTimeDay();

                break;
            case R.id.check_iv_time_hour_livecoupon:
                clickRegularTimeHour();

                break;

            case R.id.check_iv_limit_time_between:
                clickRegularTimeBetween();
                break;
            case R.id.check_iv_time_day_subcoupon:
                clickRegularTimeDaySub();

                break;
            case R.id.check_iv_time_hour_subcoupon:
                clickRegularTimeHourSub();

                break;
            case R.id.check_iv_regular_time_subscribe:
                clickRegularTimeSub();

                break;
            case R.id.check_iv_no_limit_money:
                clickNoLimitMoney();
                break;

            case R.id.btn_limit_time_start:
                showDatePickDialog(true);
                break;

            case R.id.btn_limit_time_end:
                showDatePickDialog(false);
                break;
            case R.id.check_iv_regular_time:
                clickRegularTime();
                break;
            case R.id.check_iv_limit_time_livefinish:
                clickTillLiveFinish();
                break;
            case R.id.btn_create_coupon:
                createCoupon();
                break;
        }
    }


    /**
     * Set by clickLimitMoney and by getDetail for a positive stored limit, and cleared by
     * clickNoLimitMoney. When true, createCoupon requires and sends the typed minimum-spend
     * amount.
     */
    private boolean islimit = false;//false无金额限制

    /**
     * Checks run in this order: face money, name, count, minimum spend, then validity. The first
     * empty value shows a toast and returns before any request is sent.
     */
    private void createCoupon() {
        if (live_id != null) {
            String faceMoney = etCreateCouponFaceMoney.getText().toString().trim();
            if (faceMoney.length() == 0) {
                ToastTools.showShort(activity, "请输入券面金额");
                return;
            }
            String couponName = etLiveCreateCouponName.getText().toString().trim();
            if (couponName.length() == 0) {
                ToastTools.showShort(activity, "请输入券名称");
                return;
            }
            String couponCount = etCreateCouponCount.getText().toString().trim();
            if (couponCount.length() == 0) {
                ToastTools.showShort(activity, "请输入券发放数量");
                return;
            }

            if (islimit) {
                Log.e("满减金额", "createCoupon: " + "限定金额");
                // The typed amount replaces limit_money only in limit mode. Otherwise the "0" set
                // by default or by clickNoLimitMoney is sent.
                limit_money = etCouponCreateLimitMoney.getText().toString().trim();
                if (limit_money.length() == 0) {
                    ToastTools.showShort(activity, "请输入满减金额");
                    return;
                }

            }
            Log.e("满减金额", "createCoupon: " + "无限定金额");

            // Both duration boxes are read, but only the one matching couponType is sent and
            // validated.
            String couponTime = etCouponCreateLimitTime.getText().toString().trim();
            String limitTime = etCouponCreateLimiteTimeSubscribe.getText().toString().trim();

            String startTime = "";
            String endTime = "";

            //直播券
            if (couponType == 3) {
                // A live coupon needs a duration only in fixed-duration mode. Value types 1 and 2
                // pass with empty start and end times.
                if (value_type == 0) {
                    if (couponTime.length() == 0) {
                        ToastTools.showShort(activity, "请输入券有效时间");
                        return;
                    }
                }
            } else {//关注券

                if (value_type == 0) {
                    if (limitTime.length() == 0) {
                        ToastTools.showShort(activity, "请输入券有效时间");
                        return;
                    }
                } else if (value_type == 1) {
                    // Range mode needs both picked times. A label still showing its placeholder
                    // text ("开始时间" or "结束时间") counts as not chosen, just like an empty label.
                    startTime = btnLimitTimeStart.getText().toString().trim();
                    endTime = btnLimitTimeEnd.getText().toString().trim();
                    if (startTime.length() == 0 || startTime.equals("开始时间")) {
                        ToastTools.showShort(activity, "请选择开始时间");
                        return;
                    }
                    if (endTime.length() == 0 || endTime.equals("结束时间")) {
                        ToastTools.showShort(activity, "请选择结束时间");
                        return;
                    }
                }
            }

            // The button stays disabled while the request is pending so repeated taps cannot send
            // duplicates. It is re-enabled only on failure, because success closes the screen.
            btnCreateCoupon.setEnabled(false);
            // couponType is mapped before sending, so type 3 goes out as 2. coupon_id is null for
            // a new coupon, and the duration text comes from the box that matches couponType.
            controller.createCoupon(live_id, coupon_id, couponName, couponType == 1 ? 1 : 2, value_type, faceMoney, limit_money,
                    couponCount, startTime, endTime, couponType == 3 ? couponTime : limitTime, time_type, 0, new IService.ILiveTip() {

                        @Override
                        public void onSuccess(String msg) {

                            // The "refreshList" event is posted before the screen closes, so
                            // listeners receive it while the result is fresh.
                            EventBusUtil.sendEvent("refreshList");
                            Log.e("创建优惠券", "onSuccess: "+"发送消息刷新");
                            ToastTools.showShort(activity, msg);
                            // Handler() binds to the current thread's Looper. finish runs 1000 ms
                            // later, which keeps the screen open while the success toast appears.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    finish();

                                }
                            }, 1000);
                        }

                        @Override
                        public void onFailure(String err) {
                            ToastTools.showShort(activity, err);
                            btnCreateCoupon.setEnabled(true);

                        }
                    });
        }

    }


    @BindView(R.id.et_coupon_create_limit_money)
    EditText etCouponCreateLimitMoney;
    @BindView(R.id.et_coupon_create_limit_time)
    EditText etCouponCreateLimitTime;
    @BindView(R.id.check_iv_limit_money)
    ImageView checkIvLimitMoney;
    @BindView(R.id.check_iv_no_limit_money)
    ImageView checkIvNoLimitMoney;
    @BindView(R.id.check_iv_limit_pro)
    ImageView checkIvLimitPro;


    @BindView(R.id.btn_limit_time_start)
    TextView btnLimitTimeStart;
    @BindView(R.id.btn_limit_time_end)
    TextView btnLimitTimeEnd;

    @BindView(R.id.check_iv_regular_time)
    ImageView checkIvRegularTime;
    @BindView(R.id.check_iv_limit_time_livefinish)
    ImageView checkIvLimitTimeLivefinish;

    // 直播券

    @BindView(R.id.check_iv_time_day_livecoupon)
    ImageView checkIvTimeDayLivecoupon;
    @BindView(R.id.check_iv_time_hour_livecoupon)
    ImageView checkIvTimeHourLivecoupon;


    // 关注券
    @BindView(R.id.check_iv_regular_time_subscribe)
    ImageView checkIvRegularTimeSubscribe;
    @BindView(R.id.et_coupon_create_limite_time_subscribe)
    EditText etCouponCreateLimiteTimeSubscribe;

    @BindView(R.id.check_iv_time_day_subcoupon)
    ImageView checkIvTimeDaySubcoupon;
    @BindView(R.id.check_iv_time_hour_subcoupon)
    ImageView checkIvTimeHourSubcoupon;

    @BindView(R.id.check_iv_limit_time_between)
    ImageView checkIvLimitTimeBetween;
    @BindView(R.id.btn_create_coupon)
    TextView btnCreateCoupon;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;


    /**
     * 显示年月日时分的选择
     *
     * @param isStart
     */
    private void showDatePickDialog(boolean isStart) {
        dialogDatePick.setShowPast(false);
        dialogDatePick.setTitle("选择时间");
        dialogDatePick.setType(DateType.TYPE_YMDHM);
        dialogDatePick.setMessageFormat("yyyy-MM-dd HH:mm");
        dialogDatePick.setOnChangeLisener(null);
        // The listener is replaced on every call, so the isStart value of the most recent opening
        // decides which label gets the date. The label receives text in yyyy-MM-dd HH:mm form, and
        // createCoupon sends that text unchanged.
        dialogDatePick.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String str = simpleDateFormat.format(date);
                if (isStart) {
                    btnLimitTimeStart.setText(str);
                } else {
                    btnLimitTimeEnd.setText(str);
                }
            }
        });
        dialogDatePick.show();
    }

    private void clickNoLimitMoney() {
        // Resetting limit_money to "0" keeps a previously typed amount from being sent after the
        // user switches back to no limit.
        islimit = false;
        checkIvNoLimitMoney.setImageResource(R.drawable.coupon_checked);
        checkIvLimitMoney.setImageResource(R.drawable.coupon_uncheck);
        limit_money = "0";
    }

    /**
     * Only the mode changes here. The amount is read from the box when createCoupon runs.
     */
    private void clickLimitMoney() {
        islimit = true;
        checkIvNoLimitMoney.setImageResource(R.drawable.coupon_uncheck);
        checkIvLimitMoney.setImageResource(R.drawable.coupon_checked);

    }

    /**
     * Decides which validity input createCoupon checks and is sent to the server as it is.
     * getDetail can also set it from the stored coupon.
     */
    private int value_type = 0;     //  0:固定时间  1:限时间  2:到直播结束
    private int is_all_product = 0;
    /**
     * Sent together with the duration text. The range mode sets it to "", and getDetail copies the
     * stored unit into it.
     */
    private String time_type = "0"; //   0:天  1:小时

    /**
     * Choosing fixed-duration mode for a live coupon resets the unit to days.
     */
    private void clickRegularTime() {
        checkIvRegularTime.setImageResource(R.drawable.coupon_checked);
        checkIvLimitTimeLivefinish.setImageResource(R.drawable.coupon_uncheck);
        checkIvTimeDayLivecoupon.setImageResource(R.drawable.coupon_checked);
        checkIvTimeHourLivecoupon.setImageResource(R.drawable.coupon_uncheck);
        value_type = 0;   //0:固定时间   1:限时间   2:到直播结束
        time_type = "0";
    }

    /**
     * Picking a unit also selects fixed-duration mode, so the user does not need to check the mode
     * box first.
     */
    private void clickRegularTimeDay() {
        checkIvRegularTime.setImageResource(R.drawable.coupon_checked);
        checkIvLimitTimeLivefinish.setImageResource(R.drawable.coupon_uncheck);

        checkIvTimeDayLivecoupon.setImageResource(R.drawable.coupon_checked);
        checkIvTimeHourLivecoupon.setImageResource(R.drawable.coupon_uncheck);
        value_type = 0;   //0:固定时间   1:限时间   2:到直播结束
        time_type = "0";
    }

    /**
     * Same as the day choice, except the unit becomes hours ("1").
     */
    private void clickRegularTimeHour() {
        checkIvRegularTime.setImageResource(R.drawable.coupon_checked);
        checkIvLimitTimeLivefinish.setImageResource(R.drawable.coupon_uncheck);

        checkIvTimeDayLivecoupon.setImageResource(R.drawable.coupon_uncheck);
        checkIvTimeHourLivecoupon.setImageResource(R.drawable.coupon_checked);
        value_type = 0;   //0:固定时间   1:限时间   2:到直播结束
        time_type = "1";
    }

    /**
     * Mode 2 needs no duration or range in createCoupon. time_type keeps its previous value and is
     * still sent.
     */
    private void clickTillLiveFinish() {
        checkIvRegularTime.setImageResource(R.drawable.coupon_uncheck);
        checkIvLimitTimeLivefinish.setImageResource(R.drawable.coupon_checked);
        value_type = 2;   //0:固定时间   1:限时间   2:到直播结束

    }


    /**
     * Subscribe-coupon counterpart of clickRegularTime: fixed-duration mode with days as the
     * default unit.
     */
    private void clickRegularTimeSub() {
        checkIvRegularTimeSubscribe.setImageResource(R.drawable.coupon_checked);
        checkIvLimitTimeBetween.setImageResource(R.drawable.coupon_uncheck);
        checkIvTimeDaySubcoupon.setImageResource(R.drawable.coupon_checked);
        checkIvTimeHourSubcoupon.setImageResource(R.drawable.coupon_uncheck);
        value_type = 0;   //0:固定时间   1:限时间   2:到直播结束
        time_type = "0";
    }

    /**
     * Picking days also selects the subscribe fixed-duration mode.
     */
    private void clickRegularTimeDaySub() {
        checkIvRegularTimeSubscribe.setImageResource(R.drawable.coupon_checked);
        checkIvLimitTimeBetween.setImageResource(R.drawable.coupon_uncheck);

        checkIvTimeDaySubcoupon.setImageResource(R.drawable.coupon_checked);
        checkIvTimeHourSubcoupon.setImageResource(R.drawable.coupon_uncheck);
        value_type = 0;   //0:固定时间   1:限时间   2:到直播结束
        time_type = "0";

    }

    /**
     * Picking hours also selects the subscribe fixed-duration mode, with unit "1".
     */
    private void clickRegularTimeHourSub() {
        checkIvRegularTimeSubscribe.setImageResource(R.drawable.coupon_checked);
        checkIvLimitTimeBetween.setImageResource(R.drawable.coupon_uncheck);

        checkIvTimeDaySubcoupon.setImageResource(R.drawable.coupon_uncheck);
        checkIvTimeHourSubcoupon.setImageResource(R.drawable.coupon_checked);
        value_type = 0;   //0:固定时间   1:限时间   2:到直播结束
        time_type = "1";

    }


    /**
     * Range mode clears time_type because no duration unit applies. createCoupon then requires
     * both picked times and sends them as the start and end.
     */
    private void clickRegularTimeBetween() {
        checkIvRegularTimeSubscribe.setImageResource(R.drawable.coupon_uncheck);
        checkIvLimitTimeBetween.setImageResource(R.drawable.coupon_checked);
        value_type = 1;   //0:固定时间   1:限时间   2:到直播结束
        time_type = "";

    }





}
