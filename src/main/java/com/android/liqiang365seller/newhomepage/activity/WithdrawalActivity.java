/*
 * Screen for withdrawing settled bond money, fed by a WithdrawalInfoBean passed in the launching
 * Intent under LIMIT_MODEL. initData fills the balance, fee and description labels, pre-fills any
 * saved bank account and turns the server's bank map into bankList. A TextWatcher on the amount
 * field caps input at the settled balance and shows the net amount after the fee through
 * coutRealLimit. The two pickers set bankId and accountTypeId, and changePaid sets paidType.
 * commit validates these, hands everything to WithdrawalPresenter, and onApplyWithdrawal closes
 * the screen when the result's err_code is 0.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.BankBean;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalBean;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalInfoBean;
import com.android.liqiang365seller.newhomepage.contract.WithdrawalContract;
import com.android.liqiang365seller.newhomepage.cusview.CusEdittext;
import com.android.liqiang365seller.newhomepage.presenter.WithdrawalPresenter;
import com.android.liqiang365seller.utils.ToastTools;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 提现界面
 */
public class WithdrawalActivity extends BaseMvpActivity<WithdrawalPresenter> implements WithdrawalContract.View {
    /**
     * Intent extra key under which the caller must put the Serializable WithdrawalInfoBean read in
     * initData.
     */
    public static final String LIMIT_MODEL = "limit_model";
    @BindView(R.id.title_second_title)
    TextView mTitleSecondTitle;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.tv_txsm)
    TextView mTvTxsm;
    @BindView(R.id.tv_bankcard)
    TextView mTvBankcard;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.cl2)
    LinearLayout mCl2;
    @BindView(R.id.bt_commit)
    Button mBtCommit;
    @BindView(R.id.et_limit)
    CusEdittext mEtLimit;
    @BindView(R.id.tv_limit_commit)
    TextView mTvLimitCommit;
    @BindView(R.id.tv_sxf)
    TextView mTvSxf;
    @BindView(R.id.tv_bank_name)
    EditText mTvBankName;
    @BindView(R.id.et_bank_name_create)
    EditText mEtBankNameCreate;
    @BindView(R.id.et_bank_no)
    EditText mEtBankNo;
    @BindView(R.id.et_user)
    EditText mEtUser;
    @BindView(R.id.tv_message_limit)
    TextView mTvMessageLimit;
    /**
     * Bank choices for the bank picker, filled in initData with each entry's key as id and its
     * value as display name.
     */
    private List<BankBean> bankList = new ArrayList<>();
    /**
     * Fixed account-type choices: individual "01" and company "02", built in initData.
     */
    private List<BankBean> accountTypeList = new ArrayList<>();
    /**
     * Set only by the account-type picker; commit refuses to submit while it is empty.
     */
    private String accountTypeId;
    private String bankId;//银行id
    public WithdrawalInfoBean withdrawalInfoBean;//数据
    /**
     * Sent to the presenter as the withdrawal channel; changePaid sets it.
     */
    private int paidType = 0;//0是银行卡提现,1是微信
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;//账户类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets ARouter fill any @Autowired fields before the presenter is created.
        ARouter.getInstance().inject(this);
        mPresenter = new WithdrawalPresenter();
        // The presenter is attached here so that commit's mPresenter call and the
        // onApplyWithdrawal callback have a view to work with.
        mPresenter.attachView(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initGui() {
        mTitleSecondTitle.setText("提现");
        initET();
    }

    private void initET() {
        mEtLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    WithdrawalInfoBean.BondConfigBean bond_config = withdrawalInfoBean.getBond_config();
                    WithdrawalInfoBean.BondBean bond = withdrawalInfoBean.getBond();
                    double money = bond.getAlready_settled();
                    // A settled balance of -1 disables the cap and the fee preview entirely.
                    if (start >= 0 && bond.getAlready_settled() != -1) {//有已结算保证金
                        try {
                            String string = s.toString();
                            // Clearing the field resets both the gross and the net labels to ¥0.00
                            // rather than parsing an empty string.
                            if (string.equals("")) {
                                mTvLimitCommit.setText("¥0.00");
                                mTvMessageLimit.setText("¥0.00");
                            } else {
                                //大于账户剩余金额
                                if (Double.parseDouble(string) > money) {
                                    String mony_s = String.valueOf(money);
                                    mEtLimit.setText(mony_s);
                                    coutRealLimit(bond_config, mony_s);
                                    ToastTools.showShort(WithdrawalActivity.this, "金额不能超过" + money + "元");
                                } else {
                                    coutRealLimit(bond_config, string);
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //计算实际到账金额
    private void coutRealLimit(WithdrawalInfoBean.BondConfigBean bond_config, String string) {
        // The gross label is set before the null checks, so it updates even when no fee config
        // exists.
        mTvLimitCommit.setText("¥" + new DecimalFormat("#0.00").format(Double.parseDouble(string)));
        if (withdrawalInfoBean == null || bond_config == null) {//数据为空,就不计算了
            return;
        }
        double percent = Double.parseDouble(bond_config.getBond_withdrawal_ratio());
        double newmony = Double.parseDouble(string);
        // The fee ratio is a percentage: a ratio of "5" and an amount of 100 give 100 - 5 * 0.01 *
        // 100 = 95, shown as ¥95.00.
        double realmoney = newmony - percent * 0.01 * newmony;
        mTvMessageLimit.setText("¥" + new DecimalFormat("#0.00").format(realmoney));
    }

    @Override
    protected void initData() {
        accountTypeList = new ArrayList<>();
        // The account types are rebuilt on each call so the two options never repeat.
        accountTypeList.clear();
        accountTypeList.add(new BankBean("个人", "01"));
        accountTypeList.add(new BankBean("公司", "02"));
        try {
            withdrawalInfoBean = (WithdrawalInfoBean) getIntent().getSerializableExtra(LIMIT_MODEL);
            if (withdrawalInfoBean != null) {
                WithdrawalInfoBean.BondConfigBean bond_config = withdrawalInfoBean.getBond_config();
                WithdrawalInfoBean.BondBean bond = withdrawalInfoBean.getBond();
                // The balance is shown unformatted, as the double's own string, unlike the
                // two-decimal labels.
                mTvLimit.setText("¥" + bond.getAlready_settled());
                mTvTxsm.setText("提现说明:\n" + bond_config.getBond_withdrawal_desc());
                mTvSxf.setText("(手续费" + bond_config.getBond_withdrawal_ratio() + "%)");
            }
            WithdrawalInfoBean.BankUserBean bank_user = withdrawalInfoBean.getBank_user();
            // A non-null bank user means an account was saved earlier; its bank id is kept so that
            // commit can resend it without the picker.
            if (bank_user != null) {//数据不为空,说明用户已提交了数据
                bankId = bank_user.getBank_id();
                if (!TextUtils.isEmpty(bank_user.getBank_name())) {
                    mTvBankName.setText(bank_user.getBank_name());
                }
                mEtBankNameCreate.setText(bank_user.getOpening_bank());
                mEtBankNo.setText(bank_user.getBank_card());
                mEtUser.setText(bank_user.getBank_card_user());
            }

            WithdrawalInfoBean.BanksListBean banks_list = withdrawalInfoBean.getBanks_list();
            if (banks_list != null) {
                try {
                    // The bank-list bean is serialized to JSON so that its fields can be walked as
                    // key/value pairs, with each key becoming a bank id and each value a display
                    // name.
                    Gson gson = new Gson();
                    String s = gson.toJson(banks_list);
                    JSONObject jsonObject = new JSONObject(s);
                    Iterator<String> it = jsonObject.keys();// 迭代jsonObject的key值（类似于map集合）
                    // Clearing first keeps repeated loads from duplicating banks.
                    bankList.clear();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = jsonObject.optString(key); // 通过key的值取出Json中对于数据
                        bankList.add(new BankBean(value, key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    public void onApplyWithdrawal(WithdrawalBean withdrawalBean) {
        // The server message is toasted whether or not the call succeeded; only err_code 0 closes
        // the screen.
        if (withdrawalBean != null) {
            ToastTools.showShort(this, "" + withdrawalBean.getErr_msg());
            if (withdrawalBean.getErr_code() == 0) {
                //本界面销毁
                finish();
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_bankcard, R.id.tv_wechat, R.id.bt_commit, R.id.tv_bank_name
            , R.id.tv_account_name})
    public void onViewClick(View view) {
        // Every bound click routes here, and each view id picks one action.
        switch (view.getId()) {
            case R.id.tv_account_name://选择公司或者是个人
                initAccountOption();
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_bank_name://银行名
                initOption();
                break;
            case R.id.tv_bankcard://选择银行卡提现
                changePaid(0);
                break;
            case R.id.tv_wechat://选择微信提现
                changePaid(1);
                break;
            case R.id.bt_commit://提现申请
                commit();
                break;
        }
    }

    //提现申请
    private void commit() {
        try {
            // The amount is sent as the trimmed text, not as a parsed number.
            String limit = mEtLimit.getText().toString().trim();
            if (limit.equals("")) {
                ToastTools.showShort(this, "请输入提现金额!");
                return;
            }
            // This condition is true when accountTypeId is empty, so the user must pick an account
            // type first.
            if (!TextUtils.isEmpty(accountTypeId) == false) {
                ToastTools.showShort(this, "请选择您的账户类型");
                return;
            }
            if (withdrawalInfoBean == null) {
                return;
            }
            // The wholesale id must parse as an int; if it doesn't, the catch below swallows the
            // exception and nothing is sent or shown.
            String wholesale_id = withdrawalInfoBean.getBond().getWholesale_id();
            String account_identify_name = mEtBankNameCreate.getText().toString().trim();
            String account_num = mEtBankNo.getText().toString().trim();
            String account_user_name = mEtUser.getText().toString().trim();
            // The bank fields are read and sent even when paidType is 1 (WeChat); bankId falls
            // back to an empty string when no bank was chosen or saved.
            mPresenter.applyWithdrawal(Integer.parseInt(wholesale_id), paidType, limit, 2
                    , accountTypeId,bankId!=null?bankId:"", account_identify_name, account_num, account_user_name);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initOption() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                BankBean bankBean = bankList.get(options1);
                mTvBankName.setText(bankBean.name);
                bankId = bankBean.id;
            }
        }).build();
        // The picker is shown only when banks are loaded, so an empty list makes the tap do
        // nothing.
        if (bankList != null && bankList.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (BankBean bankBean : bankList) {
                strings.add(bankBean.name);
            }
            pvOptions.setPicker(strings);
            pvOptions.show();
        }
    }

    //公司或者是个人
    private void initAccountOption() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                BankBean bankBean = accountTypeList.get(options1);
                tv_account_name.setText(bankBean.name);
                accountTypeId = bankBean.id;
            }
        }).build();
        if (accountTypeList != null && accountTypeList.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (BankBean bankBean : accountTypeList) {
                strings.add(bankBean.name);
            }
            pvOptions.setPicker(strings);
            pvOptions.show();
        }
    }

    /**
     * @param i 0是银行卡 1是微信
     */
    private void changePaid(int i) {
        // Restyles the two tabs as a pair, shows the mCl2 section only for bank card, and swaps
        // the submit button's label; values other than 0 and 1 change nothing.
        switch (i) {
            case 0://银行卡提现
                paidType = 0;
                mTvBankcard.setBackgroundColor(getColor(R.color.main_color));
                mTvBankcard.setTextColor(getColor(R.color.white));
                mTvWechat.setBackgroundColor(getColor(R.color.white));
                mTvWechat.setTextColor(getColor(R.color.black));
                mCl2.setVisibility(View.VISIBLE);
                mBtCommit.setText(getString(R.string.msg_withdrawal_txsq));
                break;
            case 1://微信
                paidType = 1;
                mTvWechat.setBackgroundColor(getColor(R.color.main_color));
                mTvWechat.setTextColor(getColor(R.color.white));
                mTvBankcard.setBackgroundColor(getColor(R.color.white));
                mTvBankcard.setTextColor(getColor(R.color.black));
                mCl2.setVisibility(View.GONE);
                mBtCommit.setText(getString(R.string.wxtx));
                break;
        }
    }
}
