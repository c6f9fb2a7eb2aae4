package com.android.liqiang365seller.utils.pay.activity;

import com.android.liqiang365seller.activity.BABaseActivity;

/**
 * 收银支付界面的基类，与 BABaseActivity 相同的模板（getContentLayout 为 0 时不设置布局）。
 */
public abstract class BasicActivity extends BABaseActivity {
}
