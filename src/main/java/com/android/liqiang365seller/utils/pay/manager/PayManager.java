/*
 * Gives an Activity one entry point per payment method. Each method builds the matching pay object
 * with the stored Activity and the caller's PayListener, then starts it, and results come back
 * only through that listener. BalancePay, PosPay, GiftPay and LKLPay instances are kept in fields,
 * so later calls on the same manager reach them, while scan and cash payments use throwaway
 * objects. Balance payment takes two steps: balancePay first, then balancePwdPay once the password
 * step succeeds.
 */
package com.android.liqiang365seller.utils.pay.manager;

import android.app.Activity;

import com.android.liqiang365seller.utils.pay.PayUtils;
import com.android.liqiang365seller.utils.pay.listener.GiftScanListner;
import com.android.liqiang365seller.utils.pay.listener.PayListener;
import com.android.liqiang365seller.utils.pay.paytype.BalancePay;
import com.android.liqiang365seller.utils.pay.paytype.GiftPay;
import com.android.liqiang365seller.utils.pay.paytype.LKLPay;
import com.android.liqiang365seller.utils.pay.paytype.MoneyPay;
import com.android.liqiang365seller.utils.pay.paytype.PosPay;
import com.android.liqiang365seller.utils.pay.paytype.ScanPay;

public class PayManager {

    /**
     * Holds the latest balance payment so that balancePwdPay can finish it; each balancePay call
     * replaces it.
     */
    private BalancePay balancePay;
    /**
     * Latest POS order object; notifyChange forwards to it, so a new posPay call redirects later
     * notifications to the new order.
     */
    private PosPay posPay;
    private GiftPay giftPay;
    private LKLPay lklPay;
    /**
     * Each PayManager keeps the Activity it was constructed with. Pay objects created later use
     * that Activity.
     */
    private Activity activity;
    public PayManager(Activity  activity) {
        super();
        this.activity=activity;
    }

    /**
     * 扫描支付
     */
    public void scanPay(PayListener payListener){
        // ScanPay is held only in a local variable, so no later call on this manager can reach it.
        ScanPay scanPay=new ScanPay(activity,payListener);
        scanPay.checkCode();
    }

    /**
     * 现金支付
     */
    public void moneyPay(PayListener payListener){
        MoneyPay moneyPay=new MoneyPay(activity,payListener);
        moneyPay.pay();
    }

    /**
     * 余额支付
     */
    public void balancePay(PayListener payListener){
        balancePay=new BalancePay(activity,payListener);
        balancePay.pay();
    }

    /**
     *因为余额支付需要先校验密码，密码验证通过后才能调用到这个方法 所以调用的时候需要判断是否密码验证成功
     */
    public void balancePwdPay(){
        // Requires balancePay to have run on this manager first; until then the field is still
        // null.
        balancePay.balancerPay();
    }

    /**
     * pos下单
     * @param orderId
     */
    public void posPay(PayListener payListener,String orderId){
        posPay=new PosPay(activity,payListener);
        posPay.getOrder(orderId);
    }


    /**
     * 拉卡拉下单
     * @param orderId
     */
    public void lklPay(PayListener payListener,String orderId){
        lklPay=new LKLPay(activity,payListener);
        lklPay.pay(orderId);
    }



    public void notifyChange(String orderId){
        // Does nothing until posPay has been called at least once.
        if (posPay!=null)
        posPay.NotifyChangeOrderStatu(orderId);
    }



    /**
     * 以下是赠品支付相关接口
     */

    /**
     * 赠品码扫描支付
     * @param payUtils
     */
    public void giftPay(PayUtils payUtils,GiftScanListner giftScanListner,PayListener payListener){
        giftPay=new GiftPay(activity,payUtils,giftScanListner,payListener);
        giftPay.pay();
    }
    /**
     * 会员 赠品码支付
     * @param payUtils
     */
    public void giftPay(PayUtils payUtils,PayListener payListener){
        giftPay=new GiftPay(activity,payUtils,payListener);
        giftPay.pay();
    }







}
