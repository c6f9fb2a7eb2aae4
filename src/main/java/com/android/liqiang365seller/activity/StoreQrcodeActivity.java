/*
 * Shows the store's QR code image in a titled screen with a back button. initData reads the
 * "qrcode" extra and loads it with Glide into the image view, using the no-result drawable while
 * loading and on failure.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.bumptech.glide.Glide;

/**
 * 店铺二维码。Shows the store's QR code image, whose address comes in the "qrcode" extra.
 */
public class StoreQrcodeActivity extends BABaseActivity implements View.OnClickListener {

    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private ImageView iv_qrcode;// 二维码图片

    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_qrcode;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title_second_title.setText("店铺二维码");
        String qrcode = getIntent().getStringExtra("qrcode");
        // A missing code (store not loaded yet) shows the no-result image.
        Glide.with(this)
                .load(qrcode)
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(iv_qrcode);
    }

    @Override
    public void onClick(View v) {
        // Only the title back button is registered as a click source here.
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    /**
     * Handles both the title back button and the system back key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
