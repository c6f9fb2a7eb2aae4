package com.android.liqiang365seller.utils.pay.data;

/**
 * The nested interfaces hold constant codes and the field names sent in payment requests;
 * PayParams switches on these codes.
 */
public class PayCode {
    //支付方式
    public interface PAY_TYPE {
        /**
         * Values 100 to 108 must stay distinct, since PayParams switches on PayData.payType
         * against them.
         */
        int WX = 100;//微信
        int ALIPAY = 101;//支付宝
        int MONEY = 102;//现金
        int BALANCE = 103;//余额
        int LKL = 104;//拉卡拉
        int FY = 105;//富友
        int SCAN = 106;//扫码
        int POS = 107;//POS机
        int GIFT = 108;//礼品卡
    }

    //map:key
    public interface KEY_ACCOUNT {
        String REMARK = "goods_describe";//备注
        String PIGCMS_ID = "pigcms_id";//会员ID
        String NO_DISCOUNT_NUMBER = "noDiscountNumber";//不优惠金额
        //门店扫码
        interface SCAN {
            /**
             * Several groups share a field name ("old_price", "mprice", "money"), so their values
             * land under the same key in one request map.
             */
            String OLD_PRICE = "old_price";//原价
            String REAL_PRICE = "mprice";//优惠后实际价格
            String AUTHCODE = "authcode";//授权码
        }

        //现金
        interface MONEY {
            String REAL_PRICE = "money";//现金打折
        }

        //余额
        interface BALANCE {
            String OLD_PRICE = "old_price";//原价
            String REAL_PRICE = "goods_price";//优惠后实际价格
            String BALANCE_PWE = "password";//支付密码
        }

        //拉卡拉支付
        interface LKL {
            String OLD_PRICE = "old_price";//原价
            String REAL_PRICE = "mprice";//优惠后实际价格
        }

        //礼品卡
        interface GIFT {
            String REAL_PRICE = "money";//原价
            String OPEN_ID = "openid";//会员open_id
            String GIFT_CODE = "tempno";//礼品卡code
        }
    }

    //map:key(对应后台版)
    public interface KEY_RESTAURANT {
        String COME_ORDER = "come_order";
        String ORDERID = "orderid";

    }

    public interface MODULE {
        int ACCOUNT = 200;
        int RESTAURANT = 201;
    }

    //POS机类型
    public interface POS_TYPE {
        /**
         * PayParams turns these into "postype" "1" or "2"; any other Constant.posType sends no
         * "postype".
         */
        int LKL = 1001;
        int FY = 1002;
    }

    /**
     * Activity回调状态码
     */
    public interface CALLBACK_CODE {
        int PAY_REQUEST_CODE = 10;//支付页面请求码

        /**
         * Result codes 20 to 23 are kept apart from the request code 10.
         */
        interface RESULT_CODE {
            int OK = 20;//跳转(直接支付成功)
            int FAIL = 21;//跳转(直接支付失败)
            int CANCLE = 22;//跳转(支付取消)
            int EVENT_BACK = 23;//事件(直接支付成功)
        }


    }
}
