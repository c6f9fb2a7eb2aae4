/*
 * Connects WithdrawalActivity's annotated fields and its onViewClick handler to the views in a
 * given layout root, then undoes that in unbind. The constructor looks up each required view by
 * id, casts it to the field's type, and for the six clickable views installs a debouncing listener
 * that forwards to onViewClick. Those six views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's view references.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.cusview.CusEdittext;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, which marks the binding as spent.
   */
  private WithdrawalActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View bankcardView;

  private View wechatView;

  private View commitView;

  private View accountNameView;

  private View bankNameView;

  private View backView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTitleSecondTitle = Utils.findRequiredViewAsType(source, R.id.title_second_title, "field 'mTitleSecondTitle'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvTxsm = Utils.findRequiredViewAsType(source, R.id.tv_txsm, "field 'mTvTxsm'", TextView.class);
    View view;
    // Views that are both fields and click targets are found once, then cast separately so that
    // the error text can name both uses.
    view = Utils.findRequiredView(source, R.id.tv_bankcard, "field 'mTvBankcard' and method 'onViewClick'");
    target.mTvBankcard = Utils.castView(view, R.id.tv_bankcard, "field 'mTvBankcard'", TextView.class);
    bankcardView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has
    // finished being handled, so one rapid double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClick'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCl2 = Utils.findRequiredViewAsType(source, R.id.cl2, "field 'mCl2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onViewClick'");
    target.mBtCommit = Utils.castView(view, R.id.bt_commit, "field 'mBtCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtLimit = Utils.findRequiredViewAsType(source, R.id.et_limit, "field 'mEtLimit'", CusEdittext.class);
    target.mTvLimitCommit = Utils.findRequiredViewAsType(source, R.id.tv_limit_commit, "field 'mTvLimitCommit'", TextView.class);
    target.mTvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'mTvSxf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'tv_account_name' and method 'onViewClick'");
    target.tv_account_name = Utils.castView(view, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    accountNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName' and method 'onViewClick'");
    target.mTvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'mTvBankName'", EditText.class);
    bankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtBankNameCreate = Utils.findRequiredViewAsType(source, R.id.et_bank_name_create, "field 'mEtBankNameCreate'", EditText.class);
    target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mTvMessageLimit = Utils.findRequiredViewAsType(source, R.id.tv_message_limit, "field 'mTvMessageLimit'", TextView.class);
    // The back view is bound only for its click and assigns no activity field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleSecondTitle = null;
    target.mTvLimit = null;
    target.mTvTxsm = null;
    target.mTvBankcard = null;
    target.mTvWechat = null;
    target.mCl2 = null;
    target.mBtCommit = null;
    target.mEtLimit = null;
    target.mTvLimitCommit = null;
    target.mTvSxf = null;
    target.tv_account_name = null;
    target.mTvBankName = null;
    target.mEtBankNameCreate = null;
    target.mEtBankNo = null;
    target.mEtUser = null;
    target.mTvMessageLimit = null;

    // Listeners are removed before the views are released, so the views no longer hold references
    // back to the activity.
    bankcardView.setOnClickListener(null);
    bankcardView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    accountNameView.setOnClickListener(null);
    accountNameView = null;
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
