/*
 * Callbacks that each payment type uses to report success with order details, a pending result, a
 * failure, or a cancellation.
 */
package com.android.liqiang365seller.utils.pay.listener;

public interface PayListener {
    public void success(String orderId,String  cash,String payType,String payTime);
    public void waiting();//结果未知，等待用户支付
    public void fail(String errorCode,String errorMsg);//明确的支付失败
    public void cancle();//放弃支付
}
