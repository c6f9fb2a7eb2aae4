/*
 * Shows a wait dialog for one offline order that the user cannot cancel, and polls the
 * payment-check endpoint until the order is paid, fails or is cancelled. SearchOrder sends one
 * query. Each pending reply or failed request posts message 0 to mHandler after 5 seconds. That
 * message calls SearchOrder again while Currenttime is at most Retrytime, and otherwise starts an
 * automatic cancel through ShowCancel and CancelPay. isCancel is the shared switch that stops the
 * loop: CancelPay and a manual refresh set it, and a manual refresh that finds the order still
 * pending, or fails, clears it again. A paid order opens OfflineResultActivity and fires
 * OnPayResult.onSuccess; a cancel ends in CancelOver.
 */
package com.android.liqiang365seller.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.MainActivity;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.activity.offline.OfflineResultActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.ScanPay;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

public class OfflinePayWaitDialog extends Dialog implements View.OnClickListener{
    private Button btn_check;
    private Button btn_cancel;
    private Button btn_close;
    private TextView tv_statu;
    private ProgressBar progressBar;
    private ImageView img_over;
    private ImageView img_error;
    private Activity activity;
    private  String orderno;
    private OnPayResult callback;
    /**
     * Polling limit: message 0 queries again while Currenttime is 15 or less, so the automatic
     * cancel starts once the count reaches 16.
     */
    private final int Retrytime=15;//循环查询十五次
    /**
     * Counts answered queries, successes and failures alike. SearchOrder adds one each time;
     * SingleSearch adds one up to 5 and then resets to 0. At 3 or more, the cancel button is
     * shown.
     */
    private int Currenttime=0;//查询次数
    /**
     * Once true, SearchOrder returns without a request. A manual refresh that finds the payment
     * still pending, or that fails, sets it back to false.
     */
    private boolean isCancel=false;
    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted.
     */
    private long lastClickTime;
    /**
     * onSuccess runs from message 3 just before the dialog closes after payment; onBackOut runs
     * 600 ms after a successful cancel started from the cancel button.
     */
    public interface OnPayResult
    {
        void onSuccess();
        void onBackOut();
    }
    /**
     * Only this constructor sets the activity and order number that every request and screen
     * change here uses.
     */
    public OfflinePayWaitDialog(Activity activity, int themeResId, String order) {
        super(activity,themeResId);
        this.activity=activity;
        this.orderno=order;
        Init();
    }

    public OfflinePayWaitDialog(Context context) {
        super(context);
        Init();
    }

    protected OfflinePayWaitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        Init();
    }
    //设置回调
    public void SetCallBack(OnPayResult payresult)
    {
        callback=payresult;
    }
    /**
     * With cancelable false, neither back nor a touch outside closes the dialog, so it closes only
     * through this class's dismiss calls. The cancel button stays hidden until the polling count
     * reaches 3.
     */
    private void Init()
    {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.layout_dialog_paywait);
        progressBar=findViewById(R.id.progressBar);
        btn_check=findViewById(R.id.bt_ok);
        btn_cancel=findViewById(R.id.bt_cancel);
        tv_statu=findViewById(R.id.tv_waitpay_statu);
        img_over=findViewById(R.id.img_paywait_right);
        btn_close=findViewById(R.id.btn_close);
        img_error=findViewById(R.id.img_paywait_error);
        btn_check.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        //下划线
        btn_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        //抗锯齿
        btn_cancel.getPaint().setAntiAlias(true);
        btn_close.setOnClickListener(this);
        btn_cancel.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the last accepted one are dropped, so a double tap cannot send
        // two refreshes or two cancels.
        if (!isFastDoubleClick()) {
            switch (v.getId())
            {
                //刷新订单
                case R.id.bt_ok:
                    ResetStatu();
                    // This stops the automatic loop before the manual query. A message 0 posted
                    // after this reaches SearchOrder and returns without sending a request, until
                    // the manual query finds the payment still pending or fails.
                    isCancel=true;
                    // Removing the pending message 0 keeps an automatic query from starting while
                    // the manual one is in flight.
                    mHandler.removeMessages(0);
                    HttpUtils.getInstance().CancelAsynQue();
                    tv_statu.setText("刷新支付状态中...");
                    SingleSearch();
                    break;
                //撤销订单
                case R.id.bt_cancel:
                    // Manual cancel: isAuto is false, so a successful cancel closes the dialog by
                    // itself after 600 ms.
                    ShowCancel(false);
                    break;
                //完成订单
                case R.id.btn_close:
                    dismiss();
                    break;
            }
        }
    }
    /*****
     * 成功状态
     */
    private void ShowOver()
    {
        tv_statu.setText("支付完成");
        SetResultStatu(true);
    }

    /***
     * /撤销中状态
     */
    private void ShowCancel(boolean isAuto)
    {
        // Shows a busy state and disables the refresh button before the cancel request, so no
        // refresh can start during it. isAuto is true only when message 0 finds the retry limit
        // passed.
        progressBar.setVisibility(View.VISIBLE);
        img_over.setVisibility(View.INVISIBLE);
        img_error.setVisibility(View.INVISIBLE);
        tv_statu.setText("");
        btn_check.setText("撤销订单中 请稍候...");
        btn_check.setEnabled(false);
        CancelPay(isAuto);
    }

    /**
     *  撤销完成状态
     * @param issuccess 是否撤销成功
     * //退出当前界面
     */
    private void CancelOver(boolean issuccess,boolean isManual)
    {
        // isManual is CancelPay's isAuto negated, so true means the cancel came from the cancel
        // button.
        SetResultStatu(issuccess);
        // On failure both buttons are enabled again so the user can refresh or retry the cancel;
        // on success they stay disabled.
        btn_cancel.setEnabled(!issuccess);
        btn_check.setEnabled(!issuccess);
        tv_statu.setText(issuccess?"撤销订单成功":"撤销订单失败");
        btn_check.setText(issuccess?"撤销订单成功":"刷新支付状态");
        // A successful manual cancel closes itself and reports onBackOut. An automatic cancel or
        // any failure instead reveals the close button, leaving the user to end the dialog.
        if(issuccess&&isManual)
        {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    if(callback!=null)
                        callback.onBackOut();
                }
            }, 600);
        }else {
            btn_close.setVisibility(View.VISIBLE);
        }
    }
    /**
     *  结果状态
     * @param isSucc  是否成功
     */
    private void SetResultStatu(boolean isSucc)
    {
        //成功
        if(isSucc) {
            progressBar.setVisibility(View.INVISIBLE);
            img_over.setVisibility(View.VISIBLE);
            img_error.setVisibility(View.GONE);
            // If the check mark's drawable animates itself it is started; otherwise the view grows
            // from scale 0 to 1 over 400 ms.
            Drawable dr = img_over.getDrawable();
            if (dr instanceof Animatable) {
                ((Animatable) dr).start();
            } else {
                img_over.setScaleY(0);
                img_over.setScaleX(0);
                ViewCompat.animate(img_over).scaleX(1.0f).setInterpolator(new FastOutSlowInInterpolator()).scaleY(1.0f).setDuration(400).start();
            }
        }else {
            // The error mark always uses the 400 ms scale animation.
            progressBar.setVisibility(View.INVISIBLE);
            img_over.setVisibility(View.GONE);
            img_error.setVisibility(View.VISIBLE);
            img_error.getDrawable();
            img_error.setScaleY(0);
            img_error.setScaleX(0);
            ViewCompat.animate(img_error).scaleX(1.0f).setInterpolator(new FastOutSlowInInterpolator()).scaleY(1.0f).setDuration(400).start();
        }
    }
    /**
     *  点击刷新支付状态
     */
     public void SingleSearch()
     {
         // Unlike SearchOrder, this query also sends the ticket. On a pending reply or a failure
         // it clears isCancel, so the automatic loop resumes after 5 seconds.
         String url= RequestUrlConsts.OFFLINE_CHECK_PAY();
         HashMap<String,String> mappay= HttpUtils.getParams();
         mappay.put("union_id", Constant.pigcms_unionid);
         mappay.put("ticket", Constant.ticket);
         mappay.put("order_no", orderno);
         mappay.put("openid", Constant.offlineOpenid);
         mappay.put("physical_id", Constant.physical_id);
         HttpUtils.getInstance().Post(activity, url, mappay, false, new XuRequestCallback<String>(String.class,true) {
             @Override
             public void OnSuccess(String jsonObject) {
                 // Example: a count of 3 becomes 4, but a count of 5 or more drops to 0, so a
                 // manual refresh late in the loop restarts the automatic retries.
                 Currenttime=(Currenttime<=4)?Currenttime+1:0;
                 ScanPay scanPay= new Gson().fromJson(jsonObject,ScanPay.class);
                 // err_code 0 means paid and 1 means still pending. 20000 returns to MainActivity,
                 // and any other code opens the failure result.
                 if(scanPay.getErr_code()==0)
                 {
                     //订单状态成功，0代付款用户下单成功
                     ShowOver();
                     // The 1000 ms delay keeps the completion mark on screen. Then message 3
                     // notifies the callback and dismisses, and the result screen replaces the
                     // activity.
                     mHandler.postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             mHandler.sendEmptyMessage(3);
                             Intent intent = new Intent(activity, OfflineResultActivity.class);
                             intent.putExtra("orderNo", orderno);
                             intent.putExtra("result", "success");
                             activity.startActivity(intent);
                             activity.finish();
                         }
                     }, 1000);
                     ToastTools.showShort(activity,scanPay.getErr_msg());

                 }
                    else if(scanPay.getErr_code()==1)
                {
                    //1代付款用户支付中请稍后查询该订单支付状态，仅用于被扫牌款
                    isCancel=false;
                    mHandler.sendEmptyMessageDelayed(0,5000);
                } else if(scanPay.getErr_code()==20000) {
                     Intent mintent = new Intent(activity, MainActivity.class);
                     activity.startActivity(mintent);
                     activity.finish();
                 }else {
                     //2代付款订单支付异常，需重新下单支付
                     ToastTools.showShort(activity,scanPay.getErr_msg());
                     // The failure branch opens the result screen without finishing the current
                     // activity, unlike the success branch.
                     Intent intent = new Intent(activity, OfflineResultActivity.class);
                     intent.putExtra("orderNo", orderno);
                     intent.putExtra("result", "fail");
                     activity.startActivity(intent);

                 }
             }
             @Override
             public void OnSuccess(String result, String code) {
             }
             @Override
             public void OnSuccess(ArrayList<String> data) {
             }
             @Override
             public void onFailure(String code, String msg) {
                 ToastTools.showShort(activity,msg);
                 Currenttime=(Currenttime<=4)?Currenttime+1:0;
                 isCancel=false;
                 mHandler.sendEmptyMessageDelayed(0,5000);
                 // Restores the waiting text and view after a failed manual refresh, replacing the
                 // busy text set in onClick.
                 ResetStatu();
             }
         });

     }
    /**
    *  刷新订单状态
    */
    public void SearchOrder()
    {
        // After a cancel, or while a manual refresh runs, the loop ends here without a request.
        if(isCancel)
            return;
        // Each answer here, success or failure, adds one to Currenttime, which moves the loop
        // toward the retry limit.
        String url= RequestUrlConsts.OFFLINE_CHECK_PAY();
        HashMap<String,String> mappay=HttpUtils.getParams();
        mappay.put("union_id", Constant.pigcms_unionid);
        mappay.put("order_no", orderno);
        mappay.put("openid", Constant.offlineOpenid);
        mappay.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, mappay, false, new XuRequestCallback<String>(String.class,true) {
            @Override
            public void OnSuccess(String jsonObject) {
                Currenttime++;
                ScanPay scanPay= new Gson().fromJson(jsonObject,ScanPay.class);
                if(scanPay.getErr_code()==0)
                {
                    //订单状态成功，0代付款用户下单成功
                    ShowOver();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(3);
                            Intent intent = new Intent(activity, OfflineResultActivity.class);
                            intent.putExtra("orderNo", orderno);
                            intent.putExtra("result", "success");
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }, 1000);
                    ToastTools.showShort(activity,scanPay.getErr_msg());

                }
                else if(scanPay.getErr_code()==1)
                {
                    //1代付款用户支付中请稍后查询该订单支付状态，仅用于被扫牌款
                    mHandler.sendEmptyMessageDelayed(0,5000);
                } else if(scanPay.getErr_code()==20000) {
                    // The 20000 branch and the failure branch both clear
                    // OfflineMainActivity.openOrClose before leaving; SingleSearch does not.
                    OfflineMainActivity.openOrClose=false;
                    Intent mintent = new Intent(activity, MainActivity.class);
                    activity.startActivity(mintent);
                    activity.finish();
                }else {
                    OfflineMainActivity.openOrClose=false;
                    //2代付款订单支付异常，需重新下单支付
                    ToastTools.showShort(activity,scanPay.getErr_msg());
                    Intent intent = new Intent(activity, OfflineResultActivity.class);
                    intent.putExtra("orderNo", orderno);
                    intent.putExtra("result", "fail");
                    activity.startActivity(intent);

                }
            }
            @Override
            public void OnSuccess(String result, String code) {
            }
            @Override
            public void OnSuccess(ArrayList<String> data) {
            }
            @Override
            public void onFailure(String code, String msg) {
                ToastTools.showShort(activity,msg);
                Currenttime++;
                // A failed request retries after 5 seconds just like a pending reply, so network
                // errors also count toward the limit.
                mHandler.sendEmptyMessageDelayed(0,5000);
            }
        });
    }
    /**
     * Stops the polling loop and disables the cancel button so a second cancel cannot be
     * requested.
     */
    private void CancelSearch()
    {
        isCancel=true;
        btn_cancel.setEnabled(false);
    }

    /***
     *  撤销订单
     */
    private void CancelPay(final boolean isAuto)
    {
        // Polling is stopped before the cancel request, so a late pending reply cannot schedule
        // another query.
        CancelSearch();
        HttpUtils.getInstance().CancelAsynQue();
        String url= RequestUrlConsts.OFFLINE_DROP_ORDER();
        // This map is built new rather than from HttpUtils.getParams, so it carries only the
        // ticket, order number and physical id.
        HashMap<String,String> mapcancel=new HashMap<>();
        mapcancel.put("ticket", Constant.ticket);
        mapcancel.put("order_no", orderno);
        mapcancel.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, mapcancel,false, new XuRequestCallback<String>(String.class,true) {
            @Override
            public void OnSuccess(String jsonObject) {
                JsonObject jsonobj=new JsonParser().parse(jsonObject).getAsJsonObject();
                // err_code is compared as a string: "0" means cancelled, "20000" returns to
                // MainActivity, and anything else is a failed cancel.
                if(jsonobj.get("err_code").getAsString().equals("0"))
                {
                    //撤销订单成功返回详情
                    CancelOver(true,!isAuto);
                    // The order number is cleared after a successful cancel, so later queries no
                    // longer carry this order.
                    orderno="";
                    if(jsonobj.has("err_msg"))
                    {
                        jsonobj.get("err_msg");
                    }
                }
                else if(jsonobj.get("err_code").getAsString().equals("20000")){
                    Intent intent = new Intent(activity,MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                else
                {
                    CancelOver(false,!isAuto);//撤销订单失败
                }
            }
            @Override
            public void OnSuccess(String result, String code) {
            }
            @Override
            public void OnSuccess(ArrayList<String> data) {
            }
            @Override
            public void onFailure(String code, String msg) {
                // A request failure is treated like a refused cancel with isManual false, so the
                // close button appears even when the user started the cancel.
                CancelOver(false,false);//撤销订单失败
            }
        });
    }

    /**
     * Returns the view to the waiting state; the buttons' enabled state is left as it is.
     */
    private void ResetStatu() {
        tv_statu.setText("正在等待用户付款..");
        btn_check.setText("刷新支付状态");
        progressBar.setVisibility(View.VISIBLE);
        img_over.setVisibility(View.INVISIBLE);
        img_error.setVisibility(View.INVISIBLE);
    }

    /**
     * Created with the no-argument constructor, the handler runs on the looper of the thread that
     * builds the dialog, and its messages update views. Message 0 drives polling, 2 cancels queued
     * requests, 3 finishes a paid order and 4 resets the view.
     */
    Handler mHandler = new   Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Example: with Currenttime at 16 the limit is passed, and an automatic cancel
                    // starts instead of a query.
                    if(Currenttime<=Retrytime)
                    {
                        Logs.e("可以再次尝试",("第"+Currenttime+"次"));
                        if(Currenttime>=3)
                            btn_cancel.setVisibility(View.VISIBLE);
                        SearchOrder();
                    }else {
                        ShowCancel(true);
                    }
                    //用于结果查询，完成后需关闭
                    break;
                case 2:
                    HttpUtils.getInstance().CancelAsynQue();
                    break;
                case 3:
                    if(callback!=null)
                        callback.onSuccess();
                    //用于支付成功的延时消失
                    dismiss();
                    break;
                case 4:
                    ResetStatu();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * A click is rejected when it comes less than 500 ms after the last accepted one, and rejected
     * clicks leave lastClickTime unchanged. Example: clicks at 1000, 1300 and 1600 ms give accept,
     * reject (300 ms) and accept (600 ms).
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0< timeD  && timeD  < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
