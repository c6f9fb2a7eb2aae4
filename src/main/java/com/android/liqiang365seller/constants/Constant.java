package com.android.liqiang365seller.constants;

import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 全局常量与登录后的全局状态（静态字段，进程内共享）。
 * Session values (ticket, uid, store_id, user_type ...) stay null until login or the splash
 * screen fills them; flags and config values that nothing assigns start with their defaults here.
 */
public class Constant {

    /** 调试模式：显示域名切换等调试入口 */
    public static boolean isdebug = false;
    /** 是否运行在POS机客户端上（拉卡拉/富友） */
    public static boolean isPosClient = false;
    /** POS机类型：1001 拉卡拉，1002 富友，0 非POS */
    public static int posType = 0;
    /** 拉卡拉应用标识 */
    public static String lklAppid = "";

    /** 微信开放平台接口 */
    public static IWXAPI msgApi;

    /** 屏幕宽高（像素） */
    public static int screenWidth;
    public static int screenHeight;

    // ---------------- 登录信息 ----------------
    public static String ticket;
    public static String uid;
    public static String user_type;
    public static String store_id;
    /** 物流查询等接口使用的店铺id（可被服务器返回的 err_dom 改写） */
    public static String StoreId;
    public static String physical_id;
    public static String openid;
    public static String open_platform_applet;
    /** 是否商户登录（区分商户与门店员工） */
    public static boolean isShanghuLogin = false;
    /** 是否可以切换店铺 */
    public static boolean canSwitchStore = false;
    public static String loginLgcode = "";
    public static String userMidString = "";
    public static String userEidString = "";
    public static String userStoreidString = "";
    public static String pigcms_unionid = "";

    /** 自定义的分销名称 */
    public static String DIY_FX_NAME;
    public static String DIY_FX_SELLER_NAME;

    // ---------------- 权限（rbac，"1" 为有权限） ----------------
    public static String edit_content = "0";
    public static String edit_physical_quantity = "0";
    public static String goods_del = "0";
    public static String goods_soldout = "0";

    /** 主界面当前选中的底部标签 */
    public static int currBigPosition = 0;

    // ---------------- 直播 ----------------
    public static String IMAppID;
    public static String tencent_Key = "";
    public static String tencent_LicenceUrl = "";
    public static String liveConfig_secret = "";
    public static String live_id;
    public static String live_room_name;
    /** 直播公告只弹一次 */
    public static boolean showOnce = true;

    // ---------------- 零售收银（线下） ----------------
    public static boolean isOffline = false;
    public static boolean isOfflineScan = false;
    public static boolean isOfflineScanBack = false;
    /** 收银台购物车id */
    public static String cashier_cart_id = "";
    /** 收银台配置：是否开启余额支付密码 */
    public static String OPEN_BALANCE_CODE = "";
    /** 收银台配置：是否允许改价（1 允许） */
    public static int OPEN_CHANGE_PRICE = 0;
    /** 收银台配置：改价幅度（0 不限） */
    public static double SHOUYINTAI_PRICE_RANGE = 0;
    /** 当前会员（"0" 表示没有会员） */
    public static String offlineUserUid = "0";
    public static String offlineUserAvatar = "";
    public static String offlineUserNickname = "";
    public static String offlineUserDegreename = "";
    public static String offlineUserDegreelogo = "";
    public static String offlineUserDegreediscount = "";
    public static String offlineUserCash = "0";
    public static String offlineUserPoint = "0";
    public static String offlineOpenid = "";
    public static String open_pay_password = "";

    /**
     * 清空零售收银的状态：购物车、会员、扫码标记和收银台配置，回到进入收银台前的样子。
     */
    public static void ClearAllOffline() {
        cashier_cart_id = "";
        offlineUserUid = "0";
        offlineUserAvatar = "";
        offlineUserNickname = "";
        offlineUserDegreename = "";
        offlineUserDegreelogo = "";
        offlineUserDegreediscount = "";
        offlineUserCash = "0";
        offlineUserPoint = "0";
        offlineOpenid = "";
        open_pay_password = "";
        isOfflineScan = false;
        isOfflineScanBack = false;
        OPEN_BALANCE_CODE = "";
        OPEN_CHANGE_PRICE = 0;
        SHOUYINTAI_PRICE_RANGE = 0;
    }
}
