/*
 * Callbacks for a payment result: success, already succeeded, failure, or cancellation.
 */
package com.android.liqiang365seller.utils.pay.listener;

/**
 * 这里是支付结果回调
 */
public interface PayCallBackListener {
    void success();
    void success_yet();
    void fail();//失败
    void cancle();
}
