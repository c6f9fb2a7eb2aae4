/*
 * Callbacks reporting the member-discount outcome and whether payment was then confirmed or
 * cancelled.
 */
package com.android.liqiang365seller.utils.pay.listener;

public interface DiscountListener {
    public void discountSucess();//会员折扣成功
    public void discountFail();//会员折扣失败
    public void discountCanclePay();//会员折扣后支付取消
    public void discountConfirmPay();//会员折扣后确认支付
}
