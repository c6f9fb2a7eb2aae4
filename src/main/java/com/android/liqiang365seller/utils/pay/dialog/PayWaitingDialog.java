/*
 * Shows a dialog that cannot be closed by back press or outside touch while a customer pays for
 * one order, and polls the order-query endpoint until the order reports paid, the retry budget
 * runs out, or the merchant revokes it. A poll response with ispay "1" shows the success icon. A
 * second later the order details are copied into payResult, and message 3 on mHandler hands them
 * to WaitePayListener.onSuccess and dismisses. A response with ispay "0", or a failed request,
 * posts message 0 five seconds later; its handler checks the shared Currenttime count against
 * Retrytime before querying again. The isCancel flag, set by a manual refresh or a revoke, makes
 * SearchOrder return without querying, and the revoke path reports its outcome through CancelOver.
 */
package com.android.liqiang365seller.utils.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.OneOrderVo;
import com.android.liqiang365seller.entity.SweepQRCodeVo;
import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.utils.StringTools;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.ResponseParams;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles clicks on its own three buttons (refresh, revoke and close); the first two start network
 * requests whose callbacks update the same views.
 */
public class PayWaitingDialog extends Dialog implements
        View.OnClickListener {
    /**
     * Order number sent as out_trade_no in every query and revoke request; only the three-argument
     * constructor sets it.
     */
    private String orderno;
    /**
     * Time of the last click accepted by isFastDoubleClick; ignored clicks do not move it.
     */
    private long lastClickTime;

    /**
     * Receives the paid result or the successful revoke; may be null, in which case the dialog
     * only dismisses.
     */
    private WaitePayListener waitePayListener;

    public void setWaitePayListener(WaitePayListener waitePayListener) {
        this.waitePayListener = waitePayListener;
    }

    /**
     * onSuccess gets the order id, goods price, pay type and pay time from payResult; onBackOut
     * runs only after a revoke succeeds on the auto-close path, 600 ms after the success icon
     * shows.
     */
    public interface WaitePayListener {
        void onSuccess(String orderId, String goodsprice, String paytype, String paytime);

        void onBackOut();
    }

    /**
     * Assigned inside the delayed runnable just before message 3 is sent, so the handler's case 3
     * reads it after assignment.
     */
    private SweepQRCodeVo.SweepQRCodeVoDetails payResult;

    private ProgressBar progressBar;
    private Button btn_check;
    private Button btn_cancel;
    private ImageView img_over;
    private ImageView img_error;
    private TextView tv_statu;
    private Button btn_close;
    /**
     * Bound checked when message 0 arrives: a count up to 15 allows another query, while 16 or
     * more shows the out-of-time view.
     */
    private final int Retrytime = 15;// 重试查询次数

    private Context context;

    /**
     * orderno stays null with this constructor.
     */
    public PayWaitingDialog(Context context) {
        super(context);
        this.context = context;
        Init();
    }

    public PayWaitingDialog(Context context, int theme, String orderno) {
        super(context, theme);
        this.orderno = orderno;
        this.context = context;
        Init();
    }

    /**
     * Init runs after super, so its setCancelable(false) overrides the cancelable argument;
     * context and orderno stay null here.
     */
    protected PayWaitingDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        Init();
    }

    /**
     * Binds views and listeners; because back press and outside touches are disabled, only the
     * close button or a success or revoke flow dismisses the dialog.
     */
    private void Init() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.layout_dialog_paywait);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btn_check = (Button) findViewById(R.id.bt_ok);
        btn_cancel = (Button) findViewById(R.id.bt_cancel);
        tv_statu = (TextView) findViewById(R.id.tv_waitpay_statu);
        img_over = (ImageView) findViewById(R.id.img_paywait_right);
        btn_close = (Button) findViewById(R.id.btn_close);
        img_error = (ImageView) findViewById(R.id.img_paywait_error);

        // 重新刷新支付状态
        btn_check.setOnClickListener(this);
        // 撤销支付
        btn_cancel.setOnClickListener(this);
        // 划线
        btn_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_cancel.getPaint().setAntiAlias(true);// 抗锯齿

        btn_close.setOnClickListener(this);
        // The revoke button stays hidden until the handler sees Currenttime reach 3.
        btn_cancel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Drops clicks within 500 ms of the last accepted one, so a double tap cannot start two
        // requests.
        if (isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // 重新刷新支付状态
            case R.id.bt_ok: {
                // Manual refresh: resets the waiting view and sets isCancel so any pending message
                // 0 no longer triggers SearchOrder. It then calls CancelAsynQue and runs one
                // SingleSearch, which ignores isCancel.
                ResetStatu();
                isCancel = true;
                HttpUtils.getInstance().CancelAsynQue();
                tv_statu.setText("刷新支付状态中...");
                SingleSearch();
            }
            break;

            // 撤销订单
            case R.id.bt_cancel: {
                // The button passes false, which CancelPay inverts before JudgeResult, so a
                // successful button revoke takes the auto-close path.
                ShowCancel(false);
            }
            break;


            case R.id.btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Marks the payment as done; the runnable posted by the query closes the dialog through
     * message 3 a second later.
     */
    private void ShowOver() {
        tv_statu.setText("支付完成");
        SetResultStatu(true);
    }

    /**
     * Terminal failure view, reached when Currenttime exceeds Retrytime: the check button is
     * disabled, the revoke button is hidden, and only close remains.
     */
    private void showOutOfTime() {
        SetResultStatu(false);
        img_over.setVisibility(View.INVISIBLE);
        btn_cancel.setVisibility(View.GONE);
        btn_close.setVisibility(View.VISIBLE);
        tv_statu.setText("交易未成功，无法获取最新状态。");
        btn_check.setText("交易失败");
        btn_check.setEnabled(false);
    }

    /**
     * 显示撤销
     */
    private void ShowCancel(boolean isautocancel) {
        // Puts the dialog into a busy state with the check button disabled, then sends the revoke;
        // CancelOver later sets the buttons again.
        progressBar.setVisibility(View.VISIBLE);
        img_over.setVisibility(View.INVISIBLE);
        img_error.setVisibility(View.INVISIBLE);
        tv_statu.setText("");
        btn_check.setText("撤销订单中 请稍候...");
        btn_check.setEnabled(false);
        CancelPay(isautocancel);
    }

    /**
     * 撤销完成
     */
    private void CancelOver(boolean isOk, boolean autocancel) {
        CancelOver(isOk, autocancel, "");
    }

    /**
     * Shows the revoke outcome. Success disables both buttons, so nothing can be retried; failure
     * re-enables them and labels the check button for a refresh. A non-blank msg is appended to
     * the failure text, for example "撤销订单失败:" followed by the server message.
     */
    private void CancelOver(boolean isOk, boolean autocancel, String msg) {
        SetResultStatu(isOk);
        btn_cancel.setEnabled(!isOk);
        btn_check.setEnabled(!isOk);

        String errormsg = "";
        if (!StringTools.isBlank(msg)) {
            errormsg = "撤销订单失败:" + msg;
        } else {
            errormsg = "撤销订单失败";
        }
        tv_statu.setText(isOk ? "撤销订单成功" : errormsg);
        btn_check.setText(!isOk ? "刷新支付状态" : "撤销订单成功");
        // Only a successful revoke with autocancel closes itself, 600 ms later so the success icon
        // stays visible, and then calls onBackOut; every other outcome shows the close button
        // instead.
        if (isOk && autocancel) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    if (waitePayListener != null) {
                        waitePayListener.onBackOut();
                    }
                }
            }, 600);
        } else {

            btn_close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the success or failure icon and hides the other, keeping the progress bar visible in
     * both cases.
     */
    private void SetResultStatu(boolean isOk) {
        if (isOk) {
            progressBar.setVisibility(View.VISIBLE);
            img_over.setVisibility(View.VISIBLE);
            img_error.setVisibility(View.GONE);

            // An animatable drawable plays its own animation; otherwise the icon is scaled from 0
            // to 1 over 400 ms.
            Drawable drawable = img_over.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                img_over.setScaleY(0);
                img_over.setScaleX(0);
                ViewCompat.animate(img_over).scaleX(1).setInterpolator(new FastOutSlowInInterpolator()).scaleY(1).setDuration(400).start();

            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            img_over.setVisibility(View.GONE);
            img_error.setVisibility(View.VISIBLE);

            Drawable drawable = img_error.getDrawable();
            img_error.setScaleY(0);
            img_error.setScaleX(0);
            ViewCompat.animate(img_error).scaleX(1).setInterpolator(new FastOutSlowInInterpolator()).scaleY(1).setDuration(400).start();

        }
    }


    /**
     * One query started by the refresh button; unlike SearchOrder it does not check isCancel, and
     * its counter wraps between 0 and 5 instead of growing.
     */
    public void SingleSearch() {
        String StrReqURL = RequestUrlConsts
                .getUrl(RequestUrlConsts.SEARCH_LOOPORDER);
        Map<String, String> params = new HashMap<String, String>();
        params.put("request_user_type", "2");
        params.put("mid", Constant.userMidString);
        params.put("eid", Constant.userEidString);
        params.put("storeid", Constant.userStoreidString);
        params.put("out_trade_no", orderno);
        params.put("lgcode", Constant.loginLgcode);
        HttpUtils.getInstance().PostSync(StrReqURL,
                params, true, new XuRequestCallback<OneOrderVo.OrderdetailVo>(OneOrderVo.OrderdetailVo.class) {

                    @Override
                    public void OnSuccess(String resultcode, String resultmsg) {
                        Log.e("--", "");
                    }

                    @Override
                    public void OnSuccess(final OneOrderVo.OrderdetailVo Payorderinfo) {
                        Log.e("--object", "");
                        // Example: a count of 4 becomes 5, 5 becomes 0, and 16 also becomes 0, so
                        // a manual refresh keeps the count within Retrytime.
                        Currenttime = (Currenttime > 4 ? 0 : Currenttime + 1);

                        // An ispay value other than "1" or "0" schedules nothing, so no further
                        // query follows that response.
                        if ("1".equals(Payorderinfo.getIspay())) {
                            ShowOver();
                            mHandler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    SweepQRCodeVo sweepQRCodeVo = new SweepQRCodeVo();
                                    SweepQRCodeVo.SweepQRCodeVoDetails details = new SweepQRCodeVo.SweepQRCodeVoDetails();
                                    details.setOrderid(Payorderinfo.getOrder_id());
                                    details.setMprice(Payorderinfo.getMprice());
                                    details.setPaytype(Payorderinfo.getPay_type());
                                    details.setPaytime(Payorderinfo.getPaytime());
                                    details.setGoodsprice(Payorderinfo.getGoods_price());
                                    sweepQRCodeVo.setData(details);
                                    sweepQRCodeVo.setError("0");
                                    // payResult must be set before message 3 is sent, because case
                                    // 3 reads it.
                                    payResult = details;
                                    mHandler.sendEmptyMessage(3);
                                }
                            }, 1000);
                        } else if ("0".equals(Payorderinfo.getIspay())) {
                            // Because the refresh set isCancel, the message 0 posted here reaches
                            // SearchOrder, which returns without querying.
                            mHandler.sendEmptyMessageDelayed(0, 5000);
                        }
                    }

                    @Override
                    public void OnSuccess(ArrayList<OneOrderVo.OrderdetailVo> array) {
                        Log.e("--list", "");
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        // Uses the same wrapping counter as on success; a failed request also
                        // resets the view to the waiting text and schedules message 0.
                        Currenttime = (Currenttime > 4 ? 0 : Currenttime + 1);
                        mHandler.sendEmptyMessageDelayed(0, 5000);
                        ResetStatu();
                    }
                });
    }

    /**
     * Shared by both query paths and read by the handler's case 0 to decide between retrying,
     * showing the revoke button and giving up.
     */
    private int Currenttime = 0;//当前次数
    /**
     * Once true, after a manual refresh or a revoke, it stays true because nothing here resets it,
     * so SearchOrder never queries again for this dialog.
     */
    private boolean isCancel = false;

    /**
     * One automatic poll. Each response increments Currenttime, and on ispay "0" or a failure
     * message 0 is posted five seconds later, forming the loop that handleMessage and SearchOrder
     * run together.
     */
    public void SearchOrder() {
        if (isCancel) {
            return;
        }

        String StrReqURL = RequestUrlConsts
                .getUrl(RequestUrlConsts.SEARCH_LOOPORDER);
        Map<String, String> params = new HashMap<String, String>();
        params.put("request_user_type", "2");
        params.put("mid", Constant.userMidString);
        params.put("eid", Constant.userEidString);
        params.put("storeid", Constant.userStoreidString);
        params.put("out_trade_no", orderno);
        params.put("lgcode", Constant.loginLgcode);
        HttpUtils.getInstance().PostSync(StrReqURL,
                params, true, new XuRequestCallback<OneOrderVo.OrderdetailVo>(OneOrderVo.OrderdetailVo.class) {

                    @Override
                    public void OnSuccess(String resultcode, String resultmsg) {
                        Log.e("--", "");
                    }

                    @Override
                    public void OnSuccess(final OneOrderVo.OrderdetailVo Payorderinfo) {
                        Log.e("--object", "");
                        // Trace from a count of 0: responses raise it to 1, 2 and so on, and the
                        // handler keeps querying until a response leaves it at 16.
                        Currenttime++;
                        if ("1".equals(Payorderinfo.getIspay())) {
                            ShowOver();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SweepQRCodeVo sweepQRCodeVo = new SweepQRCodeVo();
                                    SweepQRCodeVo.SweepQRCodeVoDetails details = new SweepQRCodeVo.SweepQRCodeVoDetails();
                                    details.setOrderid(Payorderinfo.getOrder_id());
                                    details.setMprice(Payorderinfo.getMprice());
                                    details.setPaytype(Payorderinfo.getPay_type());
                                    details.setPaytime(Payorderinfo.getPaytime());
                                    details.setGoodsprice(Payorderinfo.getGoods_price());
                                    sweepQRCodeVo.setData(details);
                                    sweepQRCodeVo.setError("0");
                                    payResult = details;
                                    mHandler.sendEmptyMessage(3);
                                }
                            }, 1000);
                        } else if ("0".equals(Payorderinfo.getIspay())) {
                            mHandler.sendEmptyMessageDelayed(0, 5000);
                        }
                    }

                    @Override
                    public void OnSuccess(ArrayList<OneOrderVo.OrderdetailVo> array) {
                        Log.e("--list", "");
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        Currenttime++;
                        mHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                });
    }

    /**
     * Stops the automatic loop and disables the revoke button so a second revoke cannot be sent.
     */
    private void CancelSearch() {
        isCancel = true;
        btn_cancel.setEnabled(false);

    }

    /**
     * Sends the same identity parameters as the queries to the cancel-order endpoint, using Post
     * instead of PostSync.
     */
    private void CancelPay(boolean isautocancel) {
        CancelSearch();

        HttpUtils.getInstance().CancelAsynQue();
        String StrReqURL = RequestUrlConsts
                .getUrl(RequestUrlConsts.CANCEL_ONEORDER);
        Map<String, String> params = new HashMap<String, String>();
        params.put("request_user_type", "2");
        params.put("mid", Constant.userMidString);
        params.put("eid", Constant.userEidString);
        params.put("storeid", Constant.userStoreidString);
        params.put("out_trade_no", orderno);
        params.put("lgcode", Constant.loginLgcode);
        HttpUtils.getInstance().Post(StrReqURL, params,
                true, new XuRequestCallback<BABaseVo>(BABaseVo.class, true) {
                    @Override
                    public void OnSuccess(String resultcode, String resultmsg) {
                        Log.e("--", "");
                        // Only this callback decides the outcome: resultcode is parsed as JSON by
                        // JudgeResult, and autocancel is passed inverted.
                        JudgeResult(resultcode, !isautocancel);
                    }

                    @Override
                    public void OnSuccess(BABaseVo object) {
                        Log.e("--object", "");

                    }

                    @Override
                    public void OnSuccess(ArrayList<BABaseVo> array) {
                        Log.e("--list", "");
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        // A failed request shows the error both in the dialog text and as a toast;
                        // autocancel is false here, so the close button appears.
                        CancelOver(false, false, strMsg);
                        ToastTools.showShort(context, strMsg);

                    }
                });
    }

    /**
     * Success requires a JSON object whose status field, under the key from ResponseParams, equals
     * "0"; a missing key leaves error empty and counts as failure.
     */
    private void JudgeResult(String data, boolean autocancel) {
        JsonParser p = new JsonParser();

        JsonElement e = null;
        try {
            // A parse error is logged and leaves e null, which the next check treats as a failed
            // revoke.
            e = p.parse(data);
        } catch (JsonSyntaxException ex) {
            Log.e("有问题的返回", "---");
        }

        // unparsable or non-object response counts as a failed cancel
        if (e == null || !e.isJsonObject()) {
            CancelOver(false, autocancel);
            return;
        }

        JsonObject json = e.getAsJsonObject();
        String error = "";
        if (json.has(ResponseParams.getKeyStatus())) {
            error = json.get(ResponseParams.getKeyStatus()).getAsString();
        }

        if (json.has(ResponseParams.getKeyMessage())) {
            json.get(ResponseParams.getKeyMessage());
        }

        if ("0".equals(error)) {
            CancelOver(true, autocancel);
        } else {
            CancelOver(false, autocancel);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the dialog; every delayed step goes through it.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 超时再取
                    // Example: a count of 3 allows a query and shows the revoke button, while a
                    // count of 16 shows the out-of-time view.
                    if (Currenttime <= Retrytime) {
                        Log.e("可以再次尝试", "第" + Currenttime + "次");
                        if (Currenttime >= 3) {
                            btn_cancel.setVisibility(View.VISIBLE);
                        }
                        SearchOrder();
                    } else {
                        showOutOfTime();
                    }
                    break;
                case 2:// 被撤销
                    // Message 2 only calls CancelAsynQue, and message 4 only resets the waiting
                    // view.
                    HttpUtils.getInstance().CancelAsynQue();
                    break;
                case 3:// 收款完成
                    // Case 3 dismisses whether or not a listener is set.
                    if (waitePayListener != null) {
                        waitePayListener.onSuccess(payResult.getOrderid(), payResult.getGoodsprice(), payResult.getPaytype(), payResult.getPaytime());
                    }
                    dismiss();
                    break;

                case 4://重置状态
                    ResetStatu();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Restores the waiting text and hides both result icons, leaving the buttons' enabled states
     * unchanged.
     */
    private void ResetStatu() {
        tv_statu.setText("正在等待用户付款..");
        btn_check.setText("刷新支付状态");
        progressBar.setVisibility(View.VISIBLE);
        img_over.setVisibility(View.INVISIBLE);
        img_error.setVisibility(View.INVISIBLE);

    }

    /**
     * Example: after a click accepted at 1000 ms, a click at 1300 ms (difference 300) is ignored
     * and one at 1600 ms is accepted; a zero or negative difference counts as a new click.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
