package com.android.liqiang365seller.utils.okhttp;

/**
 * 收银支付接口（merchants.php）返回报文的字段名：{"error": 状态, "msg": 提示, "data": 数据}。
 */
public class ResponseParams {

    private static final String KEY_STATUS = "error";
    private static final String KEY_MESSAGE = "msg";

    /** 状态字段，"0" 为成功 */
    public static String getKeyStatus() {
        return KEY_STATUS;
    }

    /** 提示信息字段 */
    public static String getKeyMessage() {
        return KEY_MESSAGE;
    }
}
