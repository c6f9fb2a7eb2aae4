/*
 * Holds the data of one payment in static fields, which the checkout flow fills through chained
 * setters and PayParams later reads to build the request map. The setters are instance methods but
 * write the shared static fields and return the instance kept by getInstance, so a chain starts
 * from getInstance(). cleanData puts each field back to its declared starting value so one
 * payment's data does not carry into the next.
 */
package com.android.liqiang365seller.utils.pay.data;

import android.util.Log;

/**
 * 支付过程中的需要的数据
 */

public class PayData {
    /**
     * Returned by getInstance and by the chainable setters; stays null until getInstance is first
     * called.
     */
    private static PayData payData;
    //1.通过该类记录应该去哪个支付
    public static int payModule, payType;
    //2.会员，打折，原价，现价，备注
    public static boolean isMember, isDiscount;
    /**
     * Prices are strings; oldPrice and realPrice start at "0", and PayParams copies oldPrice into
     * realPrice when isDiscount is false.
     */
    public static String oldPrice = "0", realPrice = "0", discount = "",
            noDiscountPrice = "0",/*不打折的金额*/
            remark = "",
            pigcmsId = "";

    //3.某些需要的参数
    public static String
            come_order = "", orderId = "",/*餐饮*/
            needBanlancePwd = "0",/*是否需要余额密码*/
            is_cardPayVerify = "0",/*是否验证卡号*/
            card_no = "",/*卡号：使用卡支付获得*/
            banlance = "",/*账户余额*/
            banlancePwd = "",/*余额密码*/
            openId = "",/*openId会员平台内唯一*/
            authcode = "",
            giftcode = "";/*礼品卡code*/


    /**
     * Lazily creates the instance on first call and returns that same one afterwards.
     */
    public static PayData getInstance() {
        if (payData == null) {
            payData = new PayData();
        }
        return payData;
    }

    public static void setBanlancePwd(String pwd) {
        banlancePwd = pwd;
    }


    /**
     * Static, unlike most setters here, yet it returns the shared instance so a chain can go on.
     */
    public static PayData setBanlance(String banlance) {
        PayData.banlance = banlance;
        return payData;
    }

    //清理数据
    public static void cleanData() {
        // These values mirror the field initialisers, so a new field must also be reset here or it
        // leaks into the next payment.
        payModule = 0;
        payType = 0;
        isMember = false;
        isDiscount = false;
        oldPrice = "0";
        realPrice = "0";
        discount = "";
        noDiscountPrice = "0";
        remark = "";
        pigcmsId = "";
        come_order = "";
        orderId = "";
        needBanlancePwd = "0";
        is_cardPayVerify = "0";
        card_no = "";
        banlance = "";
        banlancePwd = "";
        openId = "";
        authcode = "";
        giftcode = "";
        Log.e("**********", "PayData开始清理数据啦");
    }


    /**
     * The module decides the base parameters in PayParams: RESTAURANT gets none, and any other
     * value gets the store credentials.
     */
    public PayData setPayModule(int module) {
        payModule = module;
        return payData;
    }

    //PayType
    public PayData setPayType(int type) {
        payType = type;
        return payData;
    }

    public PayData isMember(boolean b) {
        isMember = b;
        return payData;
    }

    public PayData isDisscount(boolean b) {
        isDiscount = b;
        return payData;
    }

    public PayData setOldPrice(String oldPrice) {
        PayData.oldPrice = oldPrice;
        return payData;
    }

    public PayData setNoDisscountPrice(String price) {
        noDiscountPrice = price;
        return payData;
    }

    public PayData setRemark(String remark) {
        PayData.remark = remark;
        return payData;
    }

    public PayData setPigCmsId(String pigCmsId) {
        pigcmsId = pigCmsId;
        return payData;
    }

    public PayData setNeedBanlancePwd(String needBanlancePwd) {
        PayData.needBanlancePwd = needBanlancePwd;
        return payData;
    }

    public PayData is_cardPayVerify(String str) {
        is_cardPayVerify = str;
        return payData;
    }

    public PayData setCard_No(String cardNo) {
        card_no = cardNo;
        return payData;
    }

    public PayData setCome_Order(String string) {
        come_order = string;
        return payData;
    }

    public PayData setOrderId(String orderId) {
        PayData.orderId = orderId;
        return payData;
    }

    public PayData setOpenId(String openId) {
        PayData.openId = openId;
        return payData;
    }

}
