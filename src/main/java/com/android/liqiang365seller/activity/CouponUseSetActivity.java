/*
 * Lets the user edit a coupon's usage settings: the minimum order amount, whether it can be
 * combined with the original price, all products or a chosen list, and a usage description.
 * initData fills the views and the string fields from the "coupon", "productSize" and
 * "productsSelected" extras. The amount comes back from CouponOrderAmountSetActivity under request
 * code 1, and the product list from CouponAddProductActivity under code 2, both through
 * onActivityResult. Saving checks the fields and returns them to the caller with RESULT_OK. The
 * flags are kept as the strings "0" and "1", and those strings are what the caller receives.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.couponadd.CouponAddVo;
import com.android.liqiang365seller.entity.couponproduct.CouponProductVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogProduct;
import com.zcw.togglebutton.ToggleButton;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券创建里的使用设置界面
 */

public class CouponUseSetActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "CouponUseSetActivity";

    private TextView title_second_back, title_second_title;
    /**
     * Starts empty, so saving is refused until an amount is set. The value "0" means no limit and
     * is shown as 不限金额.
     */
    private String limitMoney = "";//使用条件
    /**
     * Kept in step with the toggle; saving reads this field, not the toggle itself.
     */
    private String isOriginalPrice = "0";//是否可以与原价试用
    /**
     * "0" means every product and "1" means the chosen products in productsSelected.
     */
    private String isAllProduct = "0";//是否全部商品
    private List<CouponProductVo> productsSelected;//选中的商品列表
    private RelativeLayout rl_limitMoney, rl_isAllProduct;
    private TextView tv_limitMoney, tv_isAllProduct;
    private ToggleButton tb_onOrOff;
    private EditText et_description;   //使用说明
    private TextView tv_save;
    /**
     * The product count sent by the caller, used only for the label when a coupon restricts
     * products.
     */
    private int productSize = 0;
    private CouponAddVo coupon;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_coupon_useset;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        rl_limitMoney = (RelativeLayout) findViewById(R.id.rl_limitMoney);
        tv_limitMoney = (TextView) findViewById(R.id.tv_limitMoney);
        tb_onOrOff = (ToggleButton) findViewById(R.id.tb_onOrOff);
        rl_isAllProduct = (RelativeLayout) findViewById(R.id.rl_isAllProduct);
        tv_isAllProduct = (TextView) findViewById(R.id.tv_isAllProduct);
        et_description = (EditText) findViewById(R.id.et_description);
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_couponAddUseset));
        // If no coupon extra is present, the defaults stay: limitMoney is empty and both flags are
        // "0".
        coupon = (CouponAddVo) getIntent().getSerializableExtra("coupon");
        productSize = getIntent().getIntExtra("productSize", 0);
        productsSelected = (List<CouponProductVo>) getIntent().getSerializableExtra("productsSelected");

        if (coupon != null) {
            // limit_money is parsed as a float. For example, "50" is shown as is, while "0" or
            // "0.00" shows 不限金额 and stores "0".
            if (Float.valueOf(coupon.getLimit_money()) > 0) {
                tv_limitMoney.setText(coupon.getLimit_money());
                this.limitMoney = coupon.getLimit_money();
            } else {
                tv_limitMoney.setText("不限金额");
                this.limitMoney = "0";
            }

            if ("0".equals(coupon.getIs_original_price())) {
                this.isOriginalPrice = "0";
                tb_onOrOff.toggleOff();
            } else {
                this.isOriginalPrice = "1";
                tb_onOrOff.toggleOn();
            }

            if ("0".equals(coupon.getIs_all_product())) {
                this.isAllProduct = "0";
                tv_isAllProduct.setText("全部商品");
            } else {
                this.isAllProduct = "1";
                // With productSize 0 the label keeps the text from the layout.
                if (productSize > 0) {
                    tv_isAllProduct.setText(productSize + "件");
                }
            }
            et_description.setText(this.coupon.getDesc());
        }

    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_limitMoney.setOnClickListener(this);
        rl_isAllProduct.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // Only this listener updates isOriginalPrice after initData, so the field always matches
        // the last toggle.
        tb_onOrOff.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isOriginalPrice = "1";//可以与原价同享
                } else {
                    isOriginalPrice = "0";//不可以与原价同享
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_limitMoney) {//设置订单金额
            Intent intentLimitMoney = new Intent(CouponUseSetActivity.this, CouponOrderAmountSetActivity.class);
            // Request code 1 is matched in onActivityResult to read the "limitMoney" extra.
            startActivityForResult(intentLimitMoney, 1);
        } else if (v.getId() == R.id.rl_isAllProduct) {
            // The dialog has three outcomes. Choosing all products sets the flag at once but
            // leaves productsSelected untouched, so save still puts that list in the result next
            // to flag "0".
            AlertDialogProduct mDialog = new AlertDialogProduct(activity, R.style.MyDialogForBlack);
            mDialog.setOnResultListener(new AlertDialogProduct.OnResultListener() {
                @Override
                public void onAllProducts() { //全部商品
                    mDialog.dismiss();
                    isAllProduct = "0";
                    tv_isAllProduct.setText("全部商品");
                }

                @Override
                public void onChosenProducts() { //选择商品
                    mDialog.dismiss();
                    // The flag becomes "1" only once the product picker returns products, so a
                    // cancelled picker leaves it as it was.
                    Intent intentProduct = new Intent(CouponUseSetActivity.this, CouponAddProductActivity.class);
                    startActivityForResult(intentProduct, 2);
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } else if (v.getId() == R.id.tv_save) {
            //保存使用设置
            if (limitMoney == null || limitMoney.length() == 0) {
                ToastTools.showShort(this, "请设置订单金额");
            } else if (isAllProduct == null) {
                ToastTools.showShort(this, "请选择商品");
            } else if (et_description.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入使用说明");
            } else {
                Intent intent = new Intent();
                intent.putExtra("limitMoney", limitMoney);
                intent.putExtra("isOriginalPrice", isOriginalPrice);
                intent.putExtra("isAllProduct", isAllProduct);
                intent.putExtra("description", et_description.getText().toString());
                // The cast is needed for putExtra. The value is null if the caller sent no list
                // and none was picked.
                intent.putExtra("productsSelected", (Serializable) productsSelected);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A "0" from the amount screen shows 不限金额; any other string is shown raw.
                limitMoney = data.getExtras().getString("limitMoney");
                Logs.e(TAG, "金额" + limitMoney);
                if ("0".equals(limitMoney)) {
                    tv_limitMoney.setText("不限金额");
                } else {
                    tv_limitMoney.setText(limitMoney);
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // productsSelected is replaced before the size check. A null or empty result
                // therefore clears the list but keeps the old flag and label.
                productsSelected = (List<CouponProductVo>) data.getExtras().getSerializable("productsSelected");

                if (productsSelected != null && productsSelected.size() > 0) {
                    isAllProduct = "1";
                    tv_isAllProduct.setText(productsSelected.size() + "件");
                    String str = "";
                    // Builds a dash-joined id string for the log. For ids 5, 8 and 9 it builds
                    // "5-8-9-", and substring drops the last dash.
                    for (int i = 0; i < productsSelected.size(); i++) {
                        str += productsSelected.get(i).getProduct_id() + "-";
                    }
                    Logs.e(TAG, "*********************" + str.substring(0, str.length() - 1));
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the base back handling.
        super.onBackPressed();
        finish();
    }


}
