/*
 * Turns the static PayData state into the string map sent as a payment request. getPayParams
 * merges store credentials chosen by module with payment entries from getAddParams, which adds
 * remark, member, restaurant and per-pay-type keys. Those entries go into the static addParams
 * map, which also receives discount strategy keys from addDiscountParams. The map is shared across
 * calls and only emptied by cleanAddParams, so keys from an earlier payment stay until it is
 * called.
 */
package com.android.liqiang365seller.utils.pay.data;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.utils.pay.data.PayCode.KEY_ACCOUNT;
import com.android.liqiang365seller.utils.pay.data.PayCode.KEY_RESTAURANT;

import java.util.HashMap;

public class PayParams {
    //附加参数
    private static HashMap<String, String> addParams = new HashMap<>();

    public static void cleanAddParams() {
        if (addParams != null) {
            addParams.clear();
        }
    }

    //1.PayData的数据封装成Map形式
    private static HashMap<String, String> getAddParams() {
        //打折
        if (!PayData.isDiscount) {
            // Changes PayData itself: without a discount the real price is the original, so the
            // realPrice sent equals oldPrice.
            PayData.realPrice = PayData.oldPrice;
        }

        //共有参数：备注
        addParams.put(KEY_ACCOUNT.REMARK, PayData.remark);

        //通用参数：如果是会员，不打折的钱，会员ID
        if (PayData.isMember) {
            // Added only for members; for a non-member earlier values stay in the map unless
            // addParams was cleared.
            addParams.put(KEY_ACCOUNT.NO_DISCOUNT_NUMBER, PayData.noDiscountPrice);
            addParams.put(KEY_ACCOUNT.PIGCMS_ID, PayData.pigcmsId);
        }

        //餐饮参数
        if (PayData.payModule == PayCode.MODULE.RESTAURANT) {
            addParams.put(KEY_RESTAURANT.COME_ORDER, PayData.come_order);
            addParams.put(KEY_RESTAURANT.ORDERID, PayData.orderId);

            //餐饮支付打折
            addParams.put(KEY_ACCOUNT.NO_DISCOUNT_NUMBER, PayData.noDiscountPrice);
        }

        //各支付独有参数
        switch (PayData.payType) {
            case PayCode.PAY_TYPE.WX:
                addParams.put(KEY_ACCOUNT.SCAN.OLD_PRICE, PayData.oldPrice);
                // WeChat sends oldPrice under both price keys, so any discount held in realPrice
                // is not sent for this type.
                addParams.put(KEY_ACCOUNT.SCAN.REAL_PRICE, PayData.oldPrice);
                addParams.put(KEY_ACCOUNT.SCAN.AUTHCODE, PayData.authcode);
                break;
            case PayCode.PAY_TYPE.ALIPAY:
                addParams.put(KEY_ACCOUNT.SCAN.OLD_PRICE, PayData.oldPrice);
                addParams.put(KEY_ACCOUNT.SCAN.REAL_PRICE, PayData.realPrice);
                addParams.put(KEY_ACCOUNT.SCAN.AUTHCODE, PayData.authcode);
                break;
            case PayCode.PAY_TYPE.POS:
            case PayCode.PAY_TYPE.LKL:
            case PayCode.PAY_TYPE.FY:
                addParams.put(KEY_ACCOUNT.LKL.OLD_PRICE, PayData.oldPrice);
                addParams.put(KEY_ACCOUNT.LKL.REAL_PRICE, PayData.realPrice);
                // postype is "1" for a LKL terminal and "2" for FY; any other Constant.posType
                // adds no postype.
                switch (Constant.posType) {
                    case PayCode.POS_TYPE.LKL:
                        addParams.put("postype", "1");
                        break;
                    case PayCode.POS_TYPE.FY:
                        addParams.put("postype", "2");
                        break;
                }
                break;
            case PayCode.PAY_TYPE.BALANCE:
                addParams.put(KEY_ACCOUNT.BALANCE.BALANCE_PWE, PayData.banlancePwd);
                addParams.put(KEY_ACCOUNT.BALANCE.OLD_PRICE, PayData.oldPrice);
                addParams.put(KEY_ACCOUNT.BALANCE.REAL_PRICE, PayData.realPrice);

                break;
            case PayCode.PAY_TYPE.MONEY:
                // Cash sends only the original price, under "money".
                addParams.put(KEY_ACCOUNT.MONEY.REAL_PRICE, PayData.oldPrice);

                break;
            case PayCode.PAY_TYPE.GIFT:
                addParams.put(KEY_ACCOUNT.GIFT.REAL_PRICE, PayData.oldPrice);
                // A gift card identifies the payer by card code for a non-member and by openId for
                // a member.
                if (!PayData.isMember) {//非会员
                    addParams.put(KEY_ACCOUNT.GIFT.GIFT_CODE, PayData.giftcode);
                } else {//会员
                    addParams.put(KEY_ACCOUNT.GIFT.OPEN_ID, PayData.openId);
                }
                break;
        }

        return addParams;
    }

    /**
     * 附加字段:优惠策略
     * 支付策略的拼接形式: isPoint-couponId-reduce-changeType
     */
    public static void addDiscountParams(String disStrategy) {
        // Expects at least four parts split on '-', e.g. "1-35-5-0" gives isPoint 1, couponId 35,
        // reduce 5, changeType 0; fewer parts throw ArrayIndexOutOfBoundsException after the
        // earlier keys are put. It must run before getPayParams for these keys to be sent.
        if (disStrategy != null) {
            addParams.put("isPoint", disStrategy.split("-")[0]);
            addParams.put("couponId", disStrategy.split("-")[1]);
            addParams.put("reduce", disStrategy.split("-")[2]);
            addParams.put("changeType", disStrategy.split("-")[3]);
        }
    }

    //2.根据不同需求，封装成特定的Map形式
    //A.基础数据（门店，账号等）；餐饮模块不带基础数据
    private static HashMap<String, String> getBaseParams() {
        HashMap<String, String> map = new HashMap<>();
        // RESTAURANT returns an empty map; ACCOUNT and any other value, including 0 after
        // cleanData, use the store credentials.
        switch (PayData.payModule) {
            case PayCode.MODULE.ACCOUNT:
                map = getCountParams();
                break;
            case PayCode.MODULE.RESTAURANT:
                break;
            default:
                map = getCountParams();
                break;
        }
        return map;
    }

    //门店的标准数据
    private static HashMap<String, String> getCountParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", Constant.userMidString);
        map.put("eid", Constant.userEidString);
        map.put("storeid", Constant.userStoreidString);
        map.put("lgcode", Constant.loginLgcode);
        return map;
    }

    //B.获取支付的参数，体就是在这里取出来的
    public static HashMap<String, String> getPayParams() {
        // Refills addParams from PayData on each call, adding to whatever it already holds.
        addParams = getAddParams();
        HashMap<String, String> map = new HashMap<>();
        map.put("request_user_type", "2");
        // Base keys go in first, so an addParams entry with the same key replaces them.
        map.putAll(getBaseParams());
        if (addParams != null) {
            map.putAll(addParams);
        }
        return map;
    }
}
