/*
 * Hosts a fresh HostCenterFragment in the fl_contains container under the title 主播中心, and posts
 * every activity result on the event bus as an IntentResult. The hardware back key and the tv_back
 * view both leave the screen: the key goes through onBackPressed, while tv_back calls finish
 * directly. The loading, error and data hooks required by the base class do nothing here.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.IntentResult;
import com.android.liqiang365seller.fragment.HostCenterFragment;
import com.android.liqiang365seller.fragment.base.BackHandledInterface;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.utils.EventBusUtil;

/**
 * 用户中心
 */
public class LiveUserCenterActivity extends BaseMvpActivity implements BackHandledInterface {
    @BindView(R.id.fl_contains)
    FrameLayout mContains;
    @BindView(R.id.title_second_title)
    TextView title_second_title;

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_history;

    }

    @Override
    protected void initGui() {
        title_second_title.setText("主播中心");
        // replace removes any fragment already in fl_contains before adding the new one. commit
        // does not run the transaction right away; it is scheduled.
        HostCenterFragment hostCenterFragment = new HostCenterFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_contains, hostCenterFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and true is returned, so the base onKeyDown never sees it;
        // other keys go on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_back})
    public void onViewClick(View view){
        switch (view.getId()){
            // tv_back calls finish directly and skips onBackPressed, unlike the hardware back key.
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and data are wrapped in one IntentResult and posted as an
        // event; this activity does no other result handling.
        IntentResult result = new IntentResult(requestCode, resultCode, data);
        EventBusUtil.sendEvent(result);
    }
}
