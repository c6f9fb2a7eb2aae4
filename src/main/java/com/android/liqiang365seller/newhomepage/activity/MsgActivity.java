/*
 * Message screen: it inflates activity_msg and sets the title from a string resource; every other
 * hook adds nothing to the base class.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.os.Bundle;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;

/**
 *  消息界面
 */
public class MsgActivity extends BaseMvpActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initGui() {
        // The title is set only when the base class has provided mTitle, so a null mTitle leaves
        // the title unset.
        if (mTitle != null) {
            mTitle.setText(R.string.msg_title_huodong);
        }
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
    protected void topRightClick() {
        super.topRightClick();
    }
}
