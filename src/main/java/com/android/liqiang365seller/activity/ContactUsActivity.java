/*
 * Lets a store view and edit its contact phones and its address. initData loads the current
 * contact record through getStoreContact, which fills the fields and the province, city and county
 * codes. The three area pickers read their lists from DatabaseUtil, each list keyed by the code of
 * the level above, and a new pick at a higher level clears the levels below it. A map pick returns
 * through onActivityResult, which stores the picked names and coordinates and reloads the record
 * so the picked values override the loaded ones. Save posts only after every field is filled.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.contactus.StoreContactMsgVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.address.AreaVo;
import com.android.liqiang365seller.utils.address.DatabaseUtil;
import com.android.liqiang365seller.utils.alert.AlertDialogAddress;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 联系我们
 */
public class ContactUsActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "ContactUsActivity";
    private EditText et_phone1, et_phone2, et_address;
    private TextView title_second_back, title_second_title, tv_save;
    private LinearLayout ll_location;
    private TextView activity_change_address_province, activity_change_address_city, activity_change_address_area;
    /**
     * The names hold the last pick in each dialog and are used to ignore a repeated pick. The
     * codes are what save sends, and "" means not chosen, which the click checks test for.
     */
    private String provinceName, cityName, areaName;
    private String provincePcode = "", cityPcode = "", areaPcode = "";
    private DatabaseUtil databaseUtil;
    /**
     * This is set from the map result. Only the value "skip" makes getStoreContact show the map's
     * names instead of the server's.
     */
    private String skip;//标志变量
    /**
     * These hold the names and address returned by the map screen. They are read only when skip
     * matches.
     */
    private String address,province,city,district;
    // The point picked on the map; a store that never picks one keeps sending this default.
    private String m_long = "117.237423", m_lat = "31.824538";


    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        et_phone1 = (EditText) findViewById(R.id.et_phone1);
        et_phone2 = (EditText) findViewById(R.id.et_phone2);
        et_address = (EditText) findViewById(R.id.et_address);
        tv_save = (TextView) findViewById(R.id.tv_save);
        ll_location = (LinearLayout) findViewById(R.id.ll_location);
        activity_change_address_province = (TextView) findViewById(R.id.activity_change_address_province);
        activity_change_address_city = (TextView) findViewById(R.id.activity_change_address_city);
        activity_change_address_area = (TextView) findViewById(R.id.activity_change_address_area);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_contactus));
        // Both phone fields take number input only, and save requires both of them.
        et_phone1.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phone2.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The database helper must exist before getStoreContact runs, because that method's
        // success handler queries it after a map pick.
        databaseUtil = new DatabaseUtil(this);
        getStoreContact();
    }

    /**
     * 获取联系方式
     */
    private void getStoreContact() {
        // This request sends only the base parameters. save posts to the same URL and adds
        // action=set.
        RequestParams params = APPRestClient.getRequestParams();
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_CONTACT_US(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Every call shows the progress dialog, and both the success and the failure path
                // hide it again.
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "\u83b7\u53d6\u8054\u7cfb\u65b9\u5f0fJson\uff1a" + responseInfo.result);
                ResultManager resultManager = new ResultManager();
                List<Object> obj = resultManager.resolveEntity(StoreContactMsgVo.class, responseInfo.result, "\u83b7\u53d6\u8054\u7cfb\u65b9\u5f0f");
                // The fields are filled only when the parsed list, its first item and the contact
                // inside it are all non-null. Otherwise a short toast appears and the fields keep
                // their current values.
                if (obj != null && obj.get(0) != null && ((StoreContactMsgVo) obj.get(0)).getStore_contact() != null) {
                    et_phone1.setText(((StoreContactMsgVo) obj.get(0)).getStore_contact().getPhone1());
                    et_phone2.setText(((StoreContactMsgVo) obj.get(0)).getStore_contact().getPhone2());
                    // The server's codes are stored before the branch, so they stand unless the
                    // map branch replaces them.
                    provincePcode = ((StoreContactMsgVo) obj.get(0)).getStore_contact().getProvince();
                    cityPcode = ((StoreContactMsgVo) obj.get(0)).getStore_contact().getCity();
                    areaPcode = ((StoreContactMsgVo) obj.get(0)).getStore_contact().getCounty();

                    // The constant comes first, so this check is null-safe. After a map pick, the
                    // shown names and address come from the map result, and the codes are those of
                    // the names in the area list ("" for a name it lacks, which is then to be picked).
                    if ("skip".equals(skip)){
                        activity_change_address_province.setText(province);
                        activity_change_address_city.setText(city);
                        activity_change_address_area.setText(district);
                        et_address.setText(address);
                        // Order matters here: the city list is queried with the province code just
                        // found, and the county list with the city code.
                        provincePcode = DatabaseUtil.pcodeOf(databaseUtil.queryProvince(), province);
                        cityPcode = DatabaseUtil.pcodeOf(databaseUtil.queryCityOrArea(provincePcode), city);
                        areaPcode = DatabaseUtil.pcodeOf(databaseUtil.queryCityOrArea(cityPcode), district);
                    }else{
                        activity_change_address_province.setText(((StoreContactMsgVo) obj.get(0)).getStore_contact().getProvince_txt());
                        activity_change_address_city.setText(((StoreContactMsgVo) obj.get(0)).getStore_contact().getCity_txt());
                        activity_change_address_area.setText(((StoreContactMsgVo) obj.get(0)).getStore_contact().getCounty_txt());
                        et_address.setText(((StoreContactMsgVo) obj.get(0)).getStore_contact().getAddress());
                    }

                } else {
                    ToastTools.showShort(activity, "\u5df2\u65e0\u66f4\u591a\u6570\u636e");
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed load shows no message and leaves the fields as they were.
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        activity_change_address_province.setOnClickListener(this);
        activity_change_address_city.setOnClickListener(this);
        activity_change_address_area.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        ll_location.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.activity_change_address_province) {
            queryProvince();
        } else if (view.getId() == R.id.activity_change_address_city) {
            // The city list needs a province code, and "" means none has been chosen yet.
            if (provincePcode.equals("")) {
                ToastTools.showShort(this, "\u8bf7\u5148\u9009\u62e9\u7701\u4efd");
                return;
            } else {
                queryCity(provincePcode);
            }
        } else if (view.getId() == R.id.activity_change_address_area) {
            // The county needs both higher levels. They are checked top-down, so the toast names
            // the first one missing.
            if (provincePcode.equals("")) {
                ToastTools.showShort(this, "\u8bf7\u5148\u9009\u62e9\u7701\u4efd");
                return;
            } else if (cityPcode.equals("")) {
                ToastTools.showShort(this, "\u8bf7\u5148\u9009\u62e9\u57ce\u5e02");
                return;
            } else {
                queryArea(cityPcode);
            }
        } else if (view.getId() == R.id.tv_save) {
            // Checks run in form order and stop at the first empty value, so only one toast
            // appears per tap.
            if ("".equals(et_phone1.getText().toString())) {
                ToastTools.showShort(activity, "\u8bf7\u8f93\u5165\u533a\u53f7");
            } else if ("".equals(et_phone2.getText().toString())) {
                ToastTools.showShort(activity, "\u8bf7\u8f93\u5165\u53f7\u7801");
            } else if ("".equals(provincePcode)) {
                ToastTools.showShort(activity, "\u8bf7\u9009\u62e9\u7701\u4efd");
            } else if ("".equals(cityPcode)) {
                ToastTools.showShort(activity, "\u8bf7\u9009\u62e9\u57ce\u5e02");
            } else if ("".equals(areaPcode)) {
                ToastTools.showShort(activity, "\u8bf7\u9009\u62e9\u533a\u53bf");
            } else if ("".equals(et_address.getText().toString())) {
                ToastTools.showShort(activity, "\u8bf7\u8f93\u5165\u5730\u5740");
            } else {
                save();
            }
        } else if (view.getId() == R.id.ll_location) {
            // Request code 1 must match the check in onActivityResult. TYPE is set to contact for
            // the map screen.
            Intent intent = new Intent(activity, MapViewActivity.class);
            intent.putExtra("TYPE", "contact");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 保存
     */
    private void save() {
        // The request sends the area codes, not the displayed names. The coordinates come from the
        // last map pick, or from the defaults if no pick was made.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "set");
        params.addBodyParameter("address", et_address.getText().toString());
        params.addBodyParameter("phone1", et_phone1.getText().toString());
        params.addBodyParameter("phone2", et_phone2.getText().toString());
        params.addBodyParameter("province", provincePcode);
        params.addBodyParameter("city", cityPcode);
        params.addBodyParameter("county", areaPcode);
        params.addBodyParameter("m_long", m_long);
        params.addBodyParameter("m_lat", m_lat);
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_CONTACT_US(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "\u4fdd\u5b58\u8054\u7cfb\u65b9\u5f0fJson\uff1a" + responseInfo.result);
                // The reply must be a JSON object, because getAsJsonObject throws on any other
                // JSON type.
                JsonObject obj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (obj.has("err_code")) {
                    // Both branches show err_msg when it is present. A non-zero err_code keeps the
                    // activity open so the edits are not lost.
                    if (obj.get("err_code").getAsString().equals("0")) {
                        if (obj.has("err_msg")) {
                            JsonElement e = obj.get("err_msg");
                            ToastTools.showShort(activity, e.getAsString());
                        }
                    } else {
                        if (obj.has("err_msg")) {
                            JsonElement e = obj.get("err_msg");
                            ToastTools.showShort(activity, e.getAsString());
                        }
                        hideProgressDialog();
                        return;
                    }
                }
                // Execution reaches this point when err_code is "0" or absent, and the activity
                // closes after any message.
                ContactUsActivity.this.finish();
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only hides the dialog, so the form stays open with its edits.
                hideProgressDialog();
            }
        });
    }

    /**
     * Types 1, 2 and 3 tell showAddressView which level a pick updates.
     */
    private void queryProvince() {
        showAddressView(1, databaseUtil.queryProvince());
    }

    private void queryCity(String pCode) {
        // The city and county lists are keyed by the code of the level above.
        showAddressView(2, databaseUtil.queryCityOrArea(pCode));
    }

    private void queryArea(String pCode) {
        showAddressView(3, databaseUtil.queryCityOrArea(pCode));
    }


    /**
     * Opens a list dialog for one address level. Picking the same province or city name as before
     * changes nothing, so the lower picks survive. A new province clears the city and county
     * codes, names and labels, and a new city clears the county code and label. A county pick
     * always overwrites the county. Every pick closes the dialog.
     */
    private void showAddressView(final int type, final List<AreaVo> strList) {
        final AlertDialogAddress mDialog = new AlertDialogAddress(this, R.style.MyDialogForBlack, strList, type);
        mDialog.setOnResultListener(new AlertDialogAddress.OnResultListener() {
            @Override
            public void Cancel() {
                mDialog.dismiss();
            }

            @Override
            public void onItemClick(int position) {
                if (type == 1) {
                    // The pick is compared with the last dialog pick, not with the name loaded
                    // from the server, because provinceName is set only here.
                    if (!strList.get(position).getName().equals(provinceName)) {
                        provinceName = strList.get(position).getName();
                        provincePcode = strList.get(position).getPcode();
                        activity_change_address_province.setText(provinceName);
                        cityPcode = "";
                        areaPcode = "";
                        cityName = null;
                        areaName = null;
                        activity_change_address_city.setText("\u9009\u62e9\u57ce\u5e02 ");
                        activity_change_address_area.setText("\u9009\u62e9\u533a\u53bf ");
                    }

                } else if (type == 2) {
                    if (!strList.get(position).getName().equals(cityName)) {
                        cityName = strList.get(position).getName();
                        cityPcode = strList.get(position).getPcode();
                        // Only the county code and its label are reset at this level.
                        areaPcode = "";
                        activity_change_address_city.setText(cityName);
                        activity_change_address_area.setText("\u9009\u62e9\u533a\u53bf ");
                    }
                } else if (type == 3) {
                    areaName = strList.get(position).getName();
                    areaPcode = strList.get(position).getPcode();
                    activity_change_address_area.setText(areaName);
                }
                mDialog.dismiss();
            }
        });
        // The window's enter and exit animation style is set before the dialog is shown.
        Window mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contactus;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the map request (code 1) is handled, so a cancelled map
        // keeps the earlier values.
        if (requestCode == 1 && resultCode == RESULT_OK){
            // skip is read from the extras bundle and the rest through getStringExtra. A missing
            // coordinate extra replaces the default with null.
            Bundle bundle = data.getExtras();
            skip = bundle.getString("skip");
            address = data.getStringExtra("address");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            m_long = data.getStringExtra("longitude");
            m_lat = data.getStringExtra("latitude");
            // Reloading takes the phones from the server, while the skip branch applies the map's
            // names, address and derived codes.
            getStoreContact();
        }
    }
}
