/*
 * Edits the prices of one product: an original price and an add-on price, either as one unified
 * value or per SKU, gated by two switches. initData loads the current values through the presenter
 * when uid and product_id are both set, and onGetFXProductInfo fills the unified fields and builds
 * a pair of rows per SKU, one in mLl1 for the original price and one in mLl2 for the add-on price.
 * The switch listeners from initSwitch decide which containers show, and the save handler reads
 * that visibility to choose which unified values to send, adding a JSON list of per-SKU values.
 * onSetFXPrice shows the server's message and closes the screen when err_code is 0.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FxProductModel;
import com.android.liqiang365seller.newhomepage.contract.FxjjContract;
import com.android.liqiang365seller.newhomepage.presenter.FxjjPresenter;
import com.android.liqiang365seller.utils.ToastTools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FXJJActivity extends BaseMvpActivity<FxjjPresenter> implements FxjjContract.View {

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.switch_sync)
    Switch mSwitchSync;
    @BindView(R.id.cl_allgg)
    ConstraintLayout mClAllgg;
    @BindView(R.id.switch_fx)
    Switch mSwitchFX;
    @BindView(R.id.cl_fxjj)
    ConstraintLayout mClfxjj;
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.et_price_allgg)
    EditText mEt_price_allgg;
    /**
     * Filled from the intent by ARouter.inject in initGui; null when the extra is absent.
     */
    public String uid;
    public String product_id;
    @BindView(R.id.cl_allgg_fx)
    ConstraintLayout mClAllggFX;
    @BindView(R.id.et_price_allgg_fx)
    EditText mEt_price_allgg_fx;
    @BindView(R.id.webview_title_text)
    TextView webview_title_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_f_x_j_j;
    }

    @Override
    protected void initGui() {

        // Fills uid and product_id, which initData needs before it can request the product.
        ARouter.getInstance().inject(this);
        mPresenter = new FxjjPresenter();
        mPresenter.attachView(this);
        webview_title_text.setText(R.string.msg_szfxjj);
        initSwitch();
    }

    /**
     * Example of the result: sync and FX both on shows mClAllgg and mClAllggFX and hides mLl1 and
     * mLl2; sync off with FX on shows mLl1 and mLl2 and hides both unified fields.
     */
    private void initSwitch() {
        mSwitchSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hidden first and shown again only when both switches are on, so the unified
                // add-on field appears only with sync and FX checked together.
                mClAllggFX.setVisibility(View.GONE);
                if (isChecked) {
                    mLl1.setVisibility(View.GONE);
                    mClAllgg.setVisibility(View.VISIBLE);
                    if (mSwitchFX.isChecked()){
                        mClAllggFX.setVisibility(View.VISIBLE);
                        mLl2.setVisibility(View.GONE);
                    }
                } else {
                    mClAllgg.setVisibility(View.GONE);
                    mLl1.setVisibility(View.VISIBLE);
                    if (mSwitchFX.isChecked()){
                        mLl2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mSwitchFX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same reset as in the sync listener, so whichever switch changes, mClAllggFX ends
                // visible only when both are on.
                mClAllggFX.setVisibility(View.GONE);
                if (isChecked) {
                    mClfxjj.setVisibility(View.VISIBLE);
                    if (mSwitchSync.isChecked()){
                        mClAllggFX.setVisibility(View.VISIBLE);
                    }
                } else {
                    mClfxjj.setVisibility(View.GONE);
                }
                // The per-SKU add-on rows follow the FX switch only while sync is off; with sync
                // on this listener leaves mLl2 as it is.
                if (!mSwitchSync.isChecked()) {
                    if (isChecked) {
                        mLl2.setVisibility(View.VISIBLE);
                    } else {
                        mLl2.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {
        // Without both ids no request is made and the form stays empty.
        if (uid != null && product_id != null) {
            mPresenter.getFXProductInfo(uid, product_id);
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
    public void onGetFXProductInfo(FxProductModel bean) {

        //分销加价
        if (bean != null)
            try {
                List<FxProductModel.SkuBean> list = bean.getSku();
                String op_fxjj = bean.getSetting_wholesale_fx();
                int unify = bean.getOriginal_unified_setting();
                mEt_price_allgg.setText(bean.getOriginal_price() + "");
                mEt_price_allgg_fx.setHint("请输入金额在" + bean.getAdd_price_min() + "~" + bean.getAdd_price_max() + "之间");
                mEt_price_allgg_fx.setText(bean.getAdd_price() + "");
                // setChecked runs the initSwitch listeners when the state actually changes, so the
                // containers rearrange as the form is filled.
                if (unify == 1) {
                    mSwitchSync.setChecked(true);
                } else {
                    mSwitchSync.setChecked(false);
                }
                //规格为0,则同步强制开启
                if (list.size() == 0) {
                    mSwitchSync.setChecked(true);
                } else {
                    mSwitchSync.setChecked(unify == 1);
                    // Clearing both containers keeps a repeated response from adding a second set
                    // of rows.
                    mLl1.removeAllViews();
                    mLl2.removeAllViews();
                    for (FxProductModel.SkuBean skuBean : list) {
                        // Rows are added in pairs at the same index, and the save handler depends
                        // on mLl1 and mLl2 having matching counts and order.
                        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_item_fxjj, mLl1, false);
                        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_item_fxjj, mLl2, false);
                        ((TextView) view1.findViewById(R.id.tv_name)).setText(skuBean.getValue_name() + "");
                        ((TextView) view2.findViewById(R.id.tv_name)).setText(skuBean.getValue_name() + "");
                        // A zero, empty or unreadable price leaves the field empty so the hint
                        // shows.
                        if (isPrice(skuBean.getOriginal_price()))
                            ((EditText) view1.findViewById(R.id.et_value)).setText(skuBean.getOriginal_price() + "");
                        ((EditText) view1.findViewById(R.id.et_value)).setHint("请输入原价");
                        // The SKU id stored as the tag is what the save handler sends as sku_id.
                        view1.findViewById(R.id.et_value).setTag(skuBean.getSku_id() + "");
                        if (isPrice(skuBean.getAdd_price()))
                            ((EditText) view2.findViewById(R.id.et_value)).setText(skuBean.getAdd_price() + "");
                        ((EditText) view2.findViewById(R.id.et_value)).setHint("请输入金额在" + skuBean.getAdd_price_min() + "~" + skuBean.getAdd_price_max() + "之间");
                        view2.findViewById(R.id.et_value).setTag(skuBean.getSku_id() + "");
                        mLl1.addView(view1);
                        mLl2.addView(view2);

                    }
                }

                // Only "1" turns the FX switch on; null or any other value turns it off. It is set
                // after the sync switch, so its listener sees the final sync state and settles
                // mClAllggFX and mLl2.
                if ("1".equals(op_fxjj)) {
                    mSwitchFX.setChecked(true);
                } else {
                    mSwitchFX.setChecked(false);
                }

                mTvPrice.setText(bean.getPrice());

            } catch (Exception e) {

            }

    }

    /** Whether s is a price other than zero; an empty or unreadable one is none. */
    private static boolean isPrice(String s) {
        try {
            // For example "12.5" gives true, while "0.00" parses to 0.0 and gives false.
            return Double.parseDouble(s) != 0;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onSetFXPrice(BaseObjectBean bean) {
        // The message is shown whatever the result; only err_code 0 closes the screen.
        ToastTools.showShort(this, bean.err_msg.toString());
        if (bean.getErr_code() == 0) {
            finish();
        }
    }

    @OnClick(R.id.bt_save)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Both unified fields are read up front but sent only when their containers are
                // visible.
                String op_allgg = mEt_price_allgg.getText().toString();
                String op_allgg_fx = mEt_price_allgg_fx.getText().toString();//同步的统一加价
                String op_sync = null;
                String op_allgg_price = null;//统一原价
                //分销加价
                String op_price = null;//统一加价的价格
                String op_fx = null;

                try {
                    // Visibility decides what is sent: with sync off mClAllgg is hidden and
                    // op_allgg_price stays null, and a visible but empty field stops the save with
                    // a toast.
                    if (mClAllgg.getVisibility() == View.VISIBLE) {
                        if (op_allgg.isEmpty()) {
                            ToastTools.showShort(this, "请输入原价!");
                            return;
                        }
                        op_allgg_price = op_allgg;
                    }

                    if (mClAllggFX.getVisibility() == View.VISIBLE){
                        if (op_allgg_fx.isEmpty()) {
                            ToastTools.showShort(this, "请输入加价金额!");
                            return;
                        }
                        op_price = op_allgg_fx;
                    }

                    List<Map<String, String>> list = new ArrayList<>();
                    // The per-SKU list is built from the rows whatever the switches show; with no
                    // rows it serialises to "[]".
                    if (mLl1.getChildCount() > 0) {
                        for (int i = 0; i < mLl1.getChildCount(); i++) {
                            EditText et1 = (EditText) mLl1.getChildAt(i).findViewById(R.id.et_value);
                            // Reads mLl2 at the same index as mLl1, relying on the paired rows
                            // added in onGetFXProductInfo.
                            EditText et2 = (EditText) mLl2.getChildAt(i).findViewById(R.id.et_value);
                            Map<String, String> map = new HashMap<>();
                            map.put("sku_id", et1.getTag() + "");
                            //加价金额
                            map.put("add_price", et2.getText().toString() + "");
                            //原价
                            map.put("original_price", et1.getText().toString() + "");
                            list.add(map);
                        }
                    }
                    op_sync = mSwitchSync.isChecked() ? "1" : "0";
                    op_fx = mSwitchFX.isChecked() ? "1" : "0";//分销加价开关
                    // Taken from the sync switch like op_sync, so both arguments carry the same
                    // value.
                    String op_allgg_fx1 = mSwitchSync.isChecked() ? "1" : "0";
                    String op_list = new Gson().toJson(list);

                    // Arguments are positional, so their order must match the presenter's
                    // setFXPrice parameters.
                    mPresenter.setFXPrice(product_id, op_sync, op_price, op_allgg_price, op_fx, op_allgg_fx1, op_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
        }
    }
}
