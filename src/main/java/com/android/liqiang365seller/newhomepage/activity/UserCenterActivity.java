/*
 * Hosts MoreFragment in the fl_contains container and takes a sto_name extra through ARouter
 * injection in onCreate. It assigns no presenter, and its loading, error and fragment-selection
 * callbacks do nothing.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.fragment.MoreFragment;
import com.android.liqiang365seller.fragment.base.BackHandledInterface;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;

public class UserCenterActivity extends BaseMvpActivity implements BackHandledInterface {
  @Autowired
  String sto_name;
  /**
   * Matches the extra key that the injector reads into sto_name.
   */
  public static final String STO_NAME="sto_name";
  @BindView(R.id.fl_contains)
  FrameLayout mContains;

  @Override
  protected int getContentLayout() {
    return R.layout.activity_user_center;
  }

  @Override
  protected void initAction() {
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // sto_name is filled only when this call returns, so nothing may read it before then.
    ARouter.getInstance().inject(this);
  }


  @Override
  protected void initGui() {
    // replace removes any fragment already in fl_contains, so repeated calls do not stack copies;
    // commit schedules the change instead of running it at once.
    MoreFragment moreFragment = new MoreFragment();
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    transaction.replace(R.id.fl_contains,moreFragment);
    transaction.commit();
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
  public void setSelectedFragment(BaseFragment selectedFragment) {

  }
}
