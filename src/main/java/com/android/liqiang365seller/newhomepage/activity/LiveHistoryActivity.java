/*
 * Hosts the live-history list. initGui sets the title and places a new LiveHistoryFragment in the
 * fl_contains container. The hardware back key goes through onBackPressed, while the tv_back arrow
 * closes the screen with finish. ARouter injection runs in onCreate, after the base class's
 * onCreate returns.
 */
package com.android.liqiang365seller.newhomepage.activity;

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
import com.android.liqiang365seller.fragment.LiveHistoryFragment;
import com.android.liqiang365seller.fragment.base.BackHandledInterface;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;

/**
 * @Description: 历史直播
 */
public class LiveHistoryActivity extends BaseMvpActivity implements BackHandledInterface {

    @BindView(R.id.fl_contains)
    FrameLayout mContains;
    @BindView(R.id.title_second_title)
    TextView title_second_title;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_history;
    }

    @Override
    protected void initGui() {
        title_second_title.setText("历史直播");
        // replace removes whatever fragment already sits in fl_contains, so this fragment is the
        // only one shown there.
        LiveHistoryFragment fragment = new LiveHistoryFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_contains, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens only after super.onCreate returns, so anything run inside the base
        // onCreate sees fields as they were before injection.
        ARouter.getInstance().inject(this);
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
    public void onError(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is routed to onBackPressed; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            // Returning true marks the back key as consumed, so the default key handling does not
            // also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_back)
    public void onViewClick(View view) {
        // The back arrow closes the screen directly and bypasses onBackPressed, unlike the
        // hardware back key.
        finish();
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }
}
