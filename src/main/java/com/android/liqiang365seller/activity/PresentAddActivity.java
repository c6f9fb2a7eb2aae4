/*
 * Builds a new present from a name, a start and end date-time and a set of participating products,
 * then POSTs it with action "add". The start and end rows share one date-time dialog: onClick
 * stores which row was tapped in startOrEndTime, and the dialog's onSure callback writes formatted
 * text into the matching TextView. Products come back from PresentAddProductActivity through
 * onActivityResult, which replaces productsSelected and shows the count. Save checks that each
 * field has text, then addPresent sends the displayed texts and the joined product ids. On a
 * success reply carrying err_msg it opens PresentActivity and finishes.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.presentproduct.PresentProductVo;
import com.android.liqiang365seller.utils.Logs;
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

public class PresentAddActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "PresentAddActivity";

    //头部
    private TextView title_second_back;
    private TextView title_second_title;
    //赠品名称
    private TextView et_presentName;
    //有效期时间
    private RelativeLayout rl_presentStartTime;
    /**
     * Holds the text shown after a pick, in "yyyy-MM-dd HH:mm" form; this same text is what the
     * save check reads and what addPresent sends as start_time.
     */
    private TextView tv_presentStartTime;
    //结束时间
    private RelativeLayout rl_presentEndTime;
    private TextView tv_presentEndTime;
    //选择商品
    private RelativeLayout rl_selectProduct;
    /**
     * Left empty until onActivityResult gets a non-empty product list, so its text doubles as the
     * "products chosen" check on save.
     */
    private TextView tv_selectProduct;
    //保存
    private TextView tv_save;

    //选择时间的类型：开始或者结束
    private int startOrEndTime;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //选中的参与商品集合
    private List<PresentProductVo> productsSelected = new ArrayList<PresentProductVo>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_present;
    }
    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        //赠品名称
        et_presentName = (TextView) findViewById(R.id.et_presentName);
        //开始时间
        rl_presentStartTime=(RelativeLayout)findViewById(R.id.rl_presentStartTime);
        tv_presentStartTime = (TextView) findViewById(R.id.tv_presentStartTime);
        //结束时间
        rl_presentEndTime=(RelativeLayout)findViewById(R.id.rl_presentEndTime);
        tv_presentEndTime = (TextView) findViewById(R.id.tv_presentEndTime);
        //参与商品
        rl_selectProduct=(RelativeLayout)findViewById(R.id.rl_selectProduct);
        tv_selectProduct = (TextView) findViewById(R.id.tv_selectProduct);
        //保存
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_presentAdd));
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        //开始时间
        rl_presentStartTime.setOnClickListener(this);
        //结束时间
        rl_presentEndTime.setOnClickListener(this);
        //参与商品
        rl_selectProduct.setOnClickListener(this);
        //保存
        tv_save.setOnClickListener(this);

    }

    /**
     * The start and end rows set startOrEndTime before opening the shared dialog, because onSure
     * reads it later to decide which TextView to fill.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }else if(v.getId() ==R.id.rl_presentStartTime){
            startOrEndTime=1;
            showSelectDateTimeDialog();
        }else if(v.getId() ==R.id.rl_presentEndTime){
            startOrEndTime=2;
            showSelectDateTimeDialog();
        }else if(v.getId() ==R.id.rl_selectProduct){
            Intent intent = new Intent(PresentAddActivity.this, PresentAddProductActivity.class);
            // Request code 1 must match the check in onActivityResult, or the returned products
            // are ignored.
            startActivityForResult(intent,1);
        }else if(v.getId() ==R.id.tv_save){
            // The checks run in order (name, start time, end time, products) and stop at the first
            // empty field with a toast, so addPresent only runs when all four show text.
            if(et_presentName.getText().toString()==null||et_presentName.getText().toString().length() == 0){
                ToastTools.showShort(PresentAddActivity.this, "请输入赠品名称");
                return;
            }
            if(tv_presentStartTime.getText().toString()==null||tv_presentStartTime.getText().length() == 0){
                ToastTools.showShort(PresentAddActivity.this, "请选择开始时间");
                return;
            }
            if(tv_presentEndTime.getText().toString()==null||tv_presentEndTime.getText().length() == 0){
                ToastTools.showShort(PresentAddActivity.this, "请选择结束时间");
                return;
            }
            if(tv_selectProduct.getText().toString()==null||tv_selectProduct.getText().length() == 0){
                ToastTools.showShort(PresentAddActivity.this, "请选择商品");
                return;
            }
            addPresent();
        }
    }


    //name 赠品名称 start_time 开始时间 end_time 结束时间;product_id 商品（多选逗号分隔）
    //添加赠品
    private void addPresent() {
        RequestParams params = APPRestClient.getRequestParams();

        params.addBodyParameter("action", "add");
        params.addBodyParameter("name", et_presentName.getText().toString());//赠品名称
        // The displayed strings are sent as they stand; the millisecond values kept in startTime
        // and endTime are not part of this request.
        params.addBodyParameter("start_time", tv_presentStartTime.getText().toString());//开始时间
        params.addBodyParameter("end_time", tv_presentEndTime.getText().toString());//结束时间

        // Joins the ids and drops the trailing comma, e.g. ids 12 and 15 give "12,15," and then
        // "12,15". The size check keeps substring from ending at -1; with no products, product_id
        // is left out.
        if(productsSelected!=null&&productsSelected.size()>0){
            String product= "";
            for(int i=0;i<productsSelected.size();i++){
                product+=productsSelected.get(i).getProduct_id()+",";//参与商品
            }
            params.addBodyParameter("product_id",product.substring(0,product.length()-1));
        }

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRESENT(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG,"添加赠品Json："+responseInfo.result);
                        JsonObject jobj = new JsonParser().parse(
                                responseInfo.result).getAsJsonObject();
                        // err_code is compared as the string "0". On success, navigation happens
                        // only when err_msg is present; otherwise the screen stays open with no
                        // toast.
                        if (jobj.get("err_code").getAsString().equals("0")) {
                            if(jobj.has("err_msg")){
                                JsonElement msgElement = jobj.get("err_msg");
                                ToastTools.showShort(activity, msgElement.getAsString());

                                // Opens the list screen as a new activity and then finishes this
                                // one, so the form is not left on the back stack.
                                Intent returnIntent = new Intent(activity,PresentActivity.class);
                                startActivity(returnIntent);
                                finish();
                            }
                        } else if (jobj.has("err_msg")) {
                            ToastTools.showShort(activity, jobj.get("err_msg").getAsString());
                        }
                        // Reached after both the success and the error branch, so the dialog shown
                        // in onStart is hidden in either case.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String arg1) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Opens the dialog at the current date and time; the choice is applied only through onSure.
     */
    private void showSelectDateTimeDialog() {
        SelectDateAndTimeDialog dialog = new SelectDateAndTimeDialog(PresentAddActivity.this);
        dialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {
            @Override
            public boolean onSure(int year, int month, int day, long time, int hour, int min, int weekDay) {
                //格式化时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Pads both parts to two digits, e.g. hour 9 and minute 5 give "09:05", which is
                // appended after the yyyy-MM-dd date formatted from time.
                String hourMin = String.format("%02d:%02d", hour, min);

                if (startOrEndTime == 1) {
                    tv_presentStartTime.setText(simpleDateFormat.format(time)+" "+hourMin);
                    // The shown text is parsed again with the full pattern to get epoch
                    // milliseconds. Both steps use the default time zone, so the value matches the
                    // shown wall-clock time.
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    try {
                        Date start_date = simpleDateFormat.parse(tv_presentStartTime.getText().toString());//开始日期
                        startTime = String.valueOf(start_date.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (startOrEndTime == 2) {
                    tv_presentEndTime.setText(simpleDateFormat.format(time)+" "+hourMin);
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    try {
                        Date end_date = simpleDateFormat.parse(tv_presentEndTime.getText().toString());//结束日期
                        endTime = String.valueOf(end_date.getTime());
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
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based and is passed unchanged, so the dialog receives the month
        // in that form.
        dialog.show(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) ,calendar.get(Calendar.HOUR_OF_DAY) ,calendar.get(Calendar.MINUTE),1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sets RESULT_OK only when at least one product is checked; any other return
        // leaves the earlier selection and label as they were.
        if(requestCode==1&&resultCode==RESULT_OK){
            Bundle bundle = data.getExtras();
            // Replaces the whole selection with the returned list, e.g. three products make the
            // label "3件".
            productsSelected = (List<PresentProductVo>) bundle.getSerializable("productsSelected");
            if(productsSelected!=null&&productsSelected.size()>0){
                tv_selectProduct.setText(productsSelected.size()+"件");

                String product= "";
                for(int i=0;i<productsSelected.size();i++){
                    product+=productsSelected.get(i).getProduct_id()+",";//参与商品
                }
                // Logs the comma-joined ids, built the same way addPresent joins them.
                Logs.e(TAG,"*********************"+product.substring(0,product.length()-1));

            }



        }
    }

    /**
     * Back both pops and finishes, with no result set for any caller.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }
}
