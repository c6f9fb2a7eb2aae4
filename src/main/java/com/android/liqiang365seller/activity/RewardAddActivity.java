/*
 * Collects the fields of a new reward promotion and posts them as an insert request: a name, start
 * and end times, a reward settings string, and which products it covers. The start and end times
 * come from one shared date-time dialog, and startOrEndTime tells its callback which label to
 * fill. The reward settings and the product list come from two child screens started for result
 * with codes 1 and 2. onActivityResult stores their replies in reward_str, productsSelected and
 * isAllProduct. Saving checks the visible fields first and only then calls addReward, which on a
 * zero err_code opens RewardActivity and closes this screen.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.rewardproduct.RewardProductVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogProduct;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.timeselector.dialog.SelectDateAndTimeDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class RewardAddActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "RewardAddActivity";
    private TextView title_second_back, title_second_title, et_rewardName, tv_rewardStartTime, tv_rewardEndTime, tv_rewardSet, tv_isAllProduct, tv_save;
    private RelativeLayout rl_rewardStartTime, rl_rewardEndTime, rl_rewardSet, rl_isAllProduct;
    /**
     * Records which time row opened the date dialog: 1 for start, 2 for end. onClick sets it just
     * before showing the dialog, and the dialog's onSure callback reads it.
     */
    private int startOrEndTime;
    /**
     * Product scope sent as is_all: "all" by default and after the all-products choice, and "part"
     * once the picker returns at least one product.
     */
    private String isAllProduct = "all";
    /**
     * Reward settings string returned by RewardSetActivity; it stays null until that screen
     * returns RESULT_OK.
     */
    private String reward_str;
    /**
     * Products returned by the picker; they are sent only while the scope is "part" and the list
     * is not empty.
     */
    private List<RewardProductVo> productsSelected;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_reward;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        et_rewardName = (TextView) findViewById(R.id.et_rewardName);
        rl_rewardStartTime = (RelativeLayout) findViewById(R.id.rl_rewardStartTime);
        tv_rewardStartTime = (TextView) findViewById(R.id.tv_rewardStartTime);
        rl_rewardEndTime = (RelativeLayout) findViewById(R.id.rl_rewardEndTime);
        tv_rewardEndTime = (TextView) findViewById(R.id.tv_rewardEndTime);
        rl_rewardSet = (RelativeLayout) findViewById(R.id.rl_rewardSet);
        tv_rewardSet = (TextView) findViewById(R.id.tv_rewardSet);
        rl_isAllProduct = (RelativeLayout) findViewById(R.id.rl_isAllProduct);
        tv_isAllProduct = (TextView) findViewById(R.id.tv_isAllProduct);
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_rewardAdd));
        // The save check compares against this exact text, so the rewards row counts as unset
        // until onActivityResult replaces it with 已设置.
        tv_rewardSet.setText("未设置");
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_rewardStartTime.setOnClickListener(this);
        rl_rewardEndTime.setOnClickListener(this);
        rl_rewardSet.setOnClickListener(this);
        rl_isAllProduct.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_rewardStartTime) {
            startOrEndTime = 1;
            showSelectDateTimeDialog();
        } else if (v.getId() == R.id.rl_rewardEndTime) {
            startOrEndTime = 2;
            showSelectDateTimeDialog();
        } else if (v.getId() == R.id.rl_rewardSet) {
            // Request code 1 sends the reply to the reward_str branch of onActivityResult.
            startActivityForResult(new Intent(this, RewardSetActivity.class), 1);
        } else if (v.getId() == R.id.rl_isAllProduct) {
            final AlertDialogProduct mDialog = new AlertDialogProduct(activity, R.style.MyDialogForBlack);
            mDialog.setOnResultListener(new AlertDialogProduct.OnResultListener() {
                @Override
                public void onAllProducts() {
                    mDialog.dismiss();
                    // Choosing all products resets the scope but leaves productsSelected as it
                    // was; addReward ignores that list while the scope is "all".
                    isAllProduct = "all";
                    tv_isAllProduct.setText("全部商品");
                }

                @Override
                public void onChosenProducts() {
                    mDialog.dismiss();
                    // Scope switches to "part" only once the picker returns products, so cancelling
                    // the picker keeps the earlier scope and products.
                    Intent intent = new Intent(RewardAddActivity.this, RewardAddProductActivity.class);
                    // Request code 2 sends the picked products to the product branch of
                    // onActivityResult.
                    startActivityForResult(intent, 2);
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } else if (v.getId() == R.id.tv_save) {
            // The checks run in screen order and stop at the first failure with a single toast, so
            // addReward runs only when each check passes.
            if (et_rewardName.getText().toString() == null || et_rewardName.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入促销名称");
                return;
            }
            if (tv_rewardStartTime.getText().toString() == null || tv_rewardStartTime.getText().length() == 0) {
                ToastTools.showShort(this, "请选择开始时间");
                return;
            }
            if (tv_rewardEndTime.getText().toString() == null || tv_rewardEndTime.getText().length() == 0) {
                ToastTools.showShort(this, "请选择结束时间");
                return;
            }
            // The rewards row is judged by its label rather than by reward_str, because reward_str
            // is only assigned in the same branch that sets the label to 已设置.
            if (tv_rewardSet.getText().toString() == null || "未设置".equals(tv_rewardSet.getText().toString())) {
                ToastTools.showShort(this, "请设置优惠设置");
                return;
            }
            if (isAllProduct == null) {
                ToastTools.showShort(this, "请选择商品");
                return;
            }
            addReward();
        }
    }

    private void addReward() {
        RequestParams params = APPRestClient.getRequestParams();
        // The body carries the form values as shown on screen; the times are in the
        // date-plus-HH:mm text that showSelectDateTimeDialog writes.
        params.addBodyParameter("action", "insert");
        params.addBodyParameter("name", et_rewardName.getText().toString());
        params.addBodyParameter("start_time", tv_rewardStartTime.getText().toString());
        params.addBodyParameter("end_time", tv_rewardEndTime.getText().toString());
        params.addBodyParameter("reward_str", reward_str);
        if ("all".equals(isAllProduct)) {
            params.addBodyParameter("is_all", isAllProduct);
        } else {
            params.addBodyParameter("is_all", isAllProduct);
            // Product ids are joined with commas and the trailing comma is cut off: ids 12 and 40
            // build "12,40," and send "12,40". With no products, the product_id field is left out.
            if (productsSelected != null && productsSelected.size() > 0) {
                String productList = "";
                for (int i = 0; i < productsSelected.size(); i++) {
                    productList += productsSelected.get(i).getProduct_id() + ",";
                }
                params.addBodyParameter("product_id", productList.substring(0, productList.length() - 1));
            }
        }
        APPRestClient httpClient = new APPRestClient();
        httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "添加满减满送Json：" + responseInfo.result);
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(responseInfo.result);
                JsonObject jsonObject = element.getAsJsonObject();
                // A zero err_code counts as success. The list screen is opened and this one
                // finished only when err_msg is present; any other code just shows err_msg.
                if (jsonObject.get("err_code").getAsString().equals("0")) {
                    if (jsonObject.has("err_msg")) {
                        JsonElement msg = jsonObject.get("err_msg");
                        ToastTools.showShort(activity, msg.getAsString());
                        Intent intent = new Intent(activity, RewardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (jsonObject.has("err_msg")) {
                    JsonElement result = jsonObject.get("err_msg");
                    ToastTools.showShort(activity, result.getAsString());
                }
                // Runs after every parsed reply, including the success path that has already
                // called finish.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(activity, "保存失败，请检查网络");
            }
        });
    }

    /**
     * Opens the date-time picker at the current moment and writes the chosen value into the start
     * or end label, as startOrEndTime selects.
     */
    private void showSelectDateTimeDialog() {
        SelectDateAndTimeDialog dialog = new SelectDateAndTimeDialog(this);
        dialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {

            @Override
            public boolean onSure(int year, int month, int day, long tm, int hour, int minute, int type) {
                // The date part is formatted from the tm timestamp and the time part is padded to
                // two digits: hour 9 and minute 5 give "09:05", which is added after the date with
                // one space.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String s = String.format("%02d:%02d", hour, minute);
                if (startOrEndTime == 1) {
                    tv_rewardStartTime.setText(formatter.format(tm) + " " + s);
                } else if (startOrEndTime == 2) {
                    tv_rewardEndTime.setText(formatter.format(tm) + " " + s);
                }
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        Calendar calendar = Calendar.getInstance();
        dialog.show(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                1
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the reward settings screen and code 2 is the product picker; a cancelled
        // reward screen keeps any earlier reward_str.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                reward_str = data.getExtras().getString("reward_str");
                tv_rewardSet.setText("已设置");
            }
            Log.e(TAG, "reward_str:" + reward_str);
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The list is stored even when it is empty, but the scope and label switch only
                // when it holds products. For example, three products set the scope to "part" and
                // show "3件".
                productsSelected = (List<RewardProductVo>) data.getExtras().getSerializable("productsSelected");
                if (productsSelected != null && productsSelected.size() > 0) {
                    isAllProduct = "part";
                    tv_isAllProduct.setText(productsSelected.size() + "件");
                    String productList = "";
                    for (int i = 0; i < productsSelected.size(); i++) {
                        productList += productsSelected.get(i).getProduct_id() + ",";
                    }
                    Log.e(TAG, "*********************" + productList.substring(0, productList.length() - 1));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
