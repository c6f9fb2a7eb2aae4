/*
 * Edits an existing coupon whose id arrives in the launching intent. getCouponMessage posts an
 * "edit" request, fills the form and seeds the fields startTime, endTime, limitMoney, mostHave,
 * isOriginalPrice, description, isAllProduct, productsSelected and productId from the reply. The
 * date pickers, the per-person limit picker and the result from CouponUseSetActivity can overwrite
 * that state. Tapping save checks that the visible fields are filled, then updateCoupon posts an
 * "update" request built from the fields and the current widget text, and closes the screen when
 * the reply reports success. Face value and coupon type are shown but locked once the coupon is
 * loaded.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.couponadd.CouponAddVo;
import com.android.liqiang365seller.entity.couponedit.CouponEditMsgVo;
import com.android.liqiang365seller.entity.couponproduct.CouponProductVo;
import com.android.liqiang365seller.utils.PickerView;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.utils.timeselector.dialog.SelectDateAndTimeDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 优惠卷编辑
 */

public class CouponEditActivity extends BABaseActivity implements View.OnClickListener {
    /**
     * Views looked up in initGui; click listeners for the clickable ones are attached in
     * initAction.
     */
    private TextView title_second_back;
    /**
     * Remaining widgets from the activity_edit_coupon layout; each is bound in initGui before
     * initData or initAction touch it.
     */
    private TextView title_second_title;
    private EditText et_couponName;
    private EditText et_couponFaceprice;
    private ImageView iv_checkOne;
    private TextView tv_checkOneTxt;
    private ImageView iv_checkTwo;
    private TextView tv_checkTwoTxt;
    private EditText et_couponNum;
    private TextView tv_couponStartTime;
    private TextView tv_couponEndTime;
    private TextView tv_couponLimit;
    private RelativeLayout rl_useSet;
    private TextView tv_couponUseSet;
    private TextView tv_save;
    private static final String TAG = "CouponEditActivity";

    //时间选择器
    private int startOrEndTime;    //1--开始时间  2--结束时间
    /**
     * Filled from the server reply when the coupon loads, then replaced when a new time is picked,
     * and sent as start_time on save.
     */
    private String startTime;    //开始时间戳
    private String endTime;        //结束时间戳
    /**
     * Count and list of products tied to the coupon; both start from the loaded
     * coupon_product_list and are passed to the rules screen.
     */
    private int productSize = 0;  //商品的数量
    private List<CouponProductVo> productsSelected;    //选中的商品
    /**
     * Usage-rule values seeded from the loaded coupon and replaced by the rules screen's result;
     * updateCoupon sends them as they stand.
     */
    private String limitMoney;    //优惠卷使用规则--使用金额下限
    private String isOriginalPrice; //优惠卷使用规则--是否用于原价商品
    private String isAllProduct;  //是否全部
    private String description;   //优惠卷使用说明
    /**
     * Per-person limit as loaded from the server; "0" stands for no limit and is shown as "不限".
     */
    private String mostHave;      //最多拥有券数
    /**
     * Loaded coupon object, forwarded to CouponUseSetActivity so the rules screen can start from
     * the current settings.
     */
    private CouponAddVo coupon;
    /**
     * Starts at 1, so the coupon option is shown checked until the server reply says otherwise.
     */
    private int isCouponOrPresent = 1;  //1--优惠券 2--抵用券
    private String id;
    /**
     * Dash-joined product ids built from the loaded product list; kept until the rules screen
     * returns a new list.
     */
    private String productId;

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
        // Reads the coupon id used by both the load and the update requests.
        title_second_title.setText(getResources().getString(R.string.title_couponEdit));
        id = getIntent().getStringExtra("id");
        // Numeric-only keyboards for face value and quantity; the face value field is switched to
        // no input once the coupon loads.
        et_couponFaceprice.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_couponNum.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Always true here because of the default, so the coupon option appears checked before the
        // reply arrives.
        if (isCouponOrPresent == 1) {
            iv_checkOne.setImageResource(R.drawable.icon_checked);
            iv_checkTwo.setImageResource(R.drawable.icon_default);
        }

        // Shows "not set" until the rules screen returns RESULT_OK, even though the rule fields
        // are already seeded from the loaded coupon.
        tv_couponUseSet.setText("未设置");
        getCouponMessage();

    }

    /**
     * Posts action "edit" with the coupon id to the coupon endpoint; the progress dialog is shown
     * on start and hidden on both success and failure.
     */
    private void getCouponMessage() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "edit");
        params.addBodyParameter("id",id);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COUPON(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "编辑优惠券Json：" + responseInfo.result);

                ResultManager<CouponEditMsgVo> resultManager = new ResultManager<>();
                // ResultManager turns the reply into a list of CouponEditMsgVo; only the first
                // element is used.
                List<CouponEditMsgVo> msgList = resultManager.resolveEntity(CouponEditMsgVo.class, responseInfo.result, "编辑优惠券");

                if (null != msgList && null != msgList.get(0)) {
                    if (null != msgList.get(0).getCoupon()) {
                        coupon = msgList.get(0).getCoupon();

                        et_couponName.setText(msgList.get(0).getCoupon().getName());
                        et_couponFaceprice.setText(msgList.get(0).getCoupon().getFace_money());
                        // Face value stays visible but can no longer be typed into once an
                        // existing coupon is loaded.
                        et_couponFaceprice.setInputType(InputType.TYPE_NULL);
                        // Type "1" selects the coupon option and "2" the voucher option; any other
                        // value leaves the default selection.
                        if ("1".equals(msgList.get(0).getCoupon().getType())) {
                            isCouponOrPresent = 1;
                            iv_checkOne.setImageResource(R.drawable.icon_checked);
                            iv_checkTwo.setImageResource(R.drawable.icon_default);
                        } else if ("2".equals(msgList.get(0).getCoupon().getType())) {
                            isCouponOrPresent = 2;
                            iv_checkOne.setImageResource(R.drawable.icon_default);
                            iv_checkTwo.setImageResource(R.drawable.icon_checked);
                        }
                        // The type icons stop responding to taps once the loaded type is shown.
                        iv_checkOne.setClickable(false);
                        iv_checkTwo.setClickable(false);

                        et_couponNum.setText(msgList.get(0).getCoupon().getTotal_amount());

                        startTime = msgList.get(0).getCoupon().getStart_time();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // The server time is in seconds since the epoch, so it is multiplied by
                        // 1000 for Date and shown as "yyyy-MM-dd HH:mm" in the device's time zone.
                        String sd = dateFormat.format(new Date(Long.parseLong(startTime) * 1000));  // 时间戳转换日期
                        tv_couponStartTime.setText(sd);

                        endTime = msgList.get(0).getCoupon().getEnd_time();
                        String ed = dateFormat.format(new Date(Long.parseLong(endTime) * 1000));  // 时间戳转换日期
                        tv_couponEndTime.setText(ed);

                        // A limit of "0" is shown as the word for unlimited; updateCoupon checks
                        // for this same pair of values to send "0" back.
                        if ("0".equals(msgList.get(0).getCoupon().getMost_have())) {
                            tv_couponLimit.setText("不限");
                        } else {
                            tv_couponLimit.setText(msgList.get(0).getCoupon().getMost_have());
                        }

                        limitMoney = msgList.get(0).getCoupon().getLimit_money();
                        mostHave = msgList.get(0).getCoupon().getMost_have();
                        isOriginalPrice = msgList.get(0).getCoupon().getIs_original_price();
                        description = msgList.get(0).getCoupon().getDesc();
                        isAllProduct = msgList.get(0).getCoupon().getIs_all_product();
                    }

                    // Only a non-empty product list replaces productsSelected, productSize and
                    // productId; otherwise they keep their defaults.
                    if (null != msgList.get(0).getCoupon_product_list() && msgList.get(0).getCoupon_product_list().size() > 0) {
                        productsSelected = msgList.get(0).getCoupon_product_list();
                        productSize = msgList.get(0).getCoupon_product_list().size();
                        String s = "";
                        // Joins product ids with "-" and then cuts the trailing dash, so ids 12
                        // and 7 give "12-7-" and then "12-7".
                        for (int i=0;i<msgList.get(0).getCoupon_product_list().size();i++){
                            s = s + msgList.get(0).getCoupon_product_list().get(i).getProduct_id()+"-";
                        }
                        productId = s.substring(0,s.length()-1);
                    }

                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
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
        // Dispatches by view id; the type rows, time labels, limit label, rules row, save button
        // and back button share this one handler.
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_checkOne || v.getId() == R.id.tv_checkOneTxt) {  //优惠卷
            isCouponOrPresent = 1;
            iv_checkOne.setImageResource(R.drawable.icon_checked);
            iv_checkTwo.setImageResource(R.drawable.icon_default);
        } else if (v.getId() == R.id.iv_checkTwo || v.getId() == R.id.tv_checkTwoTxt) {   //抵用卷
            isCouponOrPresent = 2;
            iv_checkOne.setImageResource(R.drawable.icon_default);
            iv_checkTwo.setImageResource(R.drawable.icon_checked);
        } else if (v.getId() == R.id.tv_couponStartTime) {           //生效时间
            startOrEndTime = 1;
            showSelectDateTimeDialog();

        } else if (v.getId() == R.id.tv_couponEndTime) {             //结束时间
            startOrEndTime = 2;
            showSelectDateTimeDialog();
        } else if (v.getId() == R.id.tv_couponLimit) {               //最多拥有多少张优惠券
            dialog();

        } else if (v.getId() == R.id.rl_useSet) {                    //优惠券使用规则设置
            // Opens the rules screen with request code 1, which onActivityResult matches to read
            // the edited rules back.
            Intent it = new Intent(this, CouponUseSetActivity.class);
            it.putExtra("coupon", coupon);
            it.putExtra("productsSelected", (Serializable) productsSelected);
            it.putExtra("productSize",productSize);
            startActivityForResult(it, 1);

        } else if (v.getId() == R.id.tv_save) {                      //保存按钮

            // Required fields are checked in this order and the first empty one shows a toast and
            // stops; only when all are filled is the update sent.
            if (null == et_couponName.getText().toString() || et_couponName.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入优惠券名称");
                return;
            }
            if (null == et_couponFaceprice.getText().toString() || et_couponFaceprice.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入面值");
                return;
            }
            if (null == et_couponNum.getText().toString() || et_couponNum.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入发放总量");
                return;
            }
            // The time and limit labels are filled from the loaded coupon, so these checks only
            // fail if the load did not fill them.
            if (null == tv_couponStartTime.getText().toString() || tv_couponStartTime.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请选择生效时间");
                return;
            }
            if (null == tv_couponEndTime.getText().toString() || tv_couponEndTime.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请选择过期时间");
                return;
            }
            if (null == tv_couponLimit.getText().toString() || tv_couponLimit.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请设置每人限领");
                return;
            }
            updateCoupon();
        }
    }

    /**
     * Builds an "update" request from the stored fields and current widget text, then posts it to
     * the same endpoint used for loading.
     */
    private void updateCoupon() {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "update");
        params.addBodyParameter("coupon_id", id);
        params.addBodyParameter("name", et_couponName.getText().toString());
        params.addBodyParameter("start_time", startTime);
        params.addBodyParameter("end_time", endTime);
        params.addBodyParameter("face_money", et_couponFaceprice.getText().toString());
        params.addBodyParameter("limit_money", limitMoney);
        // When the label still shows the unlimited marker and the loaded limit was "0", "0" is
        // sent; otherwise the label text is sent as shown.
        if ("0".equals(mostHave) && "不限".equals(tv_couponLimit.getText().toString())) {
            params.addBodyParameter("most_have", mostHave);
        } else {
            params.addBodyParameter("most_have", tv_couponLimit.getText().toString());
        }
        params.addBodyParameter("total_amount", et_couponNum.getText().toString());
        // Expiry notice and sharing are always sent as "0" from this screen.
        params.addBodyParameter("is_expire_notice", "0");
        params.addBodyParameter("is_share", "0");
        params.addBodyParameter("is_original_price", isOriginalPrice);
        params.addBodyParameter("description", description);
        params.addBodyParameter("coupon_type", String.valueOf(isCouponOrPresent));

        // Both branches send is_all_product; only when it is not "0" (including null) are product
        // ids also added.
        if ("0".equals(isAllProduct)) {
            params.addBodyParameter("is_all_product", isAllProduct);
        } else {
            params.addBodyParameter("is_all_product", isAllProduct);
            // The loaded ids are sent until the rules screen returns a list, which replaces them.
            if(null != productId && !"".equals(productId)){
                params.addBodyParameter("product_id",productId);
            }else {
                // Builds the dash-joined id string from the list returned by the rules screen, the
                // same way as when loading; nothing is added for an empty list.
                if (productsSelected != null && productsSelected.size() > 0) {
                    String productId = "";
                    for (int j = 0; j < productsSelected.size(); j++) {
                        productId = productId + productsSelected.get(j).getProduct_id() + "-";
                    }
                    params.addBodyParameter("product_id", productId.substring(0, productId.length() - 1));
                }
            }

        }


        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COUPON(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "更新优惠券Json：" + responseInfo.result);
                // Reads err_code from the JSON reply; "0" means success.
                JsonObject asJsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // json是JSON格式的字符串
                if (asJsonObject.get("err_code").getAsString().equals("0")) {
                    // 有数据
                    if (asJsonObject.has("err_msg")) { // 返回的是个JSONObj,由key,value组成
                        // On success the screen closes only when the reply includes err_msg, after
                        // showing that message.
                        JsonElement element = asJsonObject.get("err_msg");
                        ToastTools.showShort(activity, element.getAsString());
                        finish();
                    }
                } else {
                    // On any other code the message is shown and the screen stays open so the user
                    // can correct and retry.
                    if (asJsonObject.has("err_msg")) { // 返回的是个JSONObj,由key,value组成
                        JsonElement element = asJsonObject.get("err_msg");
                        ToastTools.showShort(activity, element.getAsString());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result of the rules screen (request 1) with RESULT_OK updates state; a
        // cancelled return keeps the loaded rules.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tv_couponUseSet.setText("已设置");

            // Each rule is replaced by the returned extra, so an extra that is not returned
            // becomes null here.
            limitMoney = data.getExtras().getString("limitMoney");
            isOriginalPrice = data.getExtras().getString("isOriginalPrice");
            isAllProduct = data.getExtras().getString("isAllProduct");
            description = data.getExtras().getString("description");
            productsSelected = (List<CouponProductVo>) data.getExtras().getSerializable("productsSelected");
            // Emptied so that updateCoupon builds product_id from productsSelected.
            productId = "";

            Log.e(TAG, "limitMoney:" + limitMoney);
            Log.e(TAG, "isOriginalPrice:" + isOriginalPrice);
            Log.e(TAG, "isAllProduct:" + isAllProduct);
            Log.e(TAG, "description:" + description);
            if (null != productsSelected) {
                Log.e(TAG, "productsSelected:" + productsSelected.size());
            } else {
                Log.e(TAG, "productsSelected:" +1);
            }
        }
    }


    /**
     * Starts from the label, is set by the picker's select callback and written to the label
     * when the dialog is confirmed.
     */
    public String number;

    /**
     * Shows a picker with eleven options, from unlimited through 10, preselects the entry matching
     * the current label, and writes the chosen text to the limit label on confirm.
     */
    private void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(CouponEditActivity.this);
        View v = getLayoutInflater().inflate(R.layout.dialog_pickerview, null);
        builder.setView(v);

        PickerView pv = (PickerView) v.findViewById(R.id.pickerView);

        List<String> list = new ArrayList<>();
        list.add("不限张");
        list.add("1张");
        list.add("2张");
        list.add("3张");
        list.add("4张");
        list.add("5张");
        list.add("6张");
        list.add("7张");
        list.add("8张");
        list.add("9张");
        list.add("10张");
        pv.setData(list);
        pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                number = text;
            }
        });
        // The unlimited picker entry is at index 0, and entry n holds n, so a number parsed from
        // the label can be used directly as the index.
        if ("不限张".equals(tv_couponLimit.getText().toString())) {
            pv.setSelected(0);
        } else {
            // Every match of \d*, including empty ones, is tried as an index; for "3张" the match
            // "3" selects index 3, and the empty matches throw NumberFormatException, which is
            // swallowed. A label with no digits never selects an entry here.
            Pattern p = Pattern.compile("\\d*");  // 正则表达式
            Matcher m = p.matcher(tv_couponLimit.getText().toString());
            while (m.find()) {
                if (!("".equals(m.group()))) {
                    System.out.println(m.group());
                }
                try {
                    if ("".equals(tv_couponLimit.getText().toString())) {
                        pv.setSelected(1);
                    } else {
                        pv.setSelected(Integer.parseInt(m.group()));
                    }
                } catch (Exception k) {

                }
            }
        }
        // Starts with the current label so that confirming without scrolling leaves it unchanged.
        number = tv_couponLimit.getText().toString();
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Writes the picked text such as "3张" to the label; updateCoupon later sends this
                // text as most_have.
                tv_couponLimit.setText(number);
            }
        });
        builder.show();
    }


    /**
     * 显示时间选择对话框
     */
    private void showSelectDateTimeDialog() {
        // Opens a date-time dialog whose confirm callback formats the picked day and hour:minute
        // into the start or end label chosen by startOrEndTime.
        SelectDateAndTimeDialog instance = new SelectDateAndTimeDialog(CouponEditActivity.this);
        instance.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {
            @Override
            public boolean onSure(int year, int month, int day, long timestamp, int hour, int minute, int second) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = String.format("%02d:%02d", hour, minute);

                if (startOrEndTime == 1) {
                    // The date part comes from the dialog's timestamp and the time part from its
                    // hour and minute, zero-padded to two digits.
                    tv_couponStartTime.setText(dateFormat.format(timestamp) + " " + time);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date;
                    try {
                        // The label text is parsed back, so the stored time has no seconds and
                        // matches the minute shown; the value kept is Date.getTime() as a string.
                        date = sdf.parse(tv_couponStartTime.getText().toString());
                        startTime = String.valueOf(date.getTime());

                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                } else if (startOrEndTime == 2) {
                    // Same steps as the start branch, writing the end label and endTime.
                    tv_couponEndTime.setText(dateFormat.format(timestamp) + " " + time);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date;
                    try {
                        date = sdf.parse(tv_couponEndTime.getText().toString());
                        endTime = String.valueOf(date.getTime());
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                }
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        Calendar now = Calendar.getInstance();
        // The dialog opens at the current local date and time.
        instance.show(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 1);
    }


    @Override
    public void onBackPressed() {
        // finish() is called again after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_coupon;
    }
}
