/*
 * Lets the merchant pick which kind of order write-off to run, then starts the matching screen.
 * initGui must run before initData, because initGui creates and attaches the presenter that
 * initData calls. The virtual-product row starts hidden. Only the permission result that comes
 * back through onGetMerPermission can show it. onClick routes every tap by view id.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.HexiaoActivity;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.MerPermissionBean;
import com.android.liqiang365seller.newhomepage.contract.DdhxContract;
import com.android.liqiang365seller.newhomepage.presenter.DdhxPresenter;
import com.android.liqiang365seller.newhomepage.util.ARouterConstants;

/**
 * 订单核销 (route /app/activity_ddhx): picks the kind of write-off. Self-pickup and reservation open
 * HexiaoActivity on the matching page; virtual products are offered only when the merchant
 * permission has_virtual_order is "1".
 */
public class DdhxActivity extends BaseMvpActivity<DdhxPresenter> implements DdhxContract.View, View.OnClickListener {

    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private LinearLayout ll_zthx;// 自提核销
    private LinearLayout ll_yyhx;// 预约核销
    private LinearLayout ll_xnhx;// 虚拟商品核销

    @Override
    protected int getContentLayout() {
        return R.layout.activity_ddhx;
    }

    @Override
    protected void initGui() {
        // The presenter is created here so that initData and the later view callbacks find it
        // attached. BaseMvpActivity detaches it again in onDestroy.
        mPresenter = new DdhxPresenter();
        mPresenter.attachView(this);

        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        ll_zthx = (LinearLayout) findViewById(R.id.ll_zthx);
        ll_yyhx = (LinearLayout) findViewById(R.id.ll_yyhx);
        ll_xnhx = (LinearLayout) findViewById(R.id.ll_xnhx);
        title_second_title.setText("订单核销");
        // Hidden by default, so the virtual write-off entry appears only after onGetMerPermission
        // has seen the permission flag.
        ll_xnhx.setVisibility(View.GONE);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        ll_zthx.setOnClickListener(this);
        ll_yyhx.setOnClickListener(this);
        // The hidden row gets its listener now as well. A GONE view receives no clicks, so this
        // listener only takes effect once the row is made visible.
        ll_xnhx.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 获取商户权限（是否有虚拟商品订单）
        mPresenter.getMerPermission();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.ll_zthx) {
            Intent intent = new Intent(this, HexiaoActivity.class);
            // HXTYPE "1" opens HexiaoActivity on the self-pickup page, while the reservation
            // branch below passes "0".
            intent.putExtra(HexiaoActivity.HXTYPE, "1");
            startActivity(intent);
        } else if (id == R.id.ll_yyhx) {
            Intent intent = new Intent(this, HexiaoActivity.class);
            intent.putExtra(HexiaoActivity.HXTYPE, "0");
            startActivity(intent);
        } else if (id == R.id.ll_xnhx) {
            // Opened by ARouter route constant rather than by class, and no extras are passed.
            ARouter.getInstance().build(ARouterConstants.ACTIVITY_XUNIPRODUCTHX).navigation();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onGetMerPermission(MerPermissionBean bean) {
        // A null bean, or any value other than the string "1" (for example "0" or null), gives
        // false. Visibility is set in both directions, so a later result can hide the row again.
        boolean hasVirtual = bean != null && "1".equals(bean.getHas_virtual_order());
        ll_xnhx.setVisibility(hasVirtual ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
