/*
 * Runs seller sign-up. On start it asks the server whether SMS codes are required and which user
 * types exist, then shows or hides the code row and the type picker to match. The register button
 * checks the fields and posts the registration. If that succeeds, it logs in with the same phone
 * and password, posts to the URL the login returns, saves the cookies, and opens
 * StoreCreateActivity. State shared across these steps is isOpenMsg and typeId, written by the
 * startup request and the type dialog and read when registering. The get-code button requests an
 * SMS and runs a 60-second countdown that locks the button.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.MyCookieStore;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.Register;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.RegexTool;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UserMsgManager;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.alert.AlertDialogForList;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 新的注册界面
 */
public class RegisterNewActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "RegisterNewActivity";

    private EditText et_registerPhone, et_registerPwd, et_registerPwdAgain;
    private Button btn_register;
    private TextView tv_login ;
    private LinearLayout ll_msgCode ;
    private EditText et_registerCode ;
    private Button btn_getCode ;
    private RelativeLayout rl_type ;
    private TextView tv_type ;

    /**
     * Counts 60 000 ms in 1 000 ms steps, so the get-code button stays locked for about a minute
     * after each code that is sent.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
    /**
     * Holds the types from the startup response, in server order. showTypeDialog builds its names
     * and ids from this list by index.
     */
    private List<Register.UserTypeListBean> user_type_list ;

    /**
     * Sent as user_type_id. A pick in the type dialog or the server default found in openMsgPower
     * sets it; with neither, "0" is sent.
     */
    private String typeId = "0" ;
    /**
     * Set only when the server reports SMS codes as in use. While false, no code is asked for in
     * onClick and none is sent in registerInterface. It stays false if the startup request fails.
     */
    private boolean isOpenMsg = false ;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_register_new;
    }

    @Override
    protected void initGui() {

        et_registerPhone = (EditText) findViewById(R.id.et_registerPhone);
        et_registerPwd = (EditText) findViewById(R.id.et_registerPwd);
        et_registerPwdAgain = (EditText) findViewById(R.id.et_registerPwdAgain);
        btn_register = (Button) findViewById(R.id.btn_register);
        ll_msgCode = (LinearLayout) findViewById(R.id.ll_msgCode);
        et_registerCode = (EditText) findViewById(R.id.et_registerCode);
        btn_getCode = (Button) findViewById(R.id.btn_getCode);
        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_login = (TextView) findViewById(R.id.tv_login) ;
    }

    @Override
    protected void initData() {
        // TYPE_CLASS_NUMBER gives a numeric keypad for the SMS code.
        et_registerCode.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Starts the asynchronous SMS and user-type query. Its callback is what fills isOpenMsg,
        // typeId and the type list.
        openMsgPower() ;
        // Gives showTypeDialog a non-null, empty list until a server response with types replaces
        // it.
        user_type_list = new ArrayList<>() ;
    }

    /**
     * Posts the base request params to MSG_POWER and uses only the first parsed Register entry. It
     * shows a progress dialog at start and hides it on both success and failure.
     */
    private void openMsgPower() {
        RequestParams requestParams = APPRestClient.getRequestParams() ;
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.MSG_POWER(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("RegisterActivity", "是否开启了短信Json:" + responseInfo.result);
                List<Register> list = new ResultManager<Register>().resolveEntity(Register.class, responseInfo.result, "注册");
                // An unparseable reply yields a null list. In that case neither row's visibility
                // is touched and the defaults stay.
                if (list != null && list.get(0) != null) {

                    // Only the exact string "1" turns the code row on. Any other value, or null,
                    // hides it.
                    if ("1".equals(list.get(0).getIs_used_sms())) {
                        ll_msgCode.setVisibility(View.VISIBLE) ;
                        isOpenMsg = true ;
                    } else {
                        ll_msgCode.setVisibility(View.GONE) ;
                    }

                    if (list.get(0).getUser_type_list() != null && list.get(0).getUser_type_list().size() > 0) {
                        rl_type.setVisibility(View.VISIBLE) ;
                        user_type_list = list.get(0).getUser_type_list() ;
                        // Every entry marked as default writes the label and typeId, so if several
                        // are marked, the last one wins. If none is marked, typeId stays "0" and
                        // tv_type keeps its layout text.
                        for (int i = 0; i < user_type_list.size(); i++) {
                            if ("1".equals(user_type_list.get(i).getIs_default())){
                                tv_type.setText(user_type_list.get(i).getName());
                                typeId = user_type_list.get(i).getPigcms_id();
                            }
                        }

                    } else {
                        rl_type.setVisibility(View.GONE) ;
                    }

                }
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
        btn_register.setOnClickListener(this);
        tv_login.setOnClickListener(this) ;
        btn_getCode.setOnClickListener(this) ;
        tv_type.setOnClickListener(this) ;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first failure, shaking that field and showing a
        // toast. The order is: phone empty, password empty, password under 6 characters,
        // confirmation empty, confirmation under 6, then the SMS code only when isOpenMsg is set.
        // The phone format is checked later, in registerInterface.
        if (v.getId() == R.id.btn_register) {  //注册
            if (et_registerPhone.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_registerPhone).start();
                ToastTools.showShort(activity, getResources().getString(R.string.register_qingshurunideshoujihaoma));
                return;
            }
            if (et_registerPwd.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_registerPwd).start();
                ToastTools.showShort(activity, getResources().getString(R.string.register_qingshurunizhucemima));
                return;
            }

            // The length is counted in characters. For example, "12345" is 5 and is rejected,
            // while "123456" passes.
            if (et_registerPwd.getText().toString().length() < 6) {
                UtilsMethod.shakeView(et_registerPwd).start();
                ToastTools.showShort(activity, "请至少输入6位数密码");
                return;
            }

            if (et_registerPwdAgain.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_registerPwdAgain).start();
                ToastTools.showShort(activity, getResources().getString(R.string.register_qingshurunizhucemima));
                return;
            }

            if (et_registerPwdAgain.getText().toString().length() < 6) {
                UtilsMethod.shakeView(et_registerPwdAgain).start();
                ToastTools.showShort(activity, "请至少输入6位数确认密码");
                return;
            }

            if (isOpenMsg) {
                if (et_registerCode.getText().toString().length() == 0){
                    UtilsMethod.shakeView(et_registerCode).start();
                    ToastTools.showShort(activity, "您还没有输入短信验证码");
                    return;
                }
            }

            registerInterface();

        } else if (v.getId() == R.id.tv_login) {
            // The login link just leaves this screen through onBackPressed.
            onBackPressed() ;
        } else if (v.getId() == R.id.btn_getCode) {
            sendCode() ;
        } else if (v.getId() == R.id.tv_type) {
            // Opens the picker over whatever list is current. Before the startup reply arrives,
            // that is the empty list.
            showTypeDialog(user_type_list) ;
        }
    }

    /**
     * Builds names and pigcms ids into parallel lists, so one index selects both a label and its
     * id.
     */
    private void showTypeDialog(final List<Register.UserTypeListBean> user_type_list) {
        final List<String> valueList = new ArrayList<>();
        List<String> showList = new ArrayList<>();
        final List<String> selectIds = new ArrayList<>();
        for (int i = 0; i < user_type_list.size(); i++) {
            showList.add(user_type_list.get(i).getName());
            selectIds.add(user_type_list.get(i).getPigcms_id());
        }

        final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
        // valueList is a final copy of the names, so the click callback can read the label for the
        // chosen index.
        valueList.addAll(showList);
        mDialog.setList(activity, valueList);
        mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
            @Override
            public void itemClick(int item) {
                mDialog.dismiss();

                // For example, tapping item 1 shows the second type's name and sets typeId to the
                // second type's pigcms_id. That id is what registration later sends.
                tv_type.setText(valueList.get(item));
                typeId = selectIds.get(item);
                Logs.e(TAG, "name--" + valueList.get(item) + ",id--" + typeId);
            }

            @Override
            public void close() {
                mDialog.dismiss();
            }
        });

        // The animation is set on the dialog window before show, so it applies when the dialog
        // opens.
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();
    }


    /**
     * Sends the phone with type "reg" to SEND_CODE, but only if RegexTool accepts the number.
     * Otherwise it shows a toast and makes no request.
     */
    private void sendCode() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        if(RegexTool.isMobileNumber(et_registerPhone.getText().toString())){
            requestParams.addBodyParameter("phone", et_registerPhone.getText().toString());
            requestParams.addBodyParameter("type", "reg");
            //网络请求
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.SEND_CODE(), requestParams, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("RegisterActivity", "发送验证码Json:" + responseInfo.result);
                    //处理返回的结果
                    if(responseInfo.result.contains("err_code")) {
                        JsonObject jo1= new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // toString gives the element's JSON text, which is compared with "0". Only
                        // on that match does the countdown start. The server's err_msg is shown in
                        // both branches.
                        if (jo1.has("err_code")&&jo1.get("err_code").toString().equals("0")) {
                            ToastTools.showShort(activity, jo1.get("err_msg").getAsString());
                            myCountDownTimer.start() ;
                        } else {
                            if (jo1.has("err_msg")){
                                ToastTools.showShort(activity, jo1.get("err_msg").getAsString());
                            }
                        }
                    }
                    hideProgressDialog();
                }
                @Override
                public void onFailure(HttpException error, String msg) {
                    hideProgressDialog();
                }
            });
        }else {
            ToastTools.showShort(activity, "请输入正确的手机号");
        }
    }


    /**
     * Sends the phone, both passwords and typeId to REGISTER. The phone is checked with RegexTool
     * first, as in sendCode.
     */
    private void registerInterface() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        if(RegexTool.isMobileNumber(et_registerPhone.getText().toString())){
            //请求参数
            requestParams.addBodyParameter("phone", et_registerPhone.getText().toString());
            requestParams.addBodyParameter("password", et_registerPwd.getText().toString());
            requestParams.addBodyParameter("re_password", et_registerPwdAgain.getText().toString());
            requestParams.addBodyParameter("user_type_id", typeId);
            if (isOpenMsg) {
                // The code is included only when the server said SMS is in use. This keeps the
                // request in line with the check in onClick.
                requestParams.addBodyParameter("code", et_registerCode.getText().toString());
            }
            //网络请求
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REGISTER(), requestParams, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e(TAG, "注册Json:" + responseInfo.result);
                    //处理返回的结果
                    if(responseInfo.result.contains("err_code")){
                        JsonObject jo1= new JsonParser().parse(responseInfo.result).getAsJsonObject() ;
                        // Success goes straight on to loginInterface with the same field values.
                        // On failure the server's err_msg is shown, if one is present.
                        if(jo1.has("err_code")&&jo1.get("err_code").toString().equals("0")){
                            // 注册成功后登录，再去创建店铺
                            loginInterface() ;
                        } else {
                            if (jo1.has("err_msg")){
                                ToastTools.showShort(activity, jo1.get("err_msg").getAsString()) ;
                            }
                        }
                    }
                    hideProgressDialog();
                }
                @Override
                public void onFailure(HttpException error, String msg) {
                   hideProgressDialog();
                }
            });
        }else {
            ToastTools.showShort(activity, "请输入正确的手机号");
        }
    }


    /**
     * Logs in with the phone and password just registered, plus the JPush registration id as
     * dev_id and a fixed platform of "android". The values "2" and "1" are sent exactly as they
     * appear.
     */
    private void loginInterface() {
        RequestParams requestParams = APPRestClient.getRequestParams() ;
        //请求参数
        requestParams.addBodyParameter("request_user_type","2") ;
        requestParams.addBodyParameter("phone", et_registerPhone.getText().toString());
        requestParams.addBodyParameter("password", et_registerPwd.getText().toString());
        requestParams.addBodyParameter("type","1") ;
        // getRegistrationID is called twice here, once for the body and once for the log line.
        requestParams.addBodyParameter("dev_id", JPushInterface.getRegistrationID(activity));
        Log.e(TAG,"dev_id:"+JPushInterface.getRegistrationID(activity));
        requestParams.addBodyParameter("platform","android");

        //网络请求
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.LOGIN(), requestParams, new RequestCallBack<String>() {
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
                //处理返回的结果
                if(responseInfo.result.contains("err_code")){
                    JsonObject jo1= new JsonParser().parse(responseInfo.result).getAsJsonObject() ;
                    if(jo1.has("err_code")){
                        // getAsString reads the code's value, unlike the toString check used in
                        // sendCode and registerInterface.
                        if(jo1.get("err_code").getAsString().equals("0")){
                            // Stores the phone and password under USER_NAME and PASS_WORD, exactly
                            // as typed.
                            SharedPreferenceUtil.setInfoToShared("USER_NAME",et_registerPhone.getText().toString()) ;
                            SharedPreferenceUtil.setInfoToShared("PASS_WORD",et_registerPwd.getText().toString()) ;
                            // On success err_msg is an object with a url field. toString returns
                            // the JSON string with its quotes, and replace strips them, so a value
                            // written as "abc" becomes abc.
                            MyCookieStore.callBackUrl = jo1.get("err_msg").getAsJsonObject().get("url").toString().replace("\"","") ;
                            Constant.openid = "";
                            // Login is treated as complete only after this callback URL answers.
                            // Until then, no screen change happens.
                            loadUrl(MyCookieStore.callBackUrl) ;
                        }else{
                            if(jo1.has("err_msg")){
                                ToastTools.showShort(activity, jo1.get("err_msg").getAsString()) ;
                            }
                        }
                    }else{
                        // Reached when the body contains err_code text but has no err_code key, so
                        // only err_msg can be reported.
                        if(jo1.has("err_msg")){
                            ToastTools.showShort(activity, jo1.get("err_msg").getAsString()) ;
                        }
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


    /**
     * Posts the base params to the URL from the login reply and checks the raw response body.
     */
    public void loadUrl(String url) {
        RequestParams requestParams = APPRestClient.getRequestParams(); // 这是一个请求的参数
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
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
                // The body must be exactly "1". Any other reply leaves the user on this screen
                // with a message.
                if (responseInfo.result.equals("1")) {
                    // Cookies are copied out before leaving the screen, so the next screen can
                    // reach the stored session.
                    saveCookie();
                    //跳转到创建店铺
                    Intent intent = new Intent(activity, StoreCreateActivity.class);
                    startActivity(intent);
                    // This screen is finished after StoreCreateActivity starts, so Back from there
                    // does not return to the registration form.
                    finish() ;
                } else {
                    ToastTools.showShort(activity, "登录失败，请重试");
                }
                hideProgressDialog();
            }


            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                // A network failure shows the same message as a non-"1" reply.
                ToastTools.showShort(activity, "登录失败，请重试");
            }
        });
    }

    /**
     * Reads the cookie list from the client's cookie store and hands it to UserMsgManager. It then
     * fills the static MyCookieStore fields.
     */
    public void saveCookie() {
        final DefaultHttpClient httpClient = (DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient();

        List<Cookie> cookies = httpClient.getCookieStore().getCookies();
        UserMsgManager.getInstance().setCookies(cookies);
        if (cookies != null) {
            Cookie cookie2 = null;
            // Each pass overwrites MyCookieStore.cookie, so after the loop it holds the last
            // cookie in the list. cookieStore is fetched again on every pass. An empty list leaves
            // both fields untouched.
            for (Cookie cookie : cookies) {
                Logs.i(TAG, "JSSIONID=" + cookie.getValue() + ";domain=" + cookie.getDomain());
                cookie2 = cookie;
                MyCookieStore.cookie = cookie2;

                DefaultHttpClient defaultHttpClient = (DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient();
                MyCookieStore.cookieStore = defaultHttpClient.getCookieStore();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends this screen when the user goes back. The login link uses the same path.
        finish() ;
    }

    @Override
    protected void onDestroy() {
        ShareSDK.stopSDK(this);
        // Cancelling stops further onTick and onFinish calls, so they no longer update btn_getCode
        // after the screen is gone.
        myCountDownTimer.cancel();
        super.onDestroy();
    }


    /**
     * 自定义倒计时类,此处实现重写onTick和onFinish方法
     * 验证码倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {
        // MyCountDownTimer 初始化，传入总的毫秒数（MilliSecond）倒计时间隔（MilliSecond）
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            // For myCountDownTimer these are 60 000 and 1 000, which gives roughly one tick per
            // second until the minute runs out.
            super(millisInFuture, countDownInterval);
        }

        // 时间叠加停止时调用
        @Override
        public void onFinish() {
            // Restores the red selector and white text, and re-enables clicks, so another code can
            // be requested.
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.selector_circle_red_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.white));
            btn_getCode.setText("重新获取验证码");
            btn_getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick switches to the dark background and disables clicks, which keeps the
            // button locked while counting.
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_black_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.main_textColor));
            btn_getCode.setClickable(false);
            // Shows the whole seconds left, using integer division that drops the fraction. For
            // example, 45 500 ms displays as "45秒".
            btn_getCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
