/*
 * Sets the minimum order amount for a coupon and returns it to the caller as the "limitMoney"
 * extra. Turning the toggle on means no threshold: limitMoney becomes "0" and the amount input is
 * hidden. Turning it off shows the input again. Back returns RESULT_OK with "0", or else with the
 * typed amount; if no amount is typed, it shows a toast and the screen stays open.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.ToastTools;
import com.zcw.togglebutton.ToggleButton;

public class CouponOrderAmountSetActivity extends BABaseActivity implements View.OnClickListener {

    private TextView title_second_back;
    private TextView title_second_title;
    private ToggleButton tb_onOrOff;
    private EditText et_limitMoney;
    private RelativeLayout rl_money;
    private TextView tv_moneyTxt;
    /**
     * Null until the toggle first changes, so backing out without touching the toggle requires a
     * typed amount.
     */
    private String limitMoney;

    @Override
    protected void initGui() {

        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        tb_onOrOff = (ToggleButton) findViewById(R.id.tb_onOrOff);
        et_limitMoney = (EditText) findViewById(R.id.et_limitMoney);
        rl_money = (RelativeLayout) findViewById(R.id.rl_money);
        tv_moneyTxt = (TextView) findViewById(R.id.tv_moneyTxt);

    }

    @Override
    protected void initData() {

        title_second_title.setText(getResources().getString(R.string.title_couponAddOrderamount));

        // Numeric keyboard for the amount.
        et_limitMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);

        tb_onOrOff.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    limitMoney = "0";

                    rl_money.setVisibility(View.GONE);
                    tv_moneyTxt.setVisibility(View.GONE);
                } else {
                    // Stores the amount typed at the moment of switching; onBackPressed reads the
                    // field again, so later edits are what is returned.
                    limitMoney = et_limitMoney.getText().toString();

                    rl_money.setVisibility(View.VISIBLE);
                    tv_moneyTxt.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // Only the "0" set by the toggle skips the input check.
        if ("0".equals(limitMoney)) {
            intent.putExtra("limitMoney", limitMoney);
            this.setResult(RESULT_OK, intent);
        } else {
            // Returning without calling finish() keeps the screen open until an amount is entered.
            if (null == et_limitMoney.getText().toString() || et_limitMoney.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入金额");
                return;
            } else {
                intent.putExtra("limitMoney", et_limitMoney.getText().toString());
                this.setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_coupon_orderamount;
    }
}
