/*
 * Builds a spend-based reward rule on one screen and hands it back to the caller as one encoded
 * string. initGui binds the views, and initData makes the amount fields numeric and, when the
 * screen is opened for editing, refills the form from intent extras. initAction sends every tap to
 * onClick. Coupon and gift picks come back through onActivityResult, keyed by request code, into
 * per-tier fields that the save path reads. Saving checks the base tier and, in multi-level mode,
 * each shown extra row, encodes each tier as "spend,cash:…,coupon:…,present:…" with absent parts
 * left out, joins tiers with "|", and finishes with RESULT_OK and the extra "reward_str".
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.rewardedit.RewardEditMsgVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.CouponListVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.PresentListVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogCouponType;

import java.util.List;

/**
 * initData and initAction read fields that initGui assigns, so initGui has to run before both. The
 * form's state lives in these fields and in each extra row's visibility; the save path reads both
 * and nothing else.
 */
public class RewardSetActivity extends BABaseActivity implements View.OnClickListener {
    /**
     * Used only as the log tag for the base-coupon result in onActivityResult.
     */
    private static final String TAG = "RewardSetActivity";
    /**
     * Bound to R.id.tv_back. initData makes it INVISIBLE, which keeps its layout space, and a tap
     * on it goes to onBackPressed.
     */
    private TextView title_second_back;
    private TextView title_second_title;

    private RelativeLayout rl_rewardStr;
    /**
     * Shows the current mode label, "普通优惠" or "多级优惠", set by the type dialog or by the edit-mode
     * extra.
     */
    private TextView tv_rewardStr;
    /**
     * Base tier spend amount. Saving in either mode refuses an empty value here, and its text
     * becomes the first field of the base tier string.
     */
    private EditText et_rewardPrice;
    /**
     * Base tier cash-off amount. When left empty, the tier must have a coupon or gift label
     * instead, and the "cash:" part is left out of the string whenever a coupon or gift object is
     * set.
     */
    private EditText et_rewardLijian;
    /**
     * Opens the coupon picker for the base tier with request code 1.
     */
    private RelativeLayout rl_rewardSetCoupon;
    /**
     * Base coupon label. Its text, not couponListVo, decides whether the base tier counts as
     * having a coupon in the save checks.
     */
    private TextView tv_selectCoupon;

    /**
     * Opens the gift picker for the base tier with request code 2.
     */
    private RelativeLayout rl_selectPresent;
    /**
     * Base gift label. Like tv_selectCoupon, only its text is checked when deciding whether the
     * tier has at least one benefit.
     */
    private TextView tv_selectPresent;
    /**
     * Save button. Its branch in onClick validates and returns the rule; which branch runs depends
     * on CouponType.
     */
    private TextView tv_save;
    /**
     * "0" means 普通优惠 (one tier) and "1" means 多级优惠 (extra rows). It is set by the type dialog, and
     * in edit mode by the caller's label, and decides which tv_save branch runs.
     */
    private String CouponType = "0";
    /**
     * Add-row button, visible only in multi-level mode. Each tap reveals the first hidden row
     * among 01..05.
     */
    private RelativeLayout rl_moreCoupon;
    /**
     * Mode label kept for edit mode. It is replaced by the "youhui" extra, and only the exact text
     * "多级优惠" switches the screen to multi-level mode.
     */
    private String youhui = "普通优惠";
    /**
     * Tiers passed in for editing. Entry 0 is the base tier and entries 1..5 fill rows 01..05;
     * each entry supplies getRid (spend), getCash, getCoupon and getPresent ids. It stays null
     * outside edit mode, and coupon() and present() are only reached once it is non-null.
     */
    private List<RewardEditMsgVo.RewardConditionListBean> reward_condition_list;
    /** The coupons and gifts the tiers give, in edit mode; each tier names its own by id. */
    private List<CouponListVo> coupon_list;
    /**
     * Gifts passed in for editing. present() matches each tier's getPresent id against
     * getPigcms_id here, the same way coupon_list is used.
     */
    private List<PresentListVo> present_list;
    /**
     * Rows 01..05 of extra tiers. Their visibility is the only record of which rows are in use:
     * moreCoupon encodes the VISIBLE ones and skips the GONE ones.
     */
    private LinearLayout ll_add01;

    private LinearLayout ll_add02;

    private LinearLayout ll_add03;

    private LinearLayout ll_add04;

    private LinearLayout ll_add05;
    /**
     * Spend amount of each extra row. Its row's rewardNN check refuses it when empty.
     */
    private EditText et_rewardPrice01;
    private EditText et_rewardPrice02;
    private EditText et_rewardPrice03;
    private EditText et_rewardPrice04;
    private EditText et_rewardPrice05;
    /**
     * Cash-off amount of each extra row. It is optional when the row's coupon or gift label has
     * text.
     */
    private EditText et_rewardLijian01;
    private EditText et_rewardLijian02;
    private EditText et_rewardLijian03;
    private EditText et_rewardLijian04;
    private EditText et_rewardLijian05;
    /**
     * Row coupon pickers. They start the coupon screen with request codes 11..15, which map back
     * to couponListVo01..05.
     */
    private RelativeLayout rl_rewardSetCoupon01;
    private RelativeLayout rl_rewardSetCoupon02;
    private RelativeLayout rl_rewardSetCoupon03;
    private RelativeLayout rl_rewardSetCoupon04;
    private RelativeLayout rl_rewardSetCoupon05;
    /**
     * Row coupon labels. Their text counts as "a coupon is chosen" in the row checks.
     */
    private TextView tv_selectCoupon01;
    private TextView tv_selectCoupon02;
    private TextView tv_selectCoupon03;
    private TextView tv_selectCoupon04;
    private TextView tv_selectCoupon05;
    /**
     * Row gift pickers. They start the gift screen with request codes 21..25, which map back to
     * presentListVo01..05.
     */
    private RelativeLayout rl_selectPresent01;

    private RelativeLayout rl_selectPresent02;

    private RelativeLayout rl_selectPresent03;

    private RelativeLayout rl_selectPresent04;

    private RelativeLayout rl_selectPresent05;
    /**
     * Row gift labels. Their text counts as "a gift is chosen" in the row checks.
     */
    private TextView tv_selectPresent01;
    private TextView tv_selectPresent02;
    private TextView tv_selectPresent03;
    private TextView tv_selectPresent04;
    private TextView tv_selectPresent05;
    /**
     * Row delete buttons. Each one hides its row and clears that row's spend and cash fields.
     */
    private TextView tv_delete01;
    private TextView tv_delete02;
    private TextView tv_delete03;
    private TextView tv_delete04;
    private TextView tv_delete05;
    /**
     * Encoded string of each row, written by the matching rewardNN() on success and read by
     * moreCoupon when it joins tiers. A failed check leaves the previous value in place.
     */
    private String reward_str01, reward_str02, reward_str03, reward_str04, reward_str05;
    /**
     * Base tier coupon. It is set by the request-code-1 result or by setEditPicks, and null means
     * the base tier gives no coupon.
     */
    private CouponListVo couponListVo;
    /**
     * Base tier gift. It is set by the request-code-2 result or by setEditPicks, and null means no
     * gift.
     */
    private PresentListVo presentListVo;
    /**
     * Coupon picked for each extra row, filled by results 11..15 or by setEditPicks. A null entry
     * leaves "coupon:" out of that row's string.
     */
    private CouponListVo couponListVo01, couponListVo02, couponListVo03, couponListVo04, couponListVo05;
    /**
     * Gift picked for each extra row, filled by results 21..25 or by setEditPicks. A null entry
     * leaves "present:" out of that row's string.
     */
    private PresentListVo presentListVo01, presentListVo02, presentListVo03, presentListVo04, presentListVo05;

    /**
     * Looks up every view by id from getContentLayout's layout and assigns it to its field. Any id
     * missing from that layout leaves its field null for the later steps.
     */
    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        rl_rewardStr = (RelativeLayout) findViewById(R.id.rl_rewardStr);
        tv_rewardStr = (TextView) findViewById(R.id.tv_rewardStr);
        et_rewardPrice = (EditText) findViewById(R.id.et_rewardPrice);
        et_rewardLijian = (EditText) findViewById(R.id.et_rewardLijian);
        rl_rewardSetCoupon = (RelativeLayout) findViewById(R.id.rl_rewardSetCoupon);
        tv_selectCoupon = (TextView) findViewById(R.id.tv_selectCoupon);
        rl_selectPresent = (RelativeLayout) findViewById(R.id.rl_selectPresent);
        tv_selectPresent = (TextView) findViewById(R.id.tv_selectPresent);
        tv_save = (TextView) findViewById(R.id.tv_save);
        rl_moreCoupon = (RelativeLayout) findViewById(R.id.rl_moreCoupon);
        ll_add01 = (LinearLayout) findViewById(R.id.ll_add01);
        ll_add02 = (LinearLayout) findViewById(R.id.ll_add02);
        ll_add03 = (LinearLayout) findViewById(R.id.ll_add03);
        ll_add04 = (LinearLayout) findViewById(R.id.ll_add04);
        ll_add05 = (LinearLayout) findViewById(R.id.ll_add05);
         et_rewardPrice01 = (EditText) findViewById(R.id.et_rewardPrice01);
         et_rewardPrice02 = (EditText) findViewById(R.id.et_rewardPrice02);
         et_rewardPrice03 = (EditText) findViewById(R.id.et_rewardPrice03);
         et_rewardPrice04 = (EditText) findViewById(R.id.et_rewardPrice04);
         et_rewardPrice05 = (EditText) findViewById(R.id.et_rewardPrice05);

         et_rewardLijian01 = (EditText) findViewById(R.id.et_rewardLijian01);
         et_rewardLijian02 = (EditText) findViewById(R.id.et_rewardLijian02);
         et_rewardLijian03 = (EditText) findViewById(R.id.et_rewardLijian03);
         et_rewardLijian04 = (EditText) findViewById(R.id.et_rewardLijian04);
         et_rewardLijian05 = (EditText) findViewById(R.id.et_rewardLijian05);

         rl_rewardSetCoupon01 = (RelativeLayout) findViewById(R.id.rl_rewardSetCoupon01);

         rl_rewardSetCoupon02 = (RelativeLayout) findViewById(R.id.rl_rewardSetCoupon02);
         rl_rewardSetCoupon03 = (RelativeLayout) findViewById(R.id.rl_rewardSetCoupon03);
         rl_rewardSetCoupon04 = (RelativeLayout) findViewById(R.id.rl_rewardSetCoupon04);
         rl_rewardSetCoupon05 = (RelativeLayout) findViewById(R.id.rl_rewardSetCoupon05);

         tv_selectCoupon01 = (TextView) findViewById(R.id.tv_selectCoupon01);

         tv_selectCoupon02 = (TextView) findViewById(R.id.tv_selectCoupon02);
         tv_selectCoupon03 = (TextView) findViewById(R.id.tv_selectCoupon03);
         tv_selectCoupon04 = (TextView) findViewById(R.id.tv_selectCoupon04);
         tv_selectCoupon05 = (TextView) findViewById(R.id.tv_selectCoupon05);

         rl_selectPresent01 = (RelativeLayout) findViewById(R.id.rl_selectPresent01);

         rl_selectPresent02 = (RelativeLayout) findViewById(R.id.rl_selectPresent02);

         rl_selectPresent03 = (RelativeLayout) findViewById(R.id.rl_selectPresent03);

         rl_selectPresent04 = (RelativeLayout) findViewById(R.id.rl_selectPresent04);

         rl_selectPresent05 = (RelativeLayout) findViewById(R.id.rl_selectPresent05);

         tv_selectPresent01 = (TextView) findViewById(R.id.tv_selectPresent01);

         tv_selectPresent02 = (TextView) findViewById(R.id.tv_selectPresent02);

         tv_selectPresent03 = (TextView) findViewById(R.id.tv_selectPresent03);

         tv_selectPresent04 = (TextView) findViewById(R.id.tv_selectPresent04);

         tv_selectPresent05 = (TextView) findViewById(R.id.tv_selectPresent05);
         tv_delete01 = (TextView) findViewById(R.id.tv_delete01);
         tv_delete02 = (TextView) findViewById(R.id.tv_delete02);
         tv_delete03 = (TextView) findViewById(R.id.tv_delete03);
         tv_delete04 = (TextView) findViewById(R.id.tv_delete04);
         tv_delete05 = (TextView) findViewById(R.id.tv_delete05);

    }

    /**
     * Runs after initGui. It restricts amount input, then, only in edit mode, restores the mode,
     * the amounts and the picks in that order.
     */
    @Override
    protected void initData() {
        // The title comes from a string resource, so it is the same in add and edit mode.
        title_second_title.setText(getResources().getString(R.string.title_rewardAddSet));
        // INVISIBLE hides the back arrow but keeps its space in the title bar.
        title_second_back.setVisibility(View.INVISIBLE);
        // TYPE_CLASS_NUMBER without the decimal or signed flags limits typing to digits, so an
        // amount is a whole number or empty.
        et_rewardPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardLijian. setInputType(InputType.TYPE_CLASS_NUMBER);

        et_rewardPrice01.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardPrice02.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardPrice03.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardPrice04.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardPrice05.setInputType(InputType.TYPE_CLASS_NUMBER);

        et_rewardLijian01. setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardLijian02. setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardLijian03. setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardLijian04. setInputType(InputType.TYPE_CLASS_NUMBER);
        et_rewardLijian05. setInputType(InputType.TYPE_CLASS_NUMBER);
        // Edit mode is on only when the extra "rewardRdit" holds exactly that same text. Otherwise
        // the form stays empty in normal mode with CouponType "0".
        boolean rewardRdit = "rewardRdit".equals(getIntent().getStringExtra("rewardRdit"));
        if (rewardRdit) {
            youhui = getIntent().getStringExtra("youhui");
            tv_rewardStr.setText(youhui);
            // Any label other than "多级优惠", including null, keeps CouponType "0" and the add-row
            // button hidden.
            if ("多级优惠".equals(youhui)) {
                CouponType = "1";
                rl_moreCoupon.setVisibility(View.VISIBLE);
            }
            // These three extras are cast unchecked. Any of them may be null when the caller did
            // not put it in the intent.
            this.reward_condition_list = (List<RewardEditMsgVo.RewardConditionListBean>) getIntent().getSerializableExtra("reward_condition_list");
            coupon_list = (List<CouponListVo>) getIntent().getSerializableExtra("coupon_list");
            present_list = (List<PresentListVo>) getIntent().getSerializableExtra("present_list");
            // Example: a list of three entries fills the base tier and rows 01 and 02. A one-entry
            // list fills only the base fields, and an empty list fills no amount but still runs
            // setEditPicks.
            if (reward_condition_list != null && reward_condition_list.size() > 1) {
                //大于1是多级优惠
                setEditData(reward_condition_list);
            } else if (reward_condition_list != null && reward_condition_list.size() == 1) {
                // rid goes into the spend field and cash goes into the cash-off field.
                et_rewardPrice.setText(reward_condition_list.get(0).getRid());
                et_rewardLijian.setText(reward_condition_list.get(0).getCash());
            }
            // setEditPicks needs a non-null list because coupon() and present() call size() on it.
            // It runs after the amounts so labels and picks match the restored tiers.
            if (reward_condition_list != null) {
                setEditPicks();
            }
        }
    }

    /** Puts back the coupon and gift of the base tier and of rows 01..05, as setEditData does their amounts. */
    private void setEditPicks() {
        // Each tier is looked up on its own. Tiers past the end of the list give null and leave
        // their labels untouched, so with three entries tiers 3, 4 and 5 come back null.
        couponListVo = coupon(0, tv_selectCoupon);
        couponListVo01 = coupon(1, tv_selectCoupon01);
        couponListVo02 = coupon(2, tv_selectCoupon02);
        couponListVo03 = coupon(3, tv_selectCoupon03);
        couponListVo04 = coupon(4, tv_selectCoupon04);
        couponListVo05 = coupon(5, tv_selectCoupon05);
        presentListVo = present(0, tv_selectPresent);
        presentListVo01 = present(1, tv_selectPresent01);
        presentListVo02 = present(2, tv_selectPresent02);
        presentListVo03 = present(3, tv_selectPresent03);
        presentListVo04 = present(4, tv_selectPresent04);
        presentListVo05 = present(5, tv_selectPresent05);
    }

    /** The coupon the tier gives, its name shown on the label; null when it gives none. */
    private CouponListVo coupon(int tier, TextView label) {
        // The guards sit in the loop condition, so a null coupon_list or a tier index at or past
        // the list size ends the loop at once and yields null. The first coupon whose getPigcms_id
        // equals the tier's coupon id wins.
        for (int i = 0; coupon_list != null && tier < reward_condition_list.size() && i < coupon_list.size(); i++) {
            // This is a string comparison of the candidate's getPigcms_id with the tier's
            // getCoupon value. A tier that names no coupon matches nothing and falls through to
            // null.
            if (coupon_list.get(i).getPigcms_id().equals(reward_condition_list.get(tier).getCoupon())) {
                label.setText(coupon_list.get(i).getName());
                return coupon_list.get(i);
            }
        }
        return null;
    }

    /** The gift the tier gives, its name shown on the label; null when it gives none. */
    private PresentListVo present(int tier, TextView label) {
        // Same guard layout as coupon(): a null present_list or an out-of-range tier ends the loop
        // at once and returns null.
        for (int i = 0; present_list != null && tier < reward_condition_list.size() && i < present_list.size(); i++) {
            // The first gift whose getPigcms_id equals the tier's getPresent value is taken, and
            // its name goes on the label.
            if (present_list.get(i).getPigcms_id().equals(reward_condition_list.get(tier).getPresent())) {
                label.setText(present_list.get(i).getName());
                return present_list.get(i);
            }
        }
        return null;
    }

    //设置编辑数据
    private void setEditData(List<RewardEditMsgVo.RewardConditionListBean> reward_condition_list) {
        // Fills the base tier from entry 0 and rows 01..05 from entries 1..5, and shows only as
        // many rows as there are entries after the base. Sizes 2 to 6 are handled (the base and up
        // to five rows, as many as the screen lets one add) and any other size leaves the form
        // unchanged.
        if (reward_condition_list.size() == 2) {//1级优惠
            // Size 2 has one extra tier. Entry 0 goes to the base fields and entry 1 to row 01,
            // which is the only row this branch makes visible.
            et_rewardPrice.setText(reward_condition_list.get(0).getRid());
            et_rewardLijian.setText(reward_condition_list.get(0).getCash());
            ll_add01.setVisibility(View.VISIBLE);
            ll_add02.setVisibility(View.GONE);
            ll_add03.setVisibility(View.GONE);
            ll_add04.setVisibility(View.GONE);
            et_rewardPrice01.setText(reward_condition_list.get(1).getRid());
            et_rewardLijian01.setText(reward_condition_list.get(1).getCash());
        } else if (reward_condition_list.size() == 3) {//2级优惠
            // Size 3: entry 1 fills row 01 and entry 2 fills row 02. Both rows are shown and rows
            // 03 and 04 are hidden.
            et_rewardPrice.setText(reward_condition_list.get(0).getRid());
            et_rewardLijian.setText(reward_condition_list.get(0).getCash());
            ll_add01.setVisibility(View.VISIBLE);
            ll_add02.setVisibility(View.VISIBLE);
            ll_add03.setVisibility(View.GONE);
            ll_add04.setVisibility(View.GONE);
            et_rewardPrice01.setText(reward_condition_list.get(1).getRid());
            et_rewardLijian01.setText(reward_condition_list.get(1).getCash());
            et_rewardPrice02.setText(reward_condition_list.get(2).getRid());
            et_rewardLijian02.setText(reward_condition_list.get(2).getCash());

        } else if (reward_condition_list.size() == 4) {//3级优惠
            // Size 4: entries 1 to 3 fill rows 01 to 03, which are shown, and row 04 is hidden.
            et_rewardPrice.setText(reward_condition_list.get(0).getRid());
            et_rewardLijian.setText(reward_condition_list.get(0).getCash());
            ll_add01.setVisibility(View.VISIBLE);
            ll_add02.setVisibility(View.VISIBLE);
            ll_add03.setVisibility(View.VISIBLE);
            ll_add04.setVisibility(View.GONE);
            et_rewardPrice01.setText(reward_condition_list.get(1).getRid());
            et_rewardLijian01.setText(reward_condition_list.get(1).getCash());
            et_rewardPrice02.setText(reward_condition_list.get(2).getRid());
            et_rewardLijian02.setText(reward_condition_list.get(2).getCash());
            et_rewardPrice03.setText(reward_condition_list.get(3).getRid());
            et_rewardLijian03.setText(reward_condition_list.get(3).getCash());

        } else if (reward_condition_list.size() == 5) {//4级优惠
            // Size 5: entries 1 to 4 fill rows 01 to 04, and all four are shown.
            et_rewardPrice.setText(reward_condition_list.get(0).getRid());
            et_rewardLijian.setText(reward_condition_list.get(0).getCash());
            ll_add01.setVisibility(View.VISIBLE);
            ll_add02.setVisibility(View.VISIBLE);
            ll_add03.setVisibility(View.VISIBLE);
            ll_add04.setVisibility(View.VISIBLE);
            et_rewardPrice01.setText(reward_condition_list.get(1).getRid());
            et_rewardLijian01.setText(reward_condition_list.get(1).getCash());
            et_rewardPrice02.setText(reward_condition_list.get(2).getRid());
            et_rewardLijian02.setText(reward_condition_list.get(2).getCash());
            et_rewardPrice03.setText(reward_condition_list.get(3).getRid());
            et_rewardLijian03.setText(reward_condition_list.get(3).getCash());
            et_rewardPrice04.setText(reward_condition_list.get(4).getRid());
            et_rewardLijian04.setText(reward_condition_list.get(4).getCash());

        } else if (reward_condition_list.size() == 6) {//5级优惠
            // Size 6: entries 1 to 5 fill every row, and all five rows are shown.
            et_rewardPrice.setText(reward_condition_list.get(0).getRid());
            et_rewardLijian.setText(reward_condition_list.get(0).getCash());
            ll_add01.setVisibility(View.VISIBLE);
            ll_add02.setVisibility(View.VISIBLE);
            ll_add03.setVisibility(View.VISIBLE);
            ll_add04.setVisibility(View.VISIBLE);
            ll_add05.setVisibility(View.VISIBLE);
            et_rewardPrice01.setText(reward_condition_list.get(1).getRid());
            et_rewardLijian01.setText(reward_condition_list.get(1).getCash());
            et_rewardPrice02.setText(reward_condition_list.get(2).getRid());
            et_rewardLijian02.setText(reward_condition_list.get(2).getCash());
            et_rewardPrice03.setText(reward_condition_list.get(3).getRid());
            et_rewardLijian03.setText(reward_condition_list.get(3).getCash());
            et_rewardPrice04.setText(reward_condition_list.get(4).getRid());
            et_rewardLijian04.setText(reward_condition_list.get(4).getCash());
            et_rewardPrice05.setText(reward_condition_list.get(5).getRid());
            et_rewardLijian05.setText(reward_condition_list.get(5).getCash());
        }
    }

    /**
     * Every clickable view gets this activity as its listener, so each tap lands in onClick and is
     * told apart there by view id.
     */
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_rewardStr.setOnClickListener(this);
        rl_moreCoupon.setOnClickListener(this);
        tv_delete01.setOnClickListener(this);
        tv_delete02.setOnClickListener(this);
        tv_delete03.setOnClickListener(this);
        tv_delete04.setOnClickListener(this);
        tv_delete05.setOnClickListener(this);
        rl_rewardSetCoupon.setOnClickListener(this);
        rl_rewardSetCoupon01.setOnClickListener(this);
        rl_rewardSetCoupon02.setOnClickListener(this);
        rl_rewardSetCoupon03.setOnClickListener(this);
        rl_rewardSetCoupon04.setOnClickListener(this);
        rl_rewardSetCoupon05.setOnClickListener(this);
        rl_selectPresent.setOnClickListener(this);
        rl_selectPresent01.setOnClickListener(this);
        rl_selectPresent02.setOnClickListener(this);
        rl_selectPresent03.setOnClickListener(this);
        rl_selectPresent04.setOnClickListener(this);
        rl_selectPresent05.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    /**
     * Branches on the tapped view's id. The branches cover back, the mode dialog, the coupon and
     * gift pickers, adding and deleting rows, and saving.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            this.onBackPressed();
        } else if (view.getId() == R.id.rl_rewardStr) {//rewardStr
            // The dialog's three callbacks each dismiss it first. Only the two choices change
            // CouponType, the label and the add-row button.
            AlertDialogCouponType mDialog = new AlertDialogCouponType(activity, R.style.MyDialogForBlack);
            mDialog.setOnResultListener(new AlertDialogCouponType.OnResultListener() {

                @Override
                public void onNormalCoupon() {
                    mDialog.dismiss();
                    CouponType = "0";
                    tv_rewardStr.setText("普通优惠");
                    rl_moreCoupon.setVisibility(View.GONE);
                }

                @Override
                public void onMultiLevelCoupon() {
                    mDialog.dismiss();
                    CouponType = "1";
                    tv_rewardStr.setText("多级优惠");
                    rl_moreCoupon.setVisibility(View.VISIBLE);
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();

                }
            });
            mDialog.show();
        } else if (view.getId() == R.id.rl_rewardSetCoupon) {//rl_rewardSetCoupon
            //选择优惠
            Intent data = new Intent(RewardSetActivity.this, RewardSetSelectCouponActivity.class);
            // Request code 1 maps back to couponListVo and tv_selectCoupon in onActivityResult.
            // The picker returns its choice in the "selectCouponId" extra.
            startActivityForResult(data, 1);


        } else if (view.getId() == R.id.rl_rewardSetCoupon01) {//多级优惠选择优惠券
            Intent data02 = new Intent(RewardSetActivity.this, RewardSetSelectCouponActivity.class);
            // Codes 11..15 follow the pattern "1" for coupon plus the row number. onActivityResult
            // uses that pairing, so a code and its target fields must change together.
            startActivityForResult(data02, 11);

        } else if (view.getId() == R.id.rl_rewardSetCoupon02) {
            Intent data02 = new Intent(RewardSetActivity.this, RewardSetSelectCouponActivity.class);
            startActivityForResult(data02, 12);


        } else if (view.getId() == R.id.rl_rewardSetCoupon03) {
            Intent data02 = new Intent(RewardSetActivity.this, RewardSetSelectCouponActivity.class);
            startActivityForResult(data02, 13);


        } else if (view.getId() == R.id.rl_rewardSetCoupon04) {
            Intent data02 = new Intent(RewardSetActivity.this, RewardSetSelectCouponActivity.class);
            startActivityForResult(data02, 14);


        } else if (view.getId() == R.id.rl_rewardSetCoupon05) {
            Intent data02 = new Intent(RewardSetActivity.this, RewardSetSelectCouponActivity.class);
            startActivityForResult(data02, 15);

        } else if (view.getId() == R.id.rl_selectPresent) {//rl_selectPresent
            //选择礼品
            Intent data01 = new Intent(RewardSetActivity.this, RewardSetSelectPresentActivity.class);
            // Request code 2 maps back to the base gift. Row gifts use 21..25, the gift prefix "2"
            // followed by the row number.
            startActivityForResult(data01, 2);
        } else if (view.getId() == R.id.rl_selectPresent01) {
            Intent data01 = new Intent(RewardSetActivity.this, RewardSetSelectPresentActivity.class);
            startActivityForResult(data01, 21);
        } else if (view.getId() == R.id.rl_selectPresent02) {
            Intent data01 = new Intent(RewardSetActivity.this, RewardSetSelectPresentActivity.class);
            startActivityForResult(data01, 22);
        } else if (view.getId() == R.id.rl_selectPresent03) {
            Intent data01 = new Intent(RewardSetActivity.this, RewardSetSelectPresentActivity.class);
            startActivityForResult(data01, 23);
        } else if (view.getId() == R.id.rl_selectPresent04) {
            Intent data01 = new Intent(RewardSetActivity.this, RewardSetSelectPresentActivity.class);
            startActivityForResult(data01, 24);
        } else if (view.getId() == R.id.rl_selectPresent05) {
            Intent data01 = new Intent(RewardSetActivity.this, RewardSetSelectPresentActivity.class);
            startActivityForResult(data01, 25);
        } else if (view.getId() == R.id.rl_moreCoupon) { 
            // Reveals the first hidden row in the order 01 to 05. Example: with rows 01 and 03
            // shown after deleting 02, the next tap reopens row 02, not 04. Once all five are
            // shown, further taps do nothing.
            if (ll_add01.getVisibility() == View.GONE) {
                ll_add01.setVisibility(View.VISIBLE);
            } else if (ll_add02.getVisibility() == View.GONE) {
                ll_add02.setVisibility(View.VISIBLE);
            } else if (ll_add03.getVisibility() == View.GONE) {
                ll_add03.setVisibility(View.VISIBLE);
            } else if (ll_add04.getVisibility() == View.GONE) {
                ll_add04.setVisibility(View.VISIBLE);
            } else if (ll_add05.getVisibility() == View.GONE) {
                ll_add05.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.tv_delete01) {
            // Hiding the row is what drops it from the saved rule, because moreCoupon encodes only
            // visible rows. The row's coupon and gift picks and labels are left as they were.
            ll_add01.setVisibility(View.GONE);
            et_rewardPrice01.setText("");
            et_rewardLijian01.setText("");
        } else if (view.getId() == R.id.tv_delete02) {
            ll_add02.setVisibility(View.GONE);
            et_rewardPrice02.setText("");
            et_rewardLijian02.setText("");

        } else if (view.getId() == R.id.tv_delete03) {
            ll_add03.setVisibility(View.GONE);
            et_rewardPrice03.setText("");
            et_rewardLijian03.setText("");

        } else if (view.getId() == R.id.tv_delete04) {
            ll_add04.setVisibility(View.GONE);
            et_rewardPrice04.setText("");
            et_rewardLijian04.setText("");

        } else if (view.getId() == R.id.tv_delete05) {
            ll_add05.setVisibility(View.GONE);
            et_rewardPrice05.setText("");
            et_rewardLijian05.setText("");

        } else if (view.getId() == R.id.tv_save) {
            // s is the base tier string. Before returning, the else branch below assigns it
            // through one of seven cases.
            String s = "";
            // Normal mode reads only the base fields. Extra rows are ignored even if some are
            // still visible.
            if (CouponType == "0") {//普通优惠
                // The spend amount is required; an empty field shows a toast and the screen stays
                // open.
                if (et_rewardPrice.getText().toString() == null || et_rewardPrice.getText().toString().length() == 0) {
                    ToastTools.showShort(activity, "请输入消费金额");
                } else if ((et_rewardLijian.getText().toString() == null || et_rewardLijian.getText().toString().length() == 0)
                        && (tv_selectCoupon.getText().toString() == null || tv_selectCoupon.getText().toString().length() == 0)
                        && (tv_selectPresent.getText().toString() == null || tv_selectPresent.getText().toString().length() == 0)) {
                    // No cash and both labels empty means the tier gives nothing, so the save is
                    // refused. The check reads the labels' text, not couponListVo or
                    // presentListVo.
                    ToastTools.showShort(activity, "请至少选择一项优惠");
                } else {
                    // The seven cases cover every mix of cash present or not with coupon and gift
                    // set or not, so s is always assigned. Example: spend 100, cash 10 and a
                    // coupon with id 7 give "100,cash:10,coupon:7". When neither object is set,
                    // "cash:" is written even if the cash field is empty.
                    if (couponListVo == null && presentListVo == null) {//有现金,没有优惠券,也没有赠品
                        s = et_rewardPrice.getText().toString() + "," + "cash:" + et_rewardLijian.getText().toString();
                    } else if (et_rewardLijian.getText().toString().length() == 0 && couponListVo == null && presentListVo != null) {//没有现金,没有优惠券,有赠品
                        s = et_rewardPrice.getText().toString() + "," + "present:" + presentListVo.getPigcms_id();
                    } else if (et_rewardLijian.getText().toString().length() != 0 && couponListVo == null && presentListVo != null) {//有现金,没有优惠券,有赠品
                        s = et_rewardPrice.getText().toString() + "," + "cash:" + et_rewardLijian.getText().toString() + "," + "present:" + presentListVo.getPigcms_id();
                    } else if (et_rewardLijian.getText().toString().length() == 0 && couponListVo != null && presentListVo == null) {//没有现金,有优惠券,没有赠品
                        s = et_rewardPrice.getText().toString() + "," + "coupon:" + couponListVo.getPigcms_id();
                    } else if (et_rewardLijian.getText().toString().length() != 0 && couponListVo != null && presentListVo == null) {//有现金,有优惠券,没有赠品
                        s = et_rewardPrice.getText().toString() + "," + "cash:" + et_rewardLijian.getText().toString() + "," + "coupon:" + couponListVo.getPigcms_id();
                    } else if (et_rewardLijian.getText().toString().length() == 0 && couponListVo != null && presentListVo != null) {//没有现金,有优惠券,有赠品
                        s = et_rewardPrice.getText().toString() + "," + "coupon:" + couponListVo.getPigcms_id() + "," + "present:" + presentListVo.getPigcms_id();
                    } else if (et_rewardLijian.getText().toString().length() != 0 && couponListVo != null && presentListVo != null) {//有现金,有优惠券,有赠品
                        s = et_rewardPrice.getText().toString() + "," + "cash:" + et_rewardLijian.getText().toString() + "," + "coupon:" + couponListVo.getPigcms_id() + "," + "present:" + presentListVo.getPigcms_id();
                    }
                    // The caller receives the rule in the "reward_str" extra with RESULT_OK.
                    // finish() closes the screen so the result is delivered.
                    Intent data = new Intent();
                    data.putExtra("reward_str", s);
                    setResult(RESULT_OK, data);
                    this.finish();
                }
            } else if (CouponType == "1") {//多级优惠
                // Multi-level mode checks the base tier with the same spend and
                // at-least-one-benefit rules as normal mode, then requires at least one extra row.
                if (et_rewardPrice.getText().toString() != null && et_rewardPrice.getText().toString().length() != 0) {
                    // An empty cash field alone does not fail; it fails only when both the coupon
                    // label and the gift label are empty too.
                    if ((et_rewardLijian.getText().toString() == null || et_rewardLijian.getText().toString().length() == 0))//都没填
                    {
                        if (tv_selectCoupon.getText().toString() == null || tv_selectCoupon.getText().toString().length() == 0) {
                            if (tv_selectPresent.getText().toString() == null || tv_selectPresent.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请至少选择一项优惠");
                                return;
                            }

                        }
                    }
                    // Every row GONE means no extra tier, so the save is refused with a toast and
                    // nothing is returned.
                    if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "请至少新增一级优惠");
                        return;
                    } else {
                        //至少增加1级
                        moreCoupon();
                    }
                } else {
                    ToastTools.showShort(activity, "请输入消费金额");
                }
            }
        }
    }

    /**
     * Builds the base tier string the same seven-way way as normal mode. It then checks every
     * visible row, picks the branch that matches the exact set of visible rows among the 31
     * possible non-empty sets, and joins the base and those rows with "|" in row order. onClick
     * calls it only after confirming that at least one row is visible.
     */
    private void moreCoupon() {
        //先拼接基础优惠
        String s = "";
        // Same encoding as the normal-mode save. Example: spend 200 with cash 20 and no picks
        // gives "200,cash:20".
        if (couponListVo == null && presentListVo == null) {//有现金,无优惠券,无赠品
            s = et_rewardPrice.getText().toString() + "," + "cash:" + et_rewardLijian.getText().toString();
        } else if (et_rewardLijian.getText().toString().length() == 0 && couponListVo == null && presentListVo != null) {//无现金,无优惠券,有赠品
            s = et_rewardPrice.getText().toString() + "," + "present:" + presentListVo.getPigcms_id();
        } else if (et_rewardLijian.getText().toString().length() != 0 && couponListVo == null && presentListVo != null) {//有现金,无优惠券,有赠品
            s = et_rewardPrice.getText().toString() + "," + "cash:" + et_rewardLijian.getText().toString() + "," + "present:" + presentListVo.getPigcms_id();
        } else if (et_rewardLijian.getText().toString().length() == 0 && couponListVo != null && presentListVo == null) {//无现金,有优惠券,无赠品
            s = et_rewardPrice.getText().toString() + "," + "coupon:" + couponListVo.getPigcms_id();
        } else if (et_rewardLijian.getText().toString().length() != 0 && couponListVo != null && presentListVo == null) {//有现金,有优惠券,无赠品
            s = et_rewardPrice.getText().toString() + "," + "cash:" + et_rewardLijian.getText().toString() + "," + "coupon:" + couponListVo.getPigcms_id();
        } else if (et_rewardLijian.getText().toString().length() == 0 && couponListVo != null && presentListVo != null) {//无现金,有优惠券,有赠品
            s = et_rewardPrice.getText().toString() + "," + "coupon:" + couponListVo.getPigcms_id() + "," + "present:" + presentListVo.getPigcms_id();
        } else if (et_rewardLijian.getText().toString().length() != 0 && couponListVo != null && presentListVo != null) {//有现金,有优惠券,有赠品
            s = et_rewardPrice.getText().toString() + "," + "cash:" + et_rewardLijian.getText().toString() + "," + "coupon:" + couponListVo.getPigcms_id() + "," + "present:" + presentListVo.getPigcms_id();
        }
        
        // Every shown row must pass its check before any rule is handed back.
        if ((ll_add01.getVisibility() == View.VISIBLE && !reward01()) || (ll_add02.getVisibility() == View.VISIBLE && !reward02())
                || (ll_add03.getVisibility() == View.VISIBLE && !reward03()) || (ll_add04.getVisibility() == View.VISIBLE && !reward04())
                || (ll_add05.getVisibility() == View.VISIBLE && !reward05())) {
            // The checks short-circuit, so only the first failing row shows its toast, and the
            // screen stays open for correction. Rows that passed have already written their
            // reward_strNN, and the branch below recomputes the same values.
            return;
        }
        //增加1级
        if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.GONE) {
            reward01();
            // reward01..05 return only whether the row passed. Their rule reaches this method
            // through the reward_strNN fields, so each rewardNN() call must run before the string
            // that reads it is built.
            Intent data01 = new Intent();
            data01.putExtra("reward_str", s + "|" + reward_str01);
            setResult(RESULT_OK, data01);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.GONE) {
            reward02();
            Intent data02 = new Intent();
            data02.putExtra("reward_str", s + "|" + reward_str02);
            setResult(RESULT_OK, data02);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.GONE) {
            reward03();
            Intent data03 = new Intent();
            data03.putExtra("reward_str", s + "|" + reward_str03);
            setResult(RESULT_OK, data03);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.GONE) {
            reward04();
            Intent data04 = new Intent();
            data04.putExtra("reward_str", s + "|" + reward_str04);
            setResult(RESULT_OK, data04);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.VISIBLE) {
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        }
        //增加2级
        else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.GONE) {
            reward01();
            reward02();
            Intent data02 = new Intent();
            data02.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str02);
            setResult(RESULT_OK, data02);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.GONE) {
            reward01();
            reward03();
            Intent data03 = new Intent();
            data03.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str03);
            setResult(RESULT_OK, data03);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.GONE) {
            reward01();
            reward04();
            Intent data04 = new Intent();
            data04.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str04);
            setResult(RESULT_OK, data04);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.VISIBLE) {
            reward01();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.GONE) {
            reward02();
            reward03();
            Intent data03 = new Intent();
            data03.putExtra("reward_str", s + "|" + reward_str02 + "|" + reward_str03);
            setResult(RESULT_OK, data03);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.GONE) {
            reward02();
            reward04();
            Intent data04 = new Intent();
            data04.putExtra("reward_str", s + "|" + reward_str02 + "|" + reward_str04);
            setResult(RESULT_OK, data04);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.VISIBLE) {
            reward02();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str02 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.GONE) {
            reward03();
            reward04();
            Intent data04 = new Intent();
            data04.putExtra("reward_str", s + "|" + reward_str03 + "|" + reward_str04);
            setResult(RESULT_OK, data04);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.VISIBLE) {
            reward03();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str03 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.VISIBLE) {
            reward04();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str04 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        }
        //增加3级
        else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.GONE) {
            reward01();
            reward02();
            reward03();
            Intent data03 = new Intent();
            data03.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str02 + "|" + reward_str03);
            setResult(RESULT_OK, data03);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.GONE) {
            reward01();
            reward02();
            reward04();
            Intent data04 = new Intent();
            data04.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str02 + "|" + reward_str04);
            setResult(RESULT_OK, data04);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.VISIBLE) {
            reward01();
            reward02();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str02 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.GONE) {
            reward01();
            reward03();
            reward04();
            Intent data04 = new Intent();
            data04.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str03 + "|" + reward_str04);
            setResult(RESULT_OK, data04);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.VISIBLE) {
            reward01();
            reward03();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str03 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.VISIBLE) {
            reward01();
            reward04();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str04 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.GONE) {
            reward02();
            reward03();
            reward04();
            Intent data04 = new Intent();
            data04.putExtra("reward_str", s + "|" + reward_str02 + "|" + reward_str03 + "|" + reward_str04);
            setResult(RESULT_OK, data04);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.VISIBLE) {
            reward02();
            reward03();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str02 + "|" + reward_str03 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.VISIBLE) {
            reward02();
            reward04();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str02 + "|" + reward_str04 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.VISIBLE) {
            reward03();
            reward04();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str03 + "|" + reward_str04 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        }
        //增加4级
        else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.GONE) {
            reward01();
            reward02();
            reward03();
            reward04();
            Intent data04 = new Intent();
            data04.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str02 + "|" + reward_str03 + "|" + reward_str04);
            setResult(RESULT_OK, data04);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.GONE && ll_add05.getVisibility() == View.VISIBLE) {
            reward01();
            reward02();
            reward03();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str02 + "|" + reward_str03 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.GONE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.VISIBLE) {
            reward01();
            reward02();
            reward04();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str02 + "|" + reward_str04 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.GONE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.VISIBLE) {
            reward01();
            reward03();
            reward04();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str03 + "|" + reward_str04 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        } else if (ll_add01.getVisibility() == View.GONE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.VISIBLE) {
            reward02();
            reward03();
            reward04();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str02 + "|" + reward_str03 + "|" + reward_str04 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        }
        //增加5级
        else if (ll_add01.getVisibility() == View.VISIBLE && ll_add02.getVisibility() == View.VISIBLE && ll_add03.getVisibility() == View.VISIBLE && ll_add04.getVisibility() == View.VISIBLE && ll_add05.getVisibility() == View.VISIBLE) {
            reward01();
            reward02();
            reward03();
            reward04();
            reward05();
            Intent data05 = new Intent();
            data05.putExtra("reward_str", s + "|" + reward_str01 + "|" + reward_str02 + "|" + reward_str03 + "|" + reward_str04 + "|" + reward_str05);
            setResult(RESULT_OK, data05);
            this.finish();
        }
    }

    /**
     * Checks row 05 and encodes it into reward_str05 in the same format as the base tier. The
     * spend amount is required, plus at least one of cash, coupon or present. On a failed check it
     * shows a toast, leaves reward_str05 as it was and returns false.
     */
    private boolean reward05() {
        if (et_rewardPrice05.getText().toString() != null && et_rewardPrice05.getText().toString().length() != 0) {
            // Cash may be left empty only if the row's coupon or gift label has text. Label text,
            // not the picked object, decides this.
            if ((et_rewardLijian05.getText().toString() == null || et_rewardLijian05.getText().toString().length() == 0))//都没填
            {
                if (tv_selectCoupon05.getText().toString() == null || tv_selectCoupon05.getText().toString().length() == 0) {
                    if (tv_selectPresent05.getText().toString() == null || tv_selectPresent05.getText().toString().length() == 0) {
                        ToastTools.showShort(activity, "请至少选择一项优惠");
                        return false;
                    }
                }
            }

            // The seven cases cover every mix of cash with coupon and gift set or not, so on
            // success reward_str05 is always rewritten. Example: spend 1000, no cash, gift id 9
            // gives "1000,present:9".
            if (couponListVo05 == null && presentListVo05 == null) {//有现金,无优惠券,无赠品
                reward_str05 = et_rewardPrice05.getText().toString() + "," + "cash:" + et_rewardLijian05.getText().toString();
            } else if (et_rewardLijian05.getText().toString().length() == 0 && couponListVo05 == null && presentListVo05 != null) {//无现金,无优惠券,有赠品
                reward_str05 = et_rewardPrice05.getText().toString() + "," + "present:" + presentListVo05.getPigcms_id();
            } else if (et_rewardLijian05.getText().toString().length() != 0 && couponListVo05 == null && presentListVo05 != null) {//有现金,无优惠券,有赠品
                reward_str05 = et_rewardPrice05.getText().toString() + "," + "cash:" + et_rewardLijian05.getText().toString() + "," + "present:" + presentListVo05.getPigcms_id();
            } else if (et_rewardLijian05.getText().toString().length() == 0 && couponListVo05 != null && presentListVo05 == null) {//无现金,有优惠券,无赠品
                reward_str05 = et_rewardPrice05.getText().toString() + "," + "coupon:" + couponListVo05.getPigcms_id();
            } else if (et_rewardLijian05.getText().toString().length() != 0 && couponListVo05 != null && presentListVo05 == null) {//有现金,有优惠券,无赠品
                reward_str05 = et_rewardPrice05.getText().toString() + "," + "cash:" + et_rewardLijian05.getText().toString() + "," + "coupon:" + couponListVo05.getPigcms_id();
            } else if (et_rewardLijian05.getText().toString().length() == 0 && couponListVo05 != null && presentListVo05 != null) {//无现金,有优惠券,有赠品
                reward_str05 = et_rewardPrice05.getText().toString() + "," + "coupon:" + couponListVo05.getPigcms_id() + "," + "present:" + presentListVo05.getPigcms_id();
            } else if (et_rewardLijian05.getText().toString().length() != 0 && couponListVo05 != null && presentListVo05 != null) {//有现金,有优惠券,有赠品
                reward_str05 = et_rewardPrice05.getText().toString() + "," + "cash:" + et_rewardLijian05.getText().toString() + "," + "coupon:" + couponListVo05.getPigcms_id() + "," + "present:" + presentListVo05.getPigcms_id();
            }
        } else {
            ToastTools.showShort(activity, "请输入消费金额");
            return false;
        }
        return true;
    }

    /**
     * Checks row 04 and encodes it into reward_str04. The rules match reward05: spend required, at
     * least one benefit, and a toast and false on failure.
     */
    private boolean reward04() {
        // The spend is required first. An empty spend shows the spend toast before the benefit
        // check is reached.
        if (et_rewardPrice04.getText().toString() != null && et_rewardPrice04.getText().toString().length() != 0) {
            if ((et_rewardLijian04.getText().toString() == null || et_rewardLijian04.getText().toString().length() == 0))//都没填
            {
                if (tv_selectCoupon04.getText().toString() == null || tv_selectCoupon04.getText().toString().length() == 0) {
                    if (tv_selectPresent04.getText().toString() == null || tv_selectPresent04.getText().toString().length() == 0) {
                        ToastTools.showShort(activity, "请至少选择一项优惠");
                        return false;
                    }
                }
            }

            // Example for row 04: spend 800, cash 50 and coupon id 3 with no gift give
            // "800,cash:50,coupon:3".
            if (couponListVo04 == null && presentListVo04 == null) {//有现金,无优惠券,无赠品
                reward_str04 = et_rewardPrice04.getText().toString() + "," + "cash:" + et_rewardLijian04.getText().toString();
            } else if (et_rewardLijian04.getText().toString().length() == 0 && couponListVo04 == null && presentListVo04 != null) {//无现金,无优惠券,有赠品
                reward_str04 = et_rewardPrice04.getText().toString() + "," + "present:" + presentListVo04.getPigcms_id();
            } else if (et_rewardLijian04.getText().toString().length() != 0 && couponListVo04 == null && presentListVo04 != null) {//有现金,无优惠券,有赠品
                reward_str04 = et_rewardPrice04.getText().toString() + "," + "cash:" + et_rewardLijian04.getText().toString() + "," + "present:" + presentListVo04.getPigcms_id();
            } else if (et_rewardLijian04.getText().toString().length() == 0 && couponListVo04 != null && presentListVo04 == null) {//无现金,有优惠券,无赠品
                reward_str04 = et_rewardPrice04.getText().toString() + "," + "coupon:" + couponListVo04.getPigcms_id();
            } else if (et_rewardLijian04.getText().toString().length() != 0 && couponListVo04 != null && presentListVo04 == null) {//有现金,有优惠券,无赠品
                reward_str04 = et_rewardPrice04.getText().toString() + "," + "cash:" + et_rewardLijian04.getText().toString() + "," + "coupon:" + couponListVo04.getPigcms_id();
            } else if (et_rewardLijian04.getText().toString().length() == 0 && couponListVo04 != null && presentListVo04 != null) {//无现金,有优惠券,有赠品
                reward_str04 = et_rewardPrice04.getText().toString() + "," + "coupon:" + couponListVo04.getPigcms_id() + "," + "present:" + presentListVo04.getPigcms_id();
            } else if (et_rewardLijian04.getText().toString().length() != 0 && couponListVo04 != null && presentListVo04 != null) {//有现金,有优惠券,有赠品
                reward_str04 = et_rewardPrice04.getText().toString() + "," + "cash:" + et_rewardLijian04.getText().toString() + "," + "coupon:" + couponListVo04.getPigcms_id() + "," + "present:" + presentListVo04.getPigcms_id();
            }
        } else {
            ToastTools.showShort(activity, "请输入消费金额");
            return false;
        }
        return true;
    }

    /**
     * Checks row 03 and encodes it into reward_str03. The rules match reward05: spend required, at
     * least one benefit, and a toast and false on failure.
     */
    private boolean reward03() {
        // The same nested checks as the other rows: empty cash passes only when a coupon or gift
        // label is filled.
        if (et_rewardPrice03.getText().toString() != null && et_rewardPrice03.getText().toString().length() != 0) {
            if ((et_rewardLijian03.getText().toString() == null || et_rewardLijian03.getText().toString().length() == 0))//都没填
            {
                if (tv_selectCoupon03.getText().toString() == null || tv_selectCoupon03.getText().toString().length() == 0) {
                    if (tv_selectPresent03.getText().toString() == null || tv_selectPresent03.getText().toString().length() == 0) {
                        ToastTools.showShort(activity, "请至少选择一项优惠");
                        return false;
                    }
                }
            }

            // Example for row 03: spend 600 with a coupon id 4 and a gift id 2 and no cash gives
            // "600,coupon:4,present:2".
            if (couponListVo03 == null && presentListVo03 == null) {//有现金,无优惠券,无赠品
                reward_str03 = et_rewardPrice03.getText().toString() + "," + "cash:" + et_rewardLijian03.getText().toString();
            } else if (et_rewardLijian03.getText().toString().length() == 0 && couponListVo03 == null && presentListVo03 != null) {//无现金,无优惠券,有赠品
                reward_str03 = et_rewardPrice03.getText().toString() + "," + "present:" + presentListVo03.getPigcms_id();
            } else if (et_rewardLijian03.getText().toString().length() != 0 && couponListVo03 == null && presentListVo03 != null) {//有现金,无优惠券,有赠品
                reward_str03 = et_rewardPrice03.getText().toString() + "," + "cash:" + et_rewardLijian03.getText().toString() + "," + "present:" + presentListVo03.getPigcms_id();
            } else if (et_rewardLijian03.getText().toString().length() == 0 && couponListVo03 != null && presentListVo03 == null) {//无现金,有优惠券,无赠品
                reward_str03 = et_rewardPrice03.getText().toString() + "," + "coupon:" + couponListVo03.getPigcms_id();
            } else if (et_rewardLijian03.getText().toString().length() != 0 && couponListVo03 != null && presentListVo03 == null) {//有现金,有优惠券,无赠品
                reward_str03 = et_rewardPrice03.getText().toString() + "," + "cash:" + et_rewardLijian03.getText().toString() + "," + "coupon:" + couponListVo03.getPigcms_id();
            } else if (et_rewardLijian03.getText().toString().length() == 0 && couponListVo03 != null && presentListVo03 != null) {//无现金,有优惠券,有赠品
                reward_str03 = et_rewardPrice03.getText().toString() + "," + "coupon:" + couponListVo03.getPigcms_id() + "," + "present:" + presentListVo03.getPigcms_id();
            } else if (et_rewardLijian03.getText().toString().length() != 0 && couponListVo03 != null && presentListVo03 != null) {//有现金,有优惠券,有赠品
                reward_str03 = et_rewardPrice03.getText().toString() + "," + "cash:" + et_rewardLijian03.getText().toString() + "," + "coupon:" + couponListVo03.getPigcms_id() + "," + "present:" + presentListVo03.getPigcms_id();
            }
        } else {
            ToastTools.showShort(activity, "请输入消费金额");
            return false;
        }
        return true;
    }

    /**
     * Checks row 02 and encodes it into reward_str02. The rules match reward05: spend required, at
     * least one benefit, and a toast and false on failure.
     */
    private boolean reward02() {
        // Row 02's spend must be non-empty; otherwise the toast shows and false tells moreCoupon
        // to stop.
        if (et_rewardPrice02.getText().toString() != null && et_rewardPrice02.getText().toString().length() != 0) {
            if ((et_rewardLijian02.getText().toString() == null || et_rewardLijian02.getText().toString().length() == 0))//都没填
            {
                if (tv_selectCoupon02.getText().toString() == null || tv_selectCoupon02.getText().toString().length() == 0) {
                    if (tv_selectPresent02.getText().toString() == null || tv_selectPresent02.getText().toString().length() == 0) {
                        ToastTools.showShort(activity, "请至少选择一项优惠");
                        return false;
                    }
                }
            }

            // Example for row 02: spend 400, cash 40, no picks gives "400,cash:40".
            if (couponListVo02 == null && presentListVo02 == null) {//有现金,无优惠券,无赠品
                reward_str02 = et_rewardPrice02.getText().toString() + "," + "cash:" + et_rewardLijian02.getText().toString();
            } else if (et_rewardLijian02.getText().toString().length() == 0 && couponListVo02 == null && presentListVo02 != null) {//无现金,无优惠券,有赠品
                reward_str02 = et_rewardPrice02.getText().toString() + "," + "present:" + presentListVo02.getPigcms_id();
            } else if (et_rewardLijian02.getText().toString().length() != 0 && couponListVo02 == null && presentListVo02 != null) {//有现金,无优惠券,有赠品
                reward_str02 = et_rewardPrice02.getText().toString() + "," + "cash:" + et_rewardLijian02.getText().toString() + "," + "present:" + presentListVo02.getPigcms_id();
            } else if (et_rewardLijian02.getText().toString().length() == 0 && couponListVo02 != null && presentListVo02 == null) {//无现金,有优惠券,无赠品
                reward_str02 = et_rewardPrice02.getText().toString() + "," + "coupon:" + couponListVo02.getPigcms_id();
            } else if (et_rewardLijian02.getText().toString().length() != 0 && couponListVo02 != null && presentListVo02 == null) {//有现金,有优惠券,无赠品
                reward_str02 = et_rewardPrice02.getText().toString() + "," + "cash:" + et_rewardLijian02.getText().toString() + "," + "coupon:" + couponListVo02.getPigcms_id();
            } else if (et_rewardLijian02.getText().toString().length() == 0 && couponListVo02 != null && presentListVo02 != null) {//无现金,有优惠券,有赠品
                reward_str02 = et_rewardPrice02.getText().toString() + "," + "coupon:" + couponListVo02.getPigcms_id() + "," + "present:" + presentListVo02.getPigcms_id();
            } else if (et_rewardLijian02.getText().toString().length() != 0 && couponListVo02 != null && presentListVo02 != null) {//有现金,有优惠券,有赠品
                reward_str02 = et_rewardPrice02.getText().toString() + "," + "cash:" + et_rewardLijian02.getText().toString() + "," + "coupon:" + couponListVo02.getPigcms_id() + "," + "present:" + presentListVo02.getPigcms_id();
            }
        } else {
            ToastTools.showShort(activity, "请输入消费金额");
            return false;
        }
        return true;
    }

    /**
     * Checks row 01 and encodes it into reward_str01. The rules match reward05: spend required, at
     * least one benefit, and a toast and false on failure.
     */
    private boolean reward01() {
        // Row 01 is validated the same way as the base tier in onClick, but on its own fields.
        if (et_rewardPrice01.getText().toString() != null && et_rewardPrice01.getText().toString().length() != 0) {
            if ((et_rewardLijian01.getText().toString() == null || et_rewardLijian01.getText().toString().length() == 0))//都没填
            {
                if (tv_selectCoupon01.getText().toString() == null || tv_selectCoupon01.getText().toString().length() == 0) {
                    if (tv_selectPresent01.getText().toString() == null || tv_selectPresent01.getText().toString().length() == 0) {
                        ToastTools.showShort(activity, "请至少选择一项优惠");
                        return false;
                    } 

                }
            }

            // Example for row 01: spend 300, cash 30 and gift id 6 give "300,cash:30,present:6".
            // The same string feeds every moreCoupon branch that includes row 01.
            if (couponListVo01 == null && presentListVo01 == null) {//有现金,无优惠券,无赠品
                reward_str01 = et_rewardPrice01.getText().toString() + "," + "cash:" + et_rewardLijian01.getText().toString();
            } else if (et_rewardLijian01.getText().toString().length() == 0 && couponListVo01 == null && presentListVo01 != null) {//无现金,无优惠券,有赠品
                reward_str01 = et_rewardPrice01.getText().toString() + "," + "present:" + presentListVo01.getPigcms_id();
            } else if (et_rewardLijian01.getText().toString().length() != 0 && couponListVo01 == null && presentListVo01 != null) {//有现金,无优惠券,有赠品
                reward_str01 = et_rewardPrice01.getText().toString() + "," + "cash:" + et_rewardLijian01.getText().toString() + "," + "present:" + presentListVo01.getPigcms_id();
            } else if (et_rewardLijian01.getText().toString().length() == 0 && couponListVo01 != null && presentListVo01 == null) {//无现金,有优惠券,无赠品
                reward_str01 = et_rewardPrice01.getText().toString() + "," + "coupon:" + couponListVo01.getPigcms_id();
            } else if (et_rewardLijian01.getText().toString().length() != 0 && couponListVo01 != null && presentListVo01 == null) {//有现金,有优惠券,无赠品
                reward_str01 = et_rewardPrice01.getText().toString() + "," + "cash:" + et_rewardLijian01.getText().toString() + "," + "coupon:" + couponListVo01.getPigcms_id();
            } else if (et_rewardLijian01.getText().toString().length() == 0 && couponListVo01 != null && presentListVo01 != null) {//无现金,有优惠券,有赠品
                reward_str01 = et_rewardPrice01.getText().toString() + "," + "coupon:" + couponListVo01.getPigcms_id() + "," + "present:" + presentListVo01.getPigcms_id();
            } else if (et_rewardLijian01.getText().toString().length() != 0 && couponListVo01 != null && presentListVo01 != null) {//有现金,有优惠券,有赠品
                reward_str01 = et_rewardPrice01.getText().toString() + "," + "cash:" + et_rewardLijian01.getText().toString() + "," + "coupon:" + couponListVo01.getPigcms_id() + "," + "present:" + presentListVo01.getPigcms_id();
            }

        } else {
            ToastTools.showShort(activity, "请输入消费金额");
            return false;
        }
        return true;
    }

    //选择优惠券的选择后的返回结果回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code writes one field and one label: 1 and 11..15 for coupons, 2 and 21..25
        // for gifts. Any result other than RESULT_OK leaves the earlier pick in place, and a new
        // pick replaces it; nothing here clears a pick.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//优惠券选择回调
            if (resultCode == RESULT_OK) {
                // The extra named "selectCouponId" carries a whole CouponListVo, whose
                // getPigcms_id is later written after "coupon:".
                couponListVo = (CouponListVo) data.getExtras().get("selectCouponId");
                Log.e(TAG, "--" + couponListVo + ",name:" + couponListVo.getName());
                if (couponListVo != null) {
                    tv_selectCoupon.setText(couponListVo.getName());
                }
            }
        } else if (requestCode == 11) {//多级优惠1级优惠券回调
            if (resultCode == RESULT_OK) {
                // Row 01's coupon is stored for reward01, which reads it when encoding row 01.
                couponListVo01 = (CouponListVo) data.getExtras().get("selectCouponId");
                if (couponListVo01 != null) {
                    tv_selectCoupon01.setText(couponListVo01.getName());
                }
            }
        } else if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                couponListVo02 = (CouponListVo) data.getExtras().get("selectCouponId");
                if (couponListVo02 != null) {
                    tv_selectCoupon02.setText(couponListVo02.getName());
                }
            }
        } else if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                couponListVo03 = (CouponListVo) data.getExtras().get("selectCouponId");
                if (couponListVo03 != null) {
                    tv_selectCoupon03.setText(couponListVo03.getName());
                }
            }
        } else if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                couponListVo04 = (CouponListVo) data.getExtras().get("selectCouponId");
                if (couponListVo04 != null) {
                    tv_selectCoupon04.setText(couponListVo04.getName());
                }
            }
        } else if (requestCode == 15) {
            if (resultCode == RESULT_OK) {
                couponListVo05 = (CouponListVo) data.getExtras().get("selectCouponId");
                if (couponListVo05 != null) {
                    tv_selectCoupon05.setText(couponListVo05.getName());
                }
            }
        } else if (requestCode == 2) {//赠品选择回调
            if (resultCode == RESULT_OK) {
                // The extra "selectPresentId" carries a whole PresentListVo, whose getPigcms_id is
                // later written after "present:".
                presentListVo = (PresentListVo) data.getExtras().get("selectPresentId");
                if (presentListVo != null) {
                    tv_selectPresent.setText(presentListVo.getName());
                }
            }
        } else if (requestCode == 21) {//多级优惠1级礼品券回调
            if (resultCode == RESULT_OK) {
                // Row 01's gift is stored for reward01, which reads it when encoding row 01.
                presentListVo01 = (PresentListVo) data.getExtras().get("selectPresentId");
                if (presentListVo01 != null) {
                    tv_selectPresent01.setText(presentListVo01.getName());
                }
            }
        } else if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                presentListVo02 = (PresentListVo) data.getExtras().get("selectPresentId");
                if (presentListVo02 != null) {
                    tv_selectPresent02.setText(presentListVo02.getName());
                }
            }
        } else if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                presentListVo03 = (PresentListVo) data.getExtras().get("selectPresentId");
                if (presentListVo03 != null) {
                    tv_selectPresent03.setText(presentListVo03.getName());
                }
            }
        } else if (requestCode == 24) {
            if (resultCode == RESULT_OK) {
                presentListVo04 = (PresentListVo) data.getExtras().get("selectPresentId");
                if (presentListVo04 != null) {
                    tv_selectPresent04.setText(presentListVo04.getName());
                }
            }
        } else if (requestCode == 25) {
            if (resultCode == RESULT_OK) {
                presentListVo05 = (PresentListVo) data.getExtras().get("selectPresentId");
                if (presentListVo05 != null) {
                    tv_selectPresent05.setText(presentListVo05.getName());
                }
            }
        }
        
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller gets the default cancelled result and no
        // "reward_str".
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected int getContentLayout() {
        // This layout must contain every id that initGui looks up, including all five extra rows
        // and their controls.
        return R.layout.activity_add_reward_set;
    }
}
