/*
 * Opens app screens from one Activity: each go method builds an explicit Intent to a fixed screen
 * class, adds the extras that screen reads, and launches it through the held Activity. Most
 * methods launch through start; goLiveAddPro uses startActivityForResult so the caller gets the
 * picked products back, and the two last methods only show a toast. Extra keys are not uniform
 * across screens, for example liveId next to live_id, so each key must stay as written to match
 * its receiving screen.
 */
package com.android.liqiang365seller.utils;

import android.app.Activity;
import android.content.Intent;

import com.android.liqiang365seller.activity.LiveAssistantActivity;
import com.android.liqiang365seller.activity.LiveAssistantAddProActivity;
import com.android.liqiang365seller.activity.LiveAssistantListActivity;
import com.android.liqiang365seller.activity.LiveCouponActivity;
import com.android.liqiang365seller.activity.LiveCouponCreatActivity;
import com.android.liqiang365seller.activity.LiveCreateActivity;
import com.android.liqiang365seller.activity.LiveDataActivity;
import com.android.liqiang365seller.activity.LiveLotteryActivity;
import com.android.liqiang365seller.activity.LiveLotteryDetailActivity;
import com.android.liqiang365seller.activity.LiveProductPlatStoreActivity;
import com.android.liqiang365seller.activity.LivePushActivity;
import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.activity.ShopListActivity;
import com.android.liqiang365seller.entity.live.ProLive;

import java.util.ArrayList;

/**
 * 界面跳转：每个 goXxx 打开名字所说的界面，并带上目标界面读取的 extras。
 * Held by the base activities/fragments as the {@code router} field.
 */
public class Router {

    /** 直播添加商品的请求码：直播助手在返回时按 0 判断是否刷新 */
    private static final int REQUEST_LIVE_ADD_PRO = 0;

    /**
     * The Activity that every Intent is built from and started by.
     */
    private Activity activity;

    public Router(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shared launcher for the plain screens; it returns without starting anything when no Activity
     * is held.
     */
    private void start(Intent intent) {
        if (activity == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /** 登录 */
    public void goLogin() {
        start(new Intent(activity, LoginActivity.class));
    }

    /** 店铺列表 */
    public void goShopList() {
        start(new Intent(activity, ShopListActivity.class));
    }

    /** 创建直播 */
    public void goCreateLive() {
        start(new Intent(activity, LiveCreateActivity.class));
    }

    /** 主播开播（推流） */
    public void goLivePush(String liveId, String anchorId) {
        Intent intent = new Intent(activity, LivePushActivity.class);
        // The keys mix camelCase (liveId) and snake_case (anchor_id) and must match what
        // LivePushActivity reads.
        intent.putExtra("liveId", liveId);
        intent.putExtra("anchor_id", anchorId);
        start(intent);
    }

    /** 直播助手；isLiving 为 true 表示直播进行中（可重新连接） */
    public void goLiveAssistant(String liveId, boolean isLiving) {
        Intent intent = new Intent(activity, LiveAssistantActivity.class);
        intent.putExtra("liveId", liveId);
        // The key is all lowercase, isliving, and the value goes in as a boolean extra.
        intent.putExtra("isliving", isLiving);
        start(intent);
    }

    /**
     * 直播添加商品。liveId 为空时是创建直播选商品：选中的商品以 resultCode 2、"cl_pro" 返回，
     * proList 为已选商品（可为 null）。
     */
    public void goLiveAddPro(String liveId, ArrayList<ProLive> proList) {
        // Checked here instead of through start because this path needs startActivityForResult
        // rather than startActivity.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LiveAssistantAddProActivity.class);
        // This screen takes the id under live_id; a null liveId is still put, which is the
        // create-live selection case described above.
        intent.putExtra("live_id", liveId);
        // For null the cl_pro key is left out entirely rather than stored as null.
        if (proList != null) {
            intent.putExtra("cl_pro", proList);
        }
        // The result returns to the calling Activity's onActivityResult with requestCode 0.
        activity.startActivityForResult(intent, REQUEST_LIVE_ADD_PRO);
    }

    /** 直播优惠券 */
    public void goLiveCoupon(String liveId) {
        Intent intent = new Intent(activity, LiveCouponActivity.class);
        intent.putExtra("liveId", liveId);
        start(intent);
    }

    /**
     * 创建/修改直播优惠券：couponType 1 关注优惠券，3 直播优惠券；couponId 不为 null 时是修改。
     */
    public void goCreatCoupon(int couponType, String liveId, String couponId) {
        Intent intent = new Intent(activity, LiveCouponCreatActivity.class);
        // couponType goes in as an int extra, for example 1 or 3 as documented above.
        intent.putExtra("couponType", couponType);
        intent.putExtra("live_id", liveId);
        // For a new coupon the coupon_id key is absent altogether rather than present with a null
        // value.
        if (couponId != null) {
            intent.putExtra("coupon_id", couponId);
        }
        start(intent);
    }

    /** 直播数据 */
    public void goLiveData(String liveId) {
        Intent intent = new Intent(activity, LiveDataActivity.class);
        intent.putExtra("liveId", liveId);
        start(intent);
    }

    /** 直播抽奖 */
    public void goLiveLottery(String liveId) {
        Intent intent = new Intent(activity, LiveLotteryActivity.class);
        intent.putExtra("liveId", liveId);
        start(intent);
    }

    /** 抽奖中奖明细 */
    public void goLiveLotteryDetail(String liveId, String drawId) {
        Intent intent = new Intent(activity, LiveLotteryDetailActivity.class);
        // The lottery screen takes liveId while the draw id uses the snake_case key draw_id.
        intent.putExtra("liveId", liveId);
        intent.putExtra("draw_id", drawId);
        start(intent);
    }

    /** 直播助手列表 */
    public void goAssistantList() {
        start(new Intent(activity, LiveAssistantListActivity.class));
    }

    /** 直播商品库（平台商品） */
    public void goPlatPro() {
        start(new Intent(activity, LiveProductPlatStoreActivity.class));
    }

    /** 创建助手：这个界面不在本应用里 */
    public void goAssistantCreat() {
        // Only a short toast is shown; no Intent is built and no screen opens.
        ToastTools.showShort(activity, "该功能暂未开放");
    }

    /** 主播货架：这个界面不在本应用里 */
    public void goAnchorPro() {
        ToastTools.showShort(activity, "该功能暂未开放");
    }
}
