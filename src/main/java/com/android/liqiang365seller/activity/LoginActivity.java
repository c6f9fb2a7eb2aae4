/*
 * Runs the seller login screen and the first requests a session needs. During setup, initData
 * fills in the saved account and password, fetches the agreement list, the custom display names
 * and the SMS setting, and starts a version check. The login button checks that both fields are
 * filled, then posts the credentials. When err_code is "0", it saves the credentials and session
 * values into the static Constant fields and SharedPreferenceUtil, then requests the store list,
 * and the first store decides where navigation goes. initData and initAction use views found in
 * initGui, so those hooks rely on initGui having run first.
 */
package com.android.liqiang365seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.application.MyApplication;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.MyCookieStore;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.common.CommonVarVo;
import com.android.liqiang365seller.entity.storelist.StoreListMsgVo;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.model.AgreementModel;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.VersionCheckUtil;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    private Button btn_login_shanghu;
    private EditText et_loginUserName, et_loginUserPwd;
    private TextView tv_register;
    private TextView tv_personal_rule, tv_personal_rule2;
    private TextView tv_forgotPwd;
    /**
     * Plain views used as icons: img_clear empties the account field, and the selected state of
     * img_eye records whether the password is shown in clear text.
     */
    private View img_clear, img_eye;
    /**
     * Holds the three server-switch buttons; it is shown only when Constant.isdebug is true.
     */
    private LinearLayout ll_domain;
    private TextView btn_d, btn_dev, btn_php7;

    /**
     * Stays null until initAgreement parses a response; while it is null, ruleOpen opens nothing.
     */
    private AgreementModel agreementModel;
    private TextView tv_version;


    /**
     * Starts ShareSDK as a side effect before returning the layout; onDestroy makes the matching
     * stopSDK call.
     */
    @Override
    protected int getContentLayout() {
        ShareSDK.initSDK(this);
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initGui() {
        tv_personal_rule = (TextView) findViewById(R.id.tv_personal_rule);
        tv_personal_rule2 = (TextView) findViewById(R.id.tv_personal_rule2);
        ll_domain = (LinearLayout) findViewById(R.id.ll_domain);
        btn_d = (TextView) findViewById(R.id.btn_d);
        btn_dev = (TextView) findViewById(R.id.btn_dev);
        btn_php7 = (TextView) findViewById(R.id.btn_php7);
        ll_domain.setVisibility(Constant.isdebug ? View.VISIBLE : View.GONE);

        btn_login_shanghu = (Button) findViewById(R.id.btn_login_shanghu);
        et_loginUserName = (EditText) findViewById(R.id.et_loginUserName);
        et_loginUserPwd = (EditText) findViewById(R.id.et_loginUserPwd);

        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_forgotPwd = (TextView) findViewById(R.id.tv_forgotPwd);
        tv_version = (TextView) findViewById(R.id.tv_version);

        img_clear = findViewById(R.id.img_clear);
        img_clear.setOnClickListener(this);
        img_eye = findViewById(R.id.img_eye);
        img_eye.setOnClickListener(this);

        // Only afterTextChanged does any work: the clear icon follows whether the trimmed account
        // text is empty.
        et_loginUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text made only of spaces, such as "   ", still hides the clear
                // icon.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    img_clear.setVisibility(View.GONE);
                } else {
                    img_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        initAgreement();
        // Values written by loginInterface after a successful login; on first launch both default
        // to an empty string.
        et_loginUserName.setText(SharedPreferenceUtil.getInfoFromShared("USER_NAME", ""));
        et_loginUserPwd.setText(SharedPreferenceUtil.getInfoFromShared("PASS_WORD", ""));
        tv_version.setText("v" + MyApplication.getInstance().getVersionName());
        // The common-variable and SMS requests start one after the other without waiting, so their
        // responses can arrive in either order.
        getCommonVar();//获取公共变量
        openMsgPower();//获取是否开启短信验证
        VersionCheckUtil.getInstance(activity).StartCheckVersion(activity,false);
    }

    /**
     * Posts Constant.StoreId with a fresh RequestParams rather than
     * APPRestClient.getRequestParams(). A failed request or unparsable body leaves agreementModel
     * as it was, which is null on the first call.
     */
    private void initAgreement() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.GET_AGREEMENT, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                try {
                    Gson gson = new Gson();
                    agreementModel = gson.fromJson(resultInfo.result, AgreementModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
            }
        });
    }

    /**
     * Type 1 opens the first agreement entry and type 2 the second, passing its content as URL and
     * its name as TITLE to WebViewActivity. Any other type does nothing. If the list holds only
     * one entry, type 2 throws an index exception, the empty catch swallows it, and no page opens.
     */
    private void ruleOpen(int type) {//1第一项协议，2第二项协议
        try {
            if (agreementModel != null) {
                List<AgreementModel.ErrMsgBean> list = agreementModel.getErr_msg();
                if (list != null && list.size() > 0) {
                    if (type == 1) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("AGREE", "1");
                        intent.putExtra("URL", list.get(0).getContent());
                        intent.putExtra("TITLE", list.get(0).getName());
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("AGREE", "1");
                        intent.putExtra("URL", list.get(1).getContent());
                        intent.putExtra("TITLE", list.get(1).getName());
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取自定义名称
     */
    private void getCommonVar() {
        // Starts from APPRestClient.getRequestParams() and adds nothing, so only the shared base
        // parameters are sent.
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COMMON_VAR(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "公共变量Json:" + responseInfo.result);
                // A substring test run before parsing: a body without the text err_code is only
                // logged and never parsed.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // getAsString turns both a numeric 0 and the string "0" into "0", so either
                    // form counts as success.
                    String err_code = jsonObject.get("err_code").getAsString();
                    if (err_code.equals("0")) {
                        List<CommonVarVo> list = new ResultManager<CommonVarVo>().resolveEntity(CommonVarVo.class, responseInfo.result, "公共变量");
                        // Only the first parsed element is read, and only when its common_var
                        // object exists.
                        if (list != null && list.get(0) != null && list.get(0).getCommon_var() != null) {
                            // Stored in static Constant fields so that other screens can read the
                            // custom names after login.
                            Constant.DIY_FX_NAME = list.get(0).getCommon_var().getDIY_FX_NAME();
                            Constant.DIY_FX_SELLER_NAME = list.get(0).getCommon_var().getDIY_FX_SELLER_NAME();
                            Log.e(TAG, "a--" + list.get(0).getCommon_var().getDIY_FX_NAME() + ",b--" + list.get(0).getCommon_var().getDIY_FX_SELLER_NAME());
                        }
                    }
                } else {
                    Log.e(TAG, responseInfo.result);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String info) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 获取是否开启短信验证，决定是否显示忘记密码
     */
    private void openMsgPower() {
        // Decides the visibility of the forgot-password link from the server's is_used_sms flag.
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.MSG_POWER(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "是否开启短信验证Json:" + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement elements = jsonObject.get("err_msg");
                            //将返回的Json字符串数据转换为对象
                            JsonElement element = new JsonParser().parse(String.valueOf(elements));
                            JsonObject obj = element.getAsJsonObject();
                            // Only the exact string "1" shows the link. If err_code is not "0" or
                            // err_msg is missing, the visibility set by the layout is left
                            // unchanged.
                            if ("1".equals(obj.get("is_used_sms").getAsString())) {
                                tv_forgotPwd.setVisibility(View.VISIBLE);
                            } else {
                                tv_forgotPwd.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String info) {
                hideProgressDialog();
            }
        });
    }

    /**
     * img_clear and img_eye already got their listeners in initGui; all the other clickable views
     * are wired here to the shared onClick.
     */
    @Override
    protected void initAction() {
        tv_personal_rule.setOnClickListener(this);
        tv_personal_rule2.setOnClickListener(this);
        btn_d.setOnClickListener(this);
        btn_dev.setOnClickListener(this);
        btn_php7.setOnClickListener(this);
        btn_login_shanghu.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forgotPwd.setOnClickListener(this);
    }

    /**
     * On every resume, a new Timer waits 200 ms and then asks the input method to show the
     * keyboard for the account field. The task runs on the Timer's own thread, not the main
     * thread.
     */
    @Override
    public void onResume() {
        super.onResume();
//延时弹出软键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_loginUserName.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_loginUserName, 0);
            }
        }, 200);
    }

    /**
     * One listener for every clickable view on the screen, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_d) {
            // ServiceBaseUrl is static, so the chosen server stays in force for the process until
            // another debug button is pressed. The chosen button gets main_color and the other two
            // are reset to white.
            RequestUrlConsts.ServiceBaseUrl = "http://d.seller-api.example/";
            btn_d.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
            btn_dev.setBackgroundColor(activity.getResources().getColor(R.color.white));
            btn_php7.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else if (v.getId() == R.id.btn_dev) {
            RequestUrlConsts.ServiceBaseUrl = "http://dev.seller-api.example/";
            btn_d.setBackgroundColor(activity.getResources().getColor(R.color.white));
            btn_dev.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
            btn_php7.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else if (v.getId() == R.id.btn_php7) {
            RequestUrlConsts.ServiceBaseUrl = "http://php7.seller-api.example/";
            btn_d.setBackgroundColor(activity.getResources().getColor(R.color.white));
            btn_dev.setBackgroundColor(activity.getResources().getColor(R.color.white));
            btn_php7.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
        } else if (v.getId() == R.id.btn_login_shanghu) {
            // Checks the raw length without trimming, so an account made only of spaces passes and
            // goes to loginInterface.
            if (et_loginUserName.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_loginUserName).start();
                ToastTools.showShort(activity, getResources().getString(R.string.login_qingshurunidedengluzhanghao));
            } else if (et_loginUserPwd.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_loginUserPwd).start();
                ToastTools.showShort(activity, getResources().getString(R.string.login_qingshurunidedenglumima));
            } else {//登录接口对接
                loginInterface();
            }
        } else if (v.getId() == R.id.tv_register) {
            startActivity(new Intent(activity, RegisterNewActivity.class));
        } else if (v.getId() == R.id.tv_forgotPwd) {
            startActivity(new Intent(activity, LoginForgotPwdActivity.class));
        } else if (v.getId() == R.id.img_clear) {//清空账号
            et_loginUserName.setText("");
        } else if (v.getId() == R.id.img_eye) {//是否显示密码
            // Selected means the password is visible. Changing the input type resets the cursor,
            // so setSelection puts it back at the end of the text, e.g. after the 8th character of
            // an 8-character password.
            if (img_eye.isSelected()) {
                img_eye.setSelected(false);
                et_loginUserPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = et_loginUserPwd.getText();
                Selection.setSelection(etable, etable.length());
            } else {
                img_eye.setSelected(true);
                et_loginUserPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                Editable etable = et_loginUserPwd.getText();
                Selection.setSelection(etable, etable.length());
            }
        } else if (v.getId() == R.id.tv_personal_rule) {
            ruleOpen(1);
        } else if (v.getId() == R.id.tv_personal_rule2) {
            ruleOpen(2);
        }
    }

    /**
     * Sets all four edit and goods permission flags to "1" before every login attempt, whatever
     * account is used.
     */
    private void initPermission() {
        Constant.edit_content = "1";
        Constant.edit_physical_quantity = "1";
        Constant.goods_soldout = "1";
        Constant.goods_del = "1";
    }

    /**
     * 登录接口
     */
    private void loginInterface() {
        // Permissions are reset before the request, so a failed login still leaves them at "1".
        initPermission();
        final RequestParams params = new RequestParams();
        // request_user_type is sent both in the query string and in the body with the same value,
        // "2".
        params.addQueryStringParameter("request_user_type", "2");
        params.addBodyParameter("request_user_type", "2");
        params.addBodyParameter("phone", et_loginUserName.getText().toString());
        params.addBodyParameter("password", et_loginUserPwd.getText().toString());
        params.addBodyParameter("type", "1");
        // The JPush registration id is sent as dev_id, along with the platform name.
        params.addBodyParameter("dev_id", JPushInterface.getRegistrationID(activity));//极光推送ID
        params.addBodyParameter("platform", "android");
        Log.e("用户登录", RequestUrlConsts.LOGIN() + "&phone=" + et_loginUserName.getText().toString() + "&type=1&dev_id=" + JPushInterface.getRegistrationID(activity) + "&platform=android");
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.LOGIN(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "登录Json:" + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        String err_code = jsonObject.get("err_code").getAsString();
                        if (err_code.equals("0")) {
                            //保存用户登录用户名和密码
                            SharedPreferenceUtil.setInfoToShared("USER_NAME", et_loginUserName.getText().toString());
                            SharedPreferenceUtil.setInfoToShared("PASS_WORD", et_loginUserPwd.getText().toString());
                            SharedPreferenceUtil.setInfoToShared("isGetOut", false);
                            // toString on a JSON string keeps its quotes, so replace removes every
                            // double quote; a value serialized as "\"abc\"" becomes abc.
                            MyCookieStore.callBackUrl = jsonObject.get("err_msg").getAsJsonObject().get("url").toString().replace("\"", "");
                            // openid is cleared on every successful login; the uid and sdk_im_id
                            // values below are copied only if the response contains them.
                            Constant.openid = "";
                            if (jsonObject.get("err_msg").getAsJsonObject().has("ticket")) {
                                Constant.ticket = jsonObject.get("err_msg").getAsJsonObject().get("ticket").getAsString();
                                SharedPreferenceUtil.setInfoToShared("ticket", Constant.ticket);
                                Log.e(TAG, "---------ticket saved");
                            }
                            if (jsonObject.get("err_msg").getAsJsonObject().has("uid")) {
                                String temp = jsonObject.get("err_msg").getAsJsonObject().get("uid").toString();
                                // substring drops the first and last characters, which here are
                                // the quotes kept by toString; "\"1024\"" becomes 1024.
                                Constant.uid = temp.substring(1, temp.length() - 1);
                            }
                            if (jsonObject.get("err_msg").getAsJsonObject().has("sdk_im_id")) {
                                try {
                                    // If sdk_im_id cannot be read as a string, the exception is
                                    // ignored and IMAppID keeps its previous value.
                                    Constant.IMAppID = jsonObject.get("err_msg").getAsJsonObject().get("sdk_im_id").getAsString();
                                } catch (Exception e) {

                                }
                            }
                            // Navigation happens only inside getStoreListMsg, so a login that
                            // succeeds but gets no stores stays on this screen.
                            getStoreListMsg();
                        } else {
                            // Any err_code other than "0" shows the server's err_msg as a toast,
                            // when the response has one.
                            if (jsonObject.has("err_msg"))
                                ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                        }
                    } else {
                        if (jsonObject.has("err_msg"))
                            ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                    }
                }
                // Reached after getStoreListMsg has been sent, so this login request's dialog is
                // hidden while the store request runs with its own.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String info) {
                Log.e(TAG, "onFailure: " + info);
                // Shows the library's failure message text directly to the user.
                ToastTools.showShort(activity, info);
                hideProgressDialog();
            }
        });
    }

    /**
     * 获取店铺列表信息
     */
    private void getStoreListMsg() {
        // Asks for page "0" with isnewver "1" on top of the shared base parameters.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", "0");
        params.addBodyParameter("isnewver", "1");
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_LIST(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Log.e(TAG, responseInfo.result);
                    // Only the first store of the first parsed element is used to fill Constant
                    // and the saved preferences.
                    List<StoreListMsgVo> storeListMsgVos = new ResultManager<StoreListMsgVo>().resolveEntity(StoreListMsgVo.class, responseInfo.result, "店铺列表");
                    if (storeListMsgVos != null && storeListMsgVos.size() > 0) {
                        List<StoresVo> stores = storeListMsgVos.get(0).getList();
                        if (stores != null && stores.size() > 0) {
                            StoresVo vo = stores.get(0);
                            Constant.open_platform_applet = vo.getOpen_platform_applet();
                            // A null type becomes "0" in Constant.user_type, while the raw value,
                            // possibly null, is what gets saved to preferences.
                            Constant.user_type = vo.getType() == null ? "0" : vo.getType();//设置用户类型
                            Constant.store_id = vo.getStore_id();
                            SharedPreferenceUtil.setInfoToShared("open_platform_applet", vo.getOpen_platform_applet());
                            SharedPreferenceUtil.setInfoToShared("user_type", vo.getType());
                            SharedPreferenceUtil.setInfoToShared("store_id", vo.getStore_id());

                            // Having more than one store turns on store switching, both in the
                            // static flag and in the two saved preference keys.
                            if (stores.size() > 1) {//多店铺
                                SharedPreferenceUtil.setInfoToShared("can_switch_store", true);//是否可切换店铺
                                SharedPreferenceUtil.setInfoToShared("list_size_more", true);
                                Constant.canSwitchStore = true;
                            } else {//单店铺
                                SharedPreferenceUtil.setInfoToShared("can_switch_store", false);
                                SharedPreferenceUtil.setInfoToShared("list_size_more", false);
                                Constant.canSwitchStore = false;
                            }
                            //open_platform_applet为1时直接进入首页，否则多店铺进入店铺列表
                            switch (vo.getOpen_platform_applet()) {
                                case "1":
                                    ARouter.getInstance().build("/app/activity_newhomepage").navigation();
                                    break;
                                default:
                                    if (stores.size() > 1) {//多店铺
                                        router.goShopList();
                                    } else {//单店铺,到商城首页
                                        ARouter.getInstance().build("/app/activity_newhomepage").navigation();
                                    }
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {

                } finally {
                    // The finally block hides the dialog in every case, even when parsing or
                    // navigation throws.
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException error, String info) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops ShareSDK before the base class is torn down, matching the initSDK call in
        // getContentLayout.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}
