/*
 * Shows whether guaranteed trading is enabled for the store, based on the "danBaoJiaoyi" string
 * extra in the starting intent; the back view in the title bar closes the screen.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.TextView;

import com.android.liqiang365seller.R;

/**
 * 担保交易
 */
public class TradeGuaranteeActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "TradeGuaranteeActivity";
    private TextView title_second_back, title_second_title;
    private TextView tv_trade;

    private String danBaoJiaoyi;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tradeguarantee;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        tv_trade = (TextView) findViewById(R.id.tv_trade);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_tradeGuarantee));

        danBaoJiaoyi = getIntent().getStringExtra("danBaoJiaoyi");
        // Calling equals on the literal means a missing extra (null) does not throw. Any value
        // other than the two known strings leaves tv_trade as the layout defines it.
        if ("已开通".equals(danBaoJiaoyi)) {
            // "已开通" means enabled, so the text is shown in green.
            tv_trade.setText("担保交易已开通");
            tv_trade.setTextColor(getResources().getColor(R.color.green));
        } else if ("未开通".equals(danBaoJiaoyi)) {
            // "未开通" means not enabled, so the text prompts the user to join and uses a different
            // color.
            tv_trade.setText("您尚未加入担保交易");
            tv_trade.setTextColor(getResources().getColor(R.color.product_manager_add_product_bg));
        }
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen after the default back handling.
        finish();
    }
}
