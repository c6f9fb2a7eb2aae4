/*
 * Shows a static explanation screen for the distribution market whose eight text blocks come from
 * the layout. initData rewrites that text in place with names held in Constant. "分销商" is replaced
 * by Constant.DIY_FX_SELLER_NAME, and then "分销" by Constant.DIY_FX_NAME. The only interaction is
 * the back arrow, which closes the screen.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;

public class DistributionMarketActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "DistributionMarketActivity";
    // second 顶部标题栏控件
    private TextView title_second_back, title_second_title;
    //说明文字控件
    private TextView tv_txt01, tv_txt02, tv_txt03, tv_txt04, tv_txt05,
            tv_txt06, tv_txt07, tv_txt08;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_distribution_market;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_txt01 = (TextView) findViewById(R.id.tv_txt01);
        tv_txt02 = (TextView) findViewById(R.id.tv_txt02);
        tv_txt03 = (TextView) findViewById(R.id.tv_txt03);
        tv_txt04 = (TextView) findViewById(R.id.tv_txt04);
        tv_txt05 = (TextView) findViewById(R.id.tv_txt05);
        tv_txt06 = (TextView) findViewById(R.id.tv_txt06);
        tv_txt07 = (TextView) findViewById(R.id.tv_txt07);
        tv_txt08 = (TextView) findViewById(R.id.tv_txt08);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_distributionMarket));
        //DIY模式名称修改
        if (!"null".equals(Constant.DIY_FX_SELLER_NAME) && Constant.DIY_FX_SELLER_NAME != null) {
            // This pass must run before the "分销" pass: for "成为分销商" with seller name "X" and name
            // "Y" it gives "成为X", while the reverse order would give "成为Y商".
            tv_txt02.setText(tv_txt02.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
            tv_txt04.setText(tv_txt04.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
            // tv_txt07 goes through both passes, first the seller-name replacement and then the
            // "分销" one.
            tv_txt07.setText(tv_txt07.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
        }
        if (!"null".equals(Constant.DIY_FX_NAME) && Constant.DIY_FX_NAME != null){
            // The title is rebuilt from the string resource, not from its current text, so it only
            // gets the DIY_FX_NAME replacement.
            title_second_title.setText(getResources().getString(R.string.title_distributionMarket).replace("分销",Constant.DIY_FX_NAME));
            tv_txt01.setText(tv_txt01.getText().toString().replace("分销",Constant.DIY_FX_NAME));
            tv_txt03.setText(tv_txt03.getText().toString().replace("分销",Constant.DIY_FX_NAME));
            tv_txt05.setText(tv_txt05.getText().toString().replace("分销",Constant.DIY_FX_NAME));
            tv_txt06.setText(tv_txt06.getText().toString().replace("分销",Constant.DIY_FX_NAME));
            tv_txt07.setText(tv_txt07.getText().toString().replace("分销",Constant.DIY_FX_NAME));
            tv_txt08.setText(tv_txt08.getText().toString().replace("分销",Constant.DIY_FX_NAME));
        }
    }

    @Override
    protected void initAction() {
        // Only the back arrow is clickable; the text views have no listeners.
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
