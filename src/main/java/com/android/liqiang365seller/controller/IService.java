/*
 * Nested callback interfaces that hand request results, list clicks and progress changes back from
 * the network layer to the screens. The outer interface declares no methods of its own and acts
 * only as a namespace. Most members pair a typed onSuccess with an onFailure(String). A caller
 * passes an implementation into a request, and the success path receives a result bean while the
 * failure path receives text. No interface keeps state, so any shared data lives in the
 * implementing class.
 */
package com.android.liqiang365seller.controller;

import android.view.View;

import com.android.liqiang365seller.entity.LiveProCatBean;
import com.android.liqiang365seller.entity.live.AnchorBean;
import com.android.liqiang365seller.entity.live.AssistantBean;
import com.android.liqiang365seller.entity.live.BeautyManager;
import com.android.liqiang365seller.entity.live.LiveAnchorInfo;
import com.android.liqiang365seller.entity.live.LiveConfigBean;
import com.android.liqiang365seller.entity.live.LiveCoupon;
import com.android.liqiang365seller.entity.live.LiveCouponListBean;
import com.android.liqiang365seller.entity.live.LiveData;
import com.android.liqiang365seller.entity.live.LiveDetailBean;
import com.android.liqiang365seller.entity.live.LiveList;
import com.android.liqiang365seller.entity.live.LiveLotteryDetailListBean;
import com.android.liqiang365seller.entity.live.LiveLotteryListBean;
import com.android.liqiang365seller.entity.live.LiveProList;
import com.android.liqiang365seller.entity.live.LiveProfitMsg;
import com.android.liqiang365seller.entity.live.LiveTag;
import com.android.liqiang365seller.entity.live.Recordvideo;
import com.android.liqiang365seller.newhomepage.bean.AssRoleBean;
import com.android.liqiang365seller.newhomepage.bean.DrpLiveBean;
import com.android.liqiang365seller.newhomepage.bean.FSBBean;

/**
 * 回调接口集合：LiveController 的请求结果、列表条目点击、直播间商品弹窗的进度显示。
 * onFailure 收到的是要提示给用户的文字。
 */
public interface IService {

    /** 列表条目点击；三参数版本用于条目里的子控件或二级列表 */
    interface ItemClick {
        /**
         * position is the index of the tapped item in the list the adapter shows.
         */
        void itemClick(View view, int position);

        /**
         * childPosition is the index inside the item, for example a child row under group
         * position, and is separate from position.
         */
        void itemClick(View view, int position, int childPosition);
    }

    /** 直播间商品弹窗请求时显示/隐藏进度 */
    interface IAnchorProManager {
        /**
         * Called before the product request goes out; pair it with hideProgress so the indicator
         * does not stay on screen.
         */
        void showProgress();

        void hideProgress();
    }

    /** 只返回一条提示文字的操作 */
    interface ILiveTip {
        /**
         * msg is the server text for a finished operation and may be shown to the user as it is.
         */
        void onSuccess(String msg);

        void onFailure(String msg);
    }

    /** 同 ILiveTip，请求开始时多一个 onStart */
    interface ILiveTip2 {
        /**
         * Lets the implementation show a waiting state before either result method arrives.
         */
        void onStart();

        void onSuccess(String msg);

        void onFailure(String msg);
    }

    /**
     * Delivers one coupon, unlike ILiveCoupon, which delivers a whole list bean.
     */
    interface ILiveCouponDetail {
        void onSuccess(LiveCoupon liveCoupon);

        void onFailure(String msg);
    }

    interface ILiveCoupon {
        void onSuccess(LiveCouponListBean liveCouponListBean);

        void onFailure(String msg);
    }

    interface ILiveTag {
        void onSuccess(LiveTag liveTag);

        void onFailure(String msg);
    }

    interface ILiveAssistant {
        void onSuccess(AssistantBean assistantBean);

        void onFailure(String msg);
    }

    interface ILiveAnchor {
        void onSuccess(AnchorBean anchorBean);

        void onFailure(String msg);
    }

    interface ILiveAnchorInfo {
        void onSuccess(LiveAnchorInfo liveAnchorInfo);

        void onFailure(String msg);
    }

    interface ILiveProfitMsg {
        void onSuccess(LiveProfitMsg liveProfitMsg);

        void onFailure(String msg);
    }

    interface ILiveProList {
        void onSuccess(LiveProList liveProList);

        void onFailure(String msg);
    }

    interface ILiveCategory {
        void onSuccess(LiveProCatBean liveProCatBean);

        void onFailure(String msg);
    }

    interface ILiveLottery {
        void onSuccess(LiveLotteryListBean bean);

        void onFailure(String msg);
    }

    interface ILiveLotteryDetail {
        void onSuccess(LiveLotteryDetailListBean bean);

        void onFailure(String msg);
    }

    interface ILiveConfig {
        void onSuccess(LiveConfigBean liveConfigBean);

        void onFailure(String msg);
    }

    interface ILiveDetail {
        void onSuccess(LiveDetailBean bean);

        void onFailure(String msg);
    }

    interface ILiveStartRecord {
        void onSuccess(Recordvideo recordvideo);

        void onFailure(String msg);
    }

    interface ILiveList {
        void onSuccess(LiveList liveList);

        void onFailure(String msg);
    }

    interface ILiveData {
        void onSuccess(LiveData liveData);

        void onFailure(String msg);
    }

    /** 开播/恢复直播：直播详情和美颜参数（没有美颜参数时为 null） */
    interface IStartLive {
        /**
         * The implementation must check beauty for null before it applies any beauty setting; info
         * alone is enough to go on.
         */
        void onSuccess(LiveDetailBean info, BeautyManager beauty);

        void onFailure(String msg);
    }

    interface DryLive {
        void onSuccess(DrpLiveBean result);

        void onFailure(String msg);
    }

    interface AssistantRole {
        void onSuccess(AssRoleBean bean);

        void onFailure(String msg);
    }

    /** 无返回内容的抽奖操作 */
    interface LiveLottery {
        /**
         * Success carries no data, so the implementation must refresh or reload anything it needs.
         */
        void onSuccess();

        void onFailure(String msg);
    }

    interface RewardList {
        void onSuccess(FSBBean result);

        void onFailure(String msg);
    }

    /** 美颜配置（JSON 字符串） */
    interface getBeautyList {
        void onSuccess(String config);

        void onFailure(String msg);
    }

    /**
     * Counterpart to getBeautyList for saving; success yields a message, not the stored
     * configuration.
     */
    interface setBeantyList {
        void onSuccess(String msg);

        void onFailure(String msg);
    }
}
