/*
 * Builds the form for a new coupon and posts it to the coupon endpoint. initGui binds the views,
 * initData sets the defaults and initAction makes this activity the click listener for each
 * tappable view. onClick then routes each tap to the type toggle, the date-time dialog, the
 * per-person limit picker or the usage-settings screen. Usage settings come back through
 * onActivityResult and are held in fields until save. Save checks the fields in form order, stops
 * at the first gap with a toast, and only then calls addCoupon, whose success reply opens the
 * coupon list and closes this screen.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.couponproduct.CouponProductVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PickerView;
import com.android.liqiang365seller.utils.ToastTools;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CouponAddActivity extends BABaseActivity implements View.OnClickListener {
    private final static String TAG = "CouponAddActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private EditText et_couponName;
    private EditText et_couponFaceprice;
    private ImageView iv_checkOne;
    private TextView tv_checkOneTxt;
    /**
     * 优惠券类型(coupon_type)：1 或 2
     */
    private int isCouponOrPresent = 1;
    private ImageView iv_checkTwo;
    private TextView tv_checkTwoTxt;
    private EditText et_couponNum;
    private TextView tv_couponStartTime;
    private TextView tv_couponEndTime;
    private TextView tv_couponLimit;
    private RelativeLayout rl_useSet;
    private TextView tv_couponUseSet;
    private TextView tv_save;
    public String number;
    /**
     * limitMoney, isOriginalPrice, isAllProduct and description are filled only from the
     * usage-settings result. Save cannot reach addCoupon until that result has set the label to
     * something other than 未设置.
     */
    private String limitMoney;
    private String isOriginalPrice;
    private String isAllProduct;
    private String description;
    /**
     * Products picked on the usage-settings screen; addCoupon reads them only when isAllProduct is
     * not "0".
     */
    private List<CouponProductVo> productsSelected;
    // 1开始时间，2结束时间
    private int startOrEndTime;
    /**
     * Epoch milliseconds of the chosen start and end, found by parsing the label text back;
     * addCoupon sends the label strings rather than these.
     */
    private String startTime;
    private String endTime;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_coupon;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        et_couponName = (EditText) findViewById(R.id.et_couponName);
        et_couponFaceprice = (EditText) findViewById(R.id.et_couponFaceprice);
        iv_checkOne = (ImageView) findViewById(R.id.iv_checkOne);
        tv_checkOneTxt = (TextView) findViewById(R.id.tv_checkOneTxt);
        iv_checkTwo = (ImageView) findViewById(R.id.iv_checkTwo);
        tv_checkTwoTxt = (TextView) findViewById(R.id.tv_checkTwoTxt);
        et_couponNum = (EditText) findViewById(R.id.et_couponNum);
        tv_couponStartTime = (TextView) findViewById(R.id.tv_couponStartTime);
        tv_couponEndTime = (TextView) findViewById(R.id.tv_couponEndTime);
        tv_couponLimit = (TextView) findViewById(R.id.tv_couponLimit);
        rl_useSet = (RelativeLayout) findViewById(R.id.rl_useSet);
        tv_couponUseSet = (TextView) findViewById(R.id.tv_couponUseSet);
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_couponAdd));
        // Number-only keyboards limit face value and total amount to digits, so no decimal point
        // can be typed in either field.
        et_couponFaceprice.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_couponNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        // isCouponOrPresent is always 1 at this point, so the first type is shown as chosen to
        // match the field's default.
        if (isCouponOrPresent == 1) {
            iv_checkOne.setImageResource(R.drawable.icon_checked);
            iv_checkTwo.setImageResource(R.drawable.icon_default);
        }
        // The default 1张 is one of the picker's entries, so dialog() can find its position; 未设置 is
        // the value that save rejects until settings return.
        tv_couponLimit.setText("1张");
        tv_couponUseSet.setText("未设置");
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        iv_checkOne.setOnClickListener(this);
        tv_checkOneTxt.setOnClickListener(this);
        iv_checkTwo.setOnClickListener(this);
        tv_checkTwoTxt.setOnClickListener(this);
        tv_couponStartTime.setOnClickListener(this);
        tv_couponEndTime.setOnClickListener(this);
        tv_couponLimit.setOnClickListener(this);
        rl_useSet.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every bound view, so the branch is chosen by view id; for each type,
        // its icon and its text behave the same.
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_checkOne || v.getId() == R.id.tv_checkOneTxt) {
            isCouponOrPresent = 1;
            iv_checkOne.setImageResource(R.drawable.ssdk_oks_classic_check_checked);
            iv_checkTwo.setImageResource(R.drawable.ssdk_oks_classic_check_default);
        } else if (v.getId() == R.id.iv_checkTwo || v.getId() == R.id.tv_checkTwoTxt) {
            isCouponOrPresent = 2;
            iv_checkOne.setImageResource(R.drawable.ssdk_oks_classic_check_default);
            iv_checkTwo.setImageResource(R.drawable.ssdk_oks_classic_check_checked);
        } else if (v.getId() == R.id.tv_couponStartTime) {
            // startOrEndTime tells the shared dialog callback which label to fill, so it has to be
            // set before the dialog opens.
            startOrEndTime = 1;
            showSelectDateTimeDialog();
        } else if (v.getId() == R.id.tv_couponEndTime) {
            startOrEndTime = 2;
            showSelectDateTimeDialog();
        } else if (v.getId() == R.id.tv_couponLimit) {
            dialog();
        } else if (v.getId() == R.id.rl_useSet) {
            Intent i = new Intent(this, CouponUseSetActivity.class);
            // Request code 1 is the value onActivityResult checks for.
            startActivityForResult(i, 1);
        } else if (v.getId() == R.id.tv_save) {
            // Each check returns after its toast, so only the first missing field is reported per
            // tap. Start and end are checked only for presence; their order is never compared.
            if (et_couponName.getText().toString() == null || et_couponName.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入优惠券名称");
                return;
            }
            if (et_couponFaceprice.getText().toString() == null || et_couponFaceprice.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入面值");
                return;
            }
            if (et_couponNum.getText().toString() == null || et_couponNum.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入发放总量");
                return;
            }
            if (tv_couponStartTime.getText().toString() == null || tv_couponStartTime.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请选择生效时间");
                return;
            }
            if (tv_couponEndTime.getText().toString() == null || tv_couponEndTime.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请选择过期时间");
                return;
            }
            if (tv_couponLimit.getText().toString() == null || tv_couponLimit.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请设置每人限领");
                return;
            }
            // Usage settings count as done only after onActivityResult changes this label to 已设置,
            // which happens in the same step that fills limitMoney, isOriginalPrice, isAllProduct
            // and description.
            if (tv_couponUseSet.getText().toString() == null || "未设置".equals(tv_couponUseSet.getText().toString())) {
                ToastTools.showShort(this, "请设置使用设置");
                return;
            }
            addCoupon();
        }
    }

    private void addCoupon() {
        // Times go as the label text in yyyy-MM-dd HH:mm form, most_have as the limit label
        // exactly as shown (for example 1张 or 不限张), and coupon_type as 1 or 2. Expiry notice and
        // sharing are always sent as "0".
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "add");
        params.addBodyParameter("name", et_couponName.getText().toString());
        params.addBodyParameter("start_time", tv_couponStartTime.getText().toString());
        params.addBodyParameter("end_time", tv_couponEndTime.getText().toString());
        params.addBodyParameter("face_money", et_couponFaceprice.getText().toString());
        params.addBodyParameter("limit_money", limitMoney);
        params.addBodyParameter("most_have", tv_couponLimit.getText().toString());
        params.addBodyParameter("total_amount", et_couponNum.getText().toString());
        params.addBodyParameter("is_expire_notice", "0");
        params.addBodyParameter("is_share", "0");
        params.addBodyParameter("is_original_price", isOriginalPrice);
        params.addBodyParameter("description", description);
        params.addBodyParameter("coupon_type", String.valueOf(isCouponOrPresent));
        // With "0" no product ids are sent; any other value, null included, takes the else branch
        // and sends ids when some were picked.
        if ("0".equals(isAllProduct)) {
            params.addBodyParameter("is_all_product", isAllProduct);
        } else {
            /**
             * 适用商品(商品id,多商品之间用“-”分隔)
             */
            params.addBodyParameter("is_all_product", isAllProduct);
            if (productsSelected != null && productsSelected.size() > 0) {
                String productIds = "";
                // Each id is followed by a dash, and substring drops the last one: ids 12 and 34
                // build "12-34-" and send "12-34". The size check above ensures the string is not
                // empty before the cut.
                for (int i = 0; i < productsSelected.size(); i++) {
                    productIds = productIds + productsSelected.get(i).getProduct_id() + "-";
                }
                params.addBodyParameter("product_id", productIds.substring(0, productIds.length() - 1));
            }

        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COUPON(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "添加优惠券Json：" + responseInfo.result);
                        JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // err_code "0" means success. The list screen opens and this one finishes
                        // only when err_msg is also present; without it the form simply stays
                        // open.
                        if (json.get("err_code").getAsString().equals("0")) {
                            if (json.has("err_msg")) {
                                JsonElement err_msg = json.get("err_msg");
                                ToastTools.showShort(activity, err_msg.getAsString());
                                Intent i = new Intent(activity, CouponActivity.class);
                                startActivity(i);
                                finish();
                            }
                        } else {
                            if (json.has("err_msg")) {
                                JsonElement err_msg = json.get("err_msg");
                                ToastTools.showShort(activity, err_msg.getAsString());
                            }
                        }
                        // Reached on both reply branches, closing the progress dialog shown in
                        // onStart.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        // A transport failure keeps the form and its values as they were, so the
                        // user can tap save again.
                        ToastTools.showShort(activity, "添加优惠券失败，请检查网络");
                    }
                });
    }

    /**
     * Offers limits from 不限张 to 10张 in a wheel and preselects the current label. Index 0 holds
     * 不限张, so a count n sits at index n, which lets the digits in the label serve as the index.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_pickerview, null);
        builder.setView(view);
        PickerView pickerView = (PickerView) view.findViewById(R.id.pickerView);
        List<String> data = new ArrayList<>();
        data.add("不限张");
        data.add("1张");
        data.add("2张");
        data.add("3张");
        data.add("4张");
        data.add("5张");
        data.add("6张");
        data.add("7张");
        data.add("8张");
        data.add("9张");
        data.add("10张");
        pickerView.setData(data);
        pickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // number starts as the current label and changes when the picker reports a selection. The confirm button
                // writes whatever number holds at that moment.
                number = text;
            }
        });
        if ("不限张".equals(tv_couponLimit.getText().toString())){
            pickerView.setSelected(0);
        } else {
            // For 3张 the \d* matcher first finds "3" and selects index 3. It then finds empty
            // matches before 张 and at the end of the text; parseInt throws on those and the empty
            // catch skips them. An empty label gives one empty match, which selects index 1 (1张).
            Pattern pattern = Pattern.compile("\\d*");
            Matcher matcher = pattern.matcher(tv_couponLimit.getText().toString());
            while (matcher.find()) {
                if (!"".equals(matcher.group())) {
                    System.out.println(matcher.group());
                }
                try {
                    if ("".equals(tv_couponLimit.getText().toString())){
                        pickerView.setSelected(1);
                        continue;
                    }
                    pickerView.setSelected(Integer.parseInt(matcher.group()));
                } catch (Exception e) {
                }
            }
        }
        number = tv_couponLimit.getText().toString();
        // Only confirm writes to the label; dismissing the dialog leaves the earlier limit in
        // place.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_couponLimit.setText(number);
            }
        });
        builder.show();
    }

    /**
     * Opens a date-time picker set to the current moment; its confirm callback fills the start or
     * end label chosen by startOrEndTime.
     */
    private void showSelectDateTimeDialog() {
        SelectDateAndTimeDialog dialog = new SelectDateAndTimeDialog(this);
        dialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {

            @Override
            public boolean onSure(int year, int month, int day, long timeStamp, int hour, int minute, int sec) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The date comes from the timestamp and the time from hour and minute, both
                // zero-padded: hour 9 and minute 5 give "09:05", so the label always fits
                // yyyy-MM-dd HH:mm. Seconds are dropped.
                String timeStr = String.format("%02d:%02d", hour, minute);
                if (startOrEndTime == 1) {
                    tv_couponStartTime.setText(sdf.format(timeStamp) + " " + timeStr);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        // The label is parsed back with the same pattern to get its epoch
                        // milliseconds, so the stored value has zero seconds.
                        Date date = simpleDateFormat.parse(tv_couponStartTime.getText().toString());
                        startTime = String.valueOf(date.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (startOrEndTime == 2) {
                    tv_couponEndTime.setText(sdf.format(timeStamp) + " " + timeStr);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date date = simpleDateFormat.parse(tv_couponEndTime.getText().toString());
                        endTime = String.valueOf(date.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }

        });
        Calendar c = Calendar.getInstance();
        dialog.show(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 counts; if the settings screen is cancelled, the
        // label stays 未设置 and the fields are left unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tv_couponUseSet.setText("已设置");
            limitMoney = data.getExtras().getString("limitMoney");
            isOriginalPrice = data.getExtras().getString("isOriginalPrice");
            isAllProduct = data.getExtras().getString("isAllProduct");
            description = data.getExtras().getString("description");
            // Unchecked cast of the serialized list; it is null when the settings screen put no
            // list in the extras.
            productsSelected = (List<CouponProductVo>) data.getExtras().getSerializable("productsSelected");
            Logs.e(TAG, "limitMoney:" + limitMoney);
            Logs.e(TAG, "isOriginalPrice:" + isOriginalPrice);
            Logs.e(TAG, "isAllProduct:" + isAllProduct);
            Logs.e(TAG, "description:" + description);
            if (productsSelected != null) {
                Logs.e(TAG, "productsSelected:" + productsSelected.size());
            } else {
                Logs.e(TAG, "productsSelected:1");
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
