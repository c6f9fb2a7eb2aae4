/*
 * Shows the result of a finished payment: the paid amount, the original amount and the discount
 * when they differ, and the pay type and time. All of these come from the intent extras set by
 * startContext. On POS clients it fetches and prints the receipt through BasePayActivity, except
 * for POS, LKL and FY payments, which are not printed here. Destroying the screen clears the
 * shared static PayData and PayParams.
 */
package com.android.liqiang365seller.utils.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.entity.offline.UnionPayOrderInfoVo;
import com.android.liqiang365seller.utils.pay.data.PayCode;
import com.android.liqiang365seller.utils.pay.data.PayData;
import com.android.liqiang365seller.utils.pay.data.PayParams;
import com.android.liqiang365seller.utils.pay.listener.PrintListener;

import java.text.DecimalFormat;

/**
 * 支付成功信息
 */
public class PaySuccessActivity extends BasePayActivity {
    private LinearLayout title_lin_back;
    private TextView tv_price, tv_disscount, tv_paytype, tv_paytime, tv_oldprice,tv_real_title;
    private RelativeLayout layout_oldprice, layout_discount;
    private String orderId;

    /**
     * Both overloads put the same five extras and start for a result, so the caller gets request
     * code 10 back in onActivityResult.
     */
    public static void startContext(AppCompatActivity supportContext, String orderId, String oldprice, String realprice, String paytype, String paytime) {
        Intent intent = new Intent(supportContext, PaySuccessActivity.class);
        intent.putExtra("order_no", orderId);
        intent.putExtra("oldprice", oldprice);
        intent.putExtra("price", realprice);
        intent.putExtra("paytype", paytype);
        intent.putExtra("paytime", paytime);
        supportContext.startActivityForResult(intent,10);
    }

    public static void startContext(Activity supportContext, String orderId, String oldprice, String realprice, String paytype, String paytime) {
        Intent intent = new Intent(supportContext, PaySuccessActivity.class);
        intent.putExtra("order_no", orderId);
        intent.putExtra("oldprice", oldprice);
        intent.putExtra("price", realprice);
        intent.putExtra("paytype", paytype);
        intent.putExtra("paytime", paytime);
        supportContext.startActivityForResult(intent,10);
    }

    @Override
    protected void initGui() {
        super.initGui();
        title_lin_back = (LinearLayout) findViewById(R.id.title_lin_back);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_disscount = (TextView) findViewById(R.id.tv_disscount);
        tv_paytype = (TextView) findViewById(R.id.tv_paytype);
        tv_paytime = (TextView) findViewById(R.id.tv_paytime);
        tv_oldprice = (TextView) findViewById(R.id.tv_oldprice);
        tv_real_title = (TextView) findViewById(R.id.tv_real_title);
        layout_oldprice = (RelativeLayout) findViewById(R.id.layout_oldprice);
        layout_discount = (RelativeLayout) findViewById(R.id.layout_discount);

    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        orderId = data.getStringExtra("order_no");
        // Falls back to the "orderid" extra, so callers that store the order under that key also
        // work.
        if (orderId == null) {
            orderId = data.getStringExtra("orderid");
        }
        DecimalFormat df = new DecimalFormat("0.00");
        float price = 0;
        // With the FY POS type and a POS or FY payment, the amount arrives in cents: "4550"
        // becomes 45.5 and is shown as 45.50. In all other cases it is parsed as yuan. A missing
        // or non-numeric "price" or "oldprice" makes parseFloat throw.
        if(Constant.posType == PayCode.POS_TYPE.FY && (PayData.payType == PayCode.PAY_TYPE.POS || PayData.payType == PayCode.PAY_TYPE.FY)){//金额单位为分，需转换为元
            price = Float.parseFloat(getIntent().getStringExtra("price"))/ 100;
        }else{
            price = Float.parseFloat(getIntent().getStringExtra("price"));//后端返回金额
        }
        String checkString = df.format(price);
        float old = Float.parseFloat(data.getStringExtra("oldprice"));
        String oldString = df.format(old);
        // Example: old 50.00 and price 45.50 give a discount of "4.50"; the old price is never
        // divided by 100.
        String discountString = df.format(old - price);

        // Exact float comparison: only equal amounts hide the original-price and discount rows.
        if (old == price) {
            layout_discount.setVisibility(View.GONE);
            layout_oldprice.setVisibility(View.GONE);
            tv_price.setText("￥" + checkString);
        } else {
            layout_discount.setVisibility(View.VISIBLE);
            layout_oldprice.setVisibility(View.VISIBLE);
            tv_price.setText("￥" + checkString);
            tv_oldprice.setText("￥" + oldString);
            tv_disscount.setText("￥" + discountString);
        }
        tv_paytype.setText(data.getStringExtra("paytype"));
        tv_paytime.setText(data.getStringExtra("paytime"));
        // Receipts are printed only on POS clients.
        if(Constant.isPosClient){
            if(PayData.payType == PayCode.PAY_TYPE.POS
                    || PayData.payType == PayCode.PAY_TYPE.LKL
                    || PayData.payType == PayCode.PAY_TYPE.FY){//这些支付方式不在本页打印
                Log.e("******","拦截打印");
            }else{
                //获取打印信息
                getPrintInfo(orderId, new PrintListener() {
                    @Override
                    public void getPrintInfoSucess(UnionPayOrderInfoVo printInfo) {

                    }

                    @Override
                    public void printSucess() {

                    }

                    @Override
                    public void printFail() {

                    }
                });
            }
        }
    }

    @Override
    protected void initAction() {
        title_lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onDestroy() {
        // Clears the shared pay state however the screen closes, so the next payment starts from
        // empty PayData and PayParams.
        super.onDestroy();
        PayData.cleanData();
        PayParams.cleanAddParams();
    }


}
