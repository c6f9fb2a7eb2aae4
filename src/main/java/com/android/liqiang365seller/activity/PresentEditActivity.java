/*
 * Loads an existing gift by id, lets the seller change its name, start and end time and linked
 * products, then posts the update. initData reads the PresentVo passed under the intent key
 * "persentVo" and calls getPresentDesc, which fills the name, times and product count from the
 * server reply. Taps are routed by onClick: the two time rows share one date-time dialog, told
 * apart by startOrEndTime, and the product row opens PresentAddProductActivity with request code
 * 1, whose result onActivityResult swaps in. Save validates the shown texts in order and then
 * calls updatePresent, which sends the screen values plus the ids in productsSelected.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.present.PresentVo;
import com.android.liqiang365seller.entity.presentedit.PresentEditMsgVo;
import com.android.liqiang365seller.entity.presentproduct.PresentProductVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.utils.timeselector.dialog.SelectDateAndTimeDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 赠品编辑页面
 */

public class PresentEditActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "PresentEditActivity";

    private TextView title_second_back;   //标题栏返回按钮
    private TextView title_second_title;  //标题栏标题

    /**
     * Passed in by the caller; its id is sent with both the detail request and the update, so it
     * must be set before initData runs getPresentDesc.
     */
    private PresentVo presentVo;
    private TextView et_presentName;      //赠品名称editText
    private RelativeLayout rl_presentStartTime;  //开始时间选项的Relativelayout
    private TextView tv_presentStartTime;        //开始时间textview
    private RelativeLayout rl_presentEndTime;    //结束时间选项的Relativelayout
    private TextView tv_presentEndTime;          //结束时间textview

    private RelativeLayout rl_selectProduct;  //选择商品
    private TextView tv_selectProduct;        //选择商品个数

    private TextView tv_save;   //保存按钮
    /**
     * Set to 1 for the start row or 2 for the end row just before the dialog opens; the dialog
     * callback reads it at confirm time to pick which label to fill, and any other value fills
     * neither.
     */
    private int startOrEndTime;  //区分赠品的开始时间还是结束时间

    /**
     * Raw seconds-since-epoch strings from the detail reply; the update sends the formatted label
     * text instead, not these fields.
     */
    private String startTime;
    private String endTime;

    private String isAllProduct;

    /**
     * Products linked to the gift: filled from the detail reply, replaced wholesale by the picker
     * result, and turned into the comma-joined product_id on save.
     */
    private List<PresentProductVo> productsSelected = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_present;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        et_presentName = (TextView) findViewById(R.id.et_presentName);

        rl_presentStartTime = (RelativeLayout) findViewById(R.id.rl_presentStartTime);
        tv_presentStartTime = (TextView) findViewById(R.id.tv_presentStartTime);

        rl_presentEndTime = (RelativeLayout) findViewById(R.id.rl_presentEndTime);
        tv_presentEndTime = (TextView) findViewById(R.id.tv_presentEndTime);

        rl_selectProduct = (RelativeLayout) findViewById(R.id.rl_selectProduct);
        tv_selectProduct = (TextView) findViewById(R.id.tv_selectProduct);

        tv_save = (TextView) findViewById(R.id.tv_save);

    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_presentEdit));

        // The key is spelled "persentVo"; the caller must use the same spelling, otherwise the
        // extra is missing and presentVo is null.
        presentVo = (PresentVo) getIntent().getSerializableExtra("persentVo");

        getPresentDesc();

    }

    //接口，获取赠品详情
    private void getPresentDesc() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "edit");
        // The same PRESENT endpoint is used by updatePresent; only the action value, "edit" here
        // versus "update" there, and the extra fields differ.
        params.addBodyParameter("id", presentVo.getPigcms_id());
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRESENT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "赠品详情页Json：" + responseInfo.result);
                ResultManager<PresentEditMsgVo> resultManager = new ResultManager<>();
                // resolveEntity parses the reply into PresentEditMsgVo items; only the first item
                // is read below.
                List<PresentEditMsgVo> list = resultManager.resolveEntity(PresentEditMsgVo.class, responseInfo.result, "赠品详情");
                if (list != null && list.get(0) != null) {
                    if (list.get(0).getPresent() != null) {
                        et_presentName.setText(list.get(0).getPresent().getName());

                        //接口返回的是秒级时间戳
                        startTime = list.get(0).getPresent().getStart_time();
                        // The minute-precision pattern matches what the date dialog writes, so
                        // updatePresent can append ":00" to either source of the label text.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // Date takes milliseconds, hence the multiply by 1000: a start_time of
                        // "60" becomes 60000 ms, then formatted in the device's default time zone.
                        String start = formatter.format(new Date(Long.parseLong(startTime) * 1000));
                        tv_presentStartTime.setText(start);

                        endTime = list.get(0).getPresent().getEnd_time();
                        String end = formatter.format(new Date(Long.parseLong(endTime) * 1000));
                        tv_presentEndTime.setText(end);

                    }

                    if (list.get(0).getPresent_product_list() != null && list.get(0).getPresent_product_list().size() > 0) {
                        // addAll appends to the current list, which is empty on first load; the
                        // count label is written only when the reply has at least one product, and
                        // the save check relies on that label having text.
                        productsSelected.addAll(list.get(0).getPresent_product_list());
                        tv_selectProduct.setText(list.get(0).getPresent_product_list().size() + "件");
                    }

                }


                // Hidden here and in onFailure, so either outcome closes the dialog opened in
                // onStart.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });

    }


    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_presentStartTime.setOnClickListener(this);
        rl_presentEndTime.setOnClickListener(this);
        rl_selectProduct.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_presentStartTime) {
            startOrEndTime = 1;
            showSelectDateTimeDialog();
        } else if (v.getId() == R.id.rl_presentEndTime) {
            startOrEndTime = 2;
            showSelectDateTimeDialog();
        } else if (v.getId() == R.id.rl_selectProduct) {
            // Request code 1 is what onActivityResult checks to accept the picked products; the
            // current selection is not passed to the picker.
            startActivityForResult(new Intent(PresentEditActivity.this, PresentAddProductActivity.class), 1);
        } else if (v.getId() == R.id.tv_save) {
            // Checks run in order name, start time, end time, product label; the first empty one
            // shows its toast and stops, and updatePresent runs only when all four have text.
            // Because the product check reads the label, a gift loaded with no products cannot be
            // saved until the picker returns at least one.
            if (et_presentName.getText().toString() == null || et_presentName.getText().toString().length() == 0) {
                ToastTools.showShort(this, "请输入赠品名称");
            } else if (tv_presentStartTime.getText().toString() == null || tv_presentStartTime.getText().length() == 0) {
                ToastTools.showShort(this, "请选择开始时间");
            } else if (tv_presentEndTime.getText().toString() == null || tv_presentEndTime.getText().length() == 0) {
                ToastTools.showShort(this, "请选择结束时间");
            } else if (tv_selectProduct.getText().toString() == null || tv_selectProduct.getText().length() == 0) {
                ToastTools.showShort(this, "请选择商品");
            } else {
                updatePresent();
            }
        }
    }


    //接口，更新赠品
    private void updatePresent() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "update");
        params.addBodyParameter("id", presentVo.getPigcms_id());
        params.addBodyParameter("name", et_presentName.getText().toString());
        // The labels hold minute-precision text, so ":00" is appended to send seconds; a label
        // ending "09:05" goes out ending "09:05:00".
        params.addBodyParameter("start_time", tv_presentStartTime.getText().toString() + ":00");
        params.addBodyParameter("end_time", tv_presentEndTime.getText().toString() + ":00");

        // The product_id field is left out entirely when the list is empty.
        if (productsSelected != null && productsSelected.size() > 0) {
            String productIds = "";
            for (int i = 0; i < productsSelected.size(); i++) {
                productIds = productIds + productsSelected.get(i).getProduct_id() + ",";
            }
            // The loop leaves a trailing comma that substring removes: ids 12 and 34 build
            // "12,34," and send "12,34".
            params.addBodyParameter("product_id", productIds.substring(0, productIds.length() - 1));
        }

        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRESENT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "更新赠品Json：" + responseInfo.result);
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(responseInfo.result);
                JsonObject object = element.getAsJsonObject();
                // A reply with err_code "0" counts as success, and the screen closes only when
                // err_msg is also present, after showing it. Any other code shows err_msg, if
                // present, and keeps the screen open for another try.
                if (object.get("err_code").getAsString().equals("0")) {
                    if (object.has("err_msg")) {
                        JsonElement err_msgElement = object.get("err_msg");
                        ToastTools.showShort(activity, err_msgElement.getAsString());
                        finish();
                    }
                } else if (object.has("err_msg")) {
                    ToastTools.showShort(activity, object.get("err_msg").getAsString());
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }


    //弹出选择日期的dialog
    private void showSelectDateTimeDialog() {
        SelectDateAndTimeDialog dialog = new SelectDateAndTimeDialog(this);
        dialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {
            @Override
            public boolean onSure(int year, int month, int dayOfMonth, long date, int hour, int minute, int type) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Pads hour and minute to two digits, so hour 9 and minute 5 give "09:05"; the
                // date part comes from the date millis argument, not from year, month and
                // dayOfMonth.
                String newTime = String.format("%02d:%02d", hour, minute);
                if (startOrEndTime == 1) {
                    tv_presentStartTime.setText(sdf.format(date) + " " + newTime);
                } else if (startOrEndTime == 2) {
                    tv_presentEndTime.setText(sdf.format(date) + " " + newTime);
                }
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });

        // Opens the dialog at the current local time, not at the gift's existing times;
        // Calendar.MONTH is zero-based and is passed on unchanged.
        Calendar calendar = Calendar.getInstance();
        dialog.show(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), 1);
    }


    //接受 添加商品的 返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers from the product picker (request code 1) that finished with RESULT_OK are
        // handled; a cancelled picker leaves the previous selection.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Replaces the whole selection with the list under key "productsSelected"; the count
            // label is updated only when that list is non-empty.
            productsSelected = (List<PresentProductVo>) data.getExtras().getSerializable("productsSelected");

            if (productsSelected != null && productsSelected.size() > 0) {
                tv_selectProduct.setText(productsSelected.size() + "件");

                String productIds = "";
                for (int i = 0; i < productsSelected.size(); i++) {
                    productIds = productIds + productsSelected.get(i).getProduct_id() + ",";
                }
                // Builds the same comma-joined id string as updatePresent, here only for logging.
                Logs.e(TAG, "*********************" + productIds.substring(0, productIds.length() - 1));
            }
        }
    }

    /**
     * Runs the base back handling, then finish closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
