/*
 * Lets a seller reset a forgotten password: a phone number gets an SMS code, then the number, the
 * new password twice and the code are posted to reset it. onClick routes every tap. The confirm
 * path checks the fields in a fixed order and only then calls findPwd, while the code button calls
 * sendCode. A successful code request starts MyCountDownTimer, which locks the code button for 60
 * seconds and unlocks it in onFinish. Both password fields use MaxTextLengthFilter to cap typing
 * at 20 characters, and each eye icon toggles its own field between masked and plain text.
 */
package com.android.liqiang365seller.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.utils.RegexTool;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * <p/>
 * 功能：找回密码；
 */

public class LoginForgotPwdActivity extends BABaseActivity implements View.OnClickListener {
    /**
     * Counts down 60000 ms in 1000 ms steps. It is created once with the activity, started by a
     * successful sendCode and cancelled in onDestroy.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    private TextView title_second_back, title_second_title;
    private EditText et_phone, et_newPwd, et_newPwdAgain, et_msgCode;
    private ImageView iv_eyeNewpwd, iv_eyeNewpwdAgain;
    private Button btn_confirm, btn_getCode;

    /**
     * True while the new password is shown in plain text. Both flags start false, matching the
     * masked default of the fields, and onClick flips each one together with its field and icon.
     */
    private boolean isVisibilityNewpwd;
    private boolean isVisibilityNewpwdAgain = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login_forgotpwd;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_newPwd = (EditText) findViewById(R.id.et_newPwd);
        et_newPwdAgain = (EditText) findViewById(R.id.et_newPwdAgain);
        iv_eyeNewpwd = (ImageView) findViewById(R.id.iv_eyeNewpwd);
        iv_eyeNewpwdAgain = (ImageView) findViewById(R.id.iv_eyeNewpwdAgain);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        et_msgCode = (EditText) findViewById(R.id.et_msgCode);
        btn_getCode = (Button) findViewById(R.id.btn_getCode);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_getCode.setOnClickListener(this);
        iv_eyeNewpwd.setOnClickListener(this);
        iv_eyeNewpwdAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title_second_title.setText("找回密码");
        // Number input only limits the keyboard; the phone is checked again in sendCode and
        // findPwd before anything is sent.
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Passing 21 gives a cap of 20 characters, because the filter stores max - 1. setFilters
        // replaces the field's whole filter array with this one filter.
        et_newPwd.setFilters(new InputFilter[]{new MaxTextLengthFilter(activity, 21)});
        et_newPwdAgain.setFilters(new InputFilter[]{new MaxTextLengthFilter(activity, 21)});
    }

    @Override
    protected void onDestroy() {
        ShareSDK.stopSDK(this);
        // Cancelling the timer here stops onTick and onFinish from touching btn_getCode after the
        // screen is gone.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_eyeNewpwd) {//查看{新密码}明文
            // The masked state pairs PasswordTransformationMethod with the eye_u icon, and the
            // plain state pairs HideReturnsTransformationMethod with eye_d.
            if (isVisibilityNewpwd) {
                isVisibilityNewpwd = false;
                et_newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_eyeNewpwd.setImageResource(R.drawable.eye_u);
            } else {
                isVisibilityNewpwd = true;
                et_newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_eyeNewpwd.setImageResource(R.drawable.eye_d);
            }
        } else if (v.getId() == R.id.iv_eyeNewpwdAgain) {//查看{确认新密码}明文
            if (isVisibilityNewpwdAgain) {
                isVisibilityNewpwdAgain = false;
                et_newPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_eyeNewpwdAgain.setImageResource(R.drawable.eye_u);
            } else {
                isVisibilityNewpwdAgain = true;
                et_newPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_eyeNewpwdAgain.setImageResource(R.drawable.eye_d);
            }
        } else if (v.getId() == R.id.btn_confirm) {//找回密码
            // Checks run top to bottom and stop at the first failure: that field shakes and a
            // toast near the top of the screen names it, so only one problem is reported per tap.
            // findPwd runs only when every field passes.
            if (et_phone.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_phone).start();
                Toast toast = Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 200);
                toast.show();
            } else if (et_newPwd.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_newPwd).start();
                Toast toast = Toast.makeText(activity, "请输入新密码", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 200);
                toast.show();
            } else if (et_newPwd.getText().toString().length() < 6 || et_newPwd.getText().toString().length() > 20) {
                UtilsMethod.shakeView(et_newPwd).start();
                Toast toast = Toast.makeText(activity, "请输入6-20位数密码", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 200);
                toast.show();
            } else if (et_newPwdAgain.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_newPwdAgain).start();
                Toast toast = Toast.makeText(activity, "请输入确认密码", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 200);
                toast.show();
            } else if (et_newPwdAgain.getText().toString().length() < 6 || et_newPwdAgain.getText().toString().length() > 20) {
                UtilsMethod.shakeView(et_newPwdAgain).start();
                Toast toast = Toast.makeText(activity, "请输入6-20位数密码", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 200);
                toast.show();
            } else if (et_msgCode.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_msgCode).start();
                Toast toast = Toast.makeText(activity, "您还没有输入短信验证码", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 200);
                toast.show();
            } else {
                findPwd();
            }
        } else if (v.getId() == R.id.btn_getCode) {//点击获取验证码
            sendCode();
        }
    }

    /**
     * 点击获取验证码
     */
    private void sendCode() {
        RequestParams params = APPRestClient.getRequestParams();
        //手机号非空
        if (!TextUtils.isEmpty(et_phone.getText().toString())) {
            params.addBodyParameter("phone", et_phone.getText().toString());
            params.addBodyParameter("type", "forget");
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.SEND_CODE(), params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("LoginForgotPwdActivity", "发送短信验证码Json:" + responseInfo.result);
                    // A body without the text err_code is neither parsed nor toasted, though the
                    // dialog is still hidden below. The contains test works on raw text and does
                    // not prove err_code is a top-level key, so has() is tested again after
                    // parsing.
                    if (responseInfo.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // toString() returns the JSON text, so only a numeric 0 matches "0". A
                        // string "0" would be compared with its quotes. On success err_msg is
                        // shown as plain text through getAsString().
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                            ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                            // The countdown starts only on success, so after a rejected request
                            // the button stays free and the user can retry at once.
                            myCountDownTimer.start();
                        } else if (jsonObject.has("err_msg")) {
                            ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // A network failure only closes the dialog; no toast is shown and the timer is
                    // not started.
                    hideProgressDialog();
                }
            });
        } else {
            ToastTools.showShort(activity, "请输入正确的手机号");
        }
    }

    /**
     * 找回密码
     */
    public void findPwd() {
        RequestParams params = APPRestClient.getRequestParams();
        //手机号格式正确
        if (RegexTool.isMobileNumber(et_phone.getText().toString())) {
            params.addBodyParameter("phone", et_phone.getText().toString());
            params.addBodyParameter("new_password", et_newPwd.getText().toString());
            params.addBodyParameter("re_password", et_newPwdAgain.getText().toString());
            params.addBodyParameter("code", et_msgCode.getText().toString());
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.FIND_PWD(), params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("LoginForgotPwdActivity", "找回密码Json:" + responseInfo.result);
                    if (responseInfo.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // Same test as in sendCode: only a numeric err_code 0 counts as success.
                        // On success the server message is toasted and finish() leaves this
                        // screen.
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                            ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                            finish();
                        } else if (jsonObject.has("err_msg")) {
                            ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    hideProgressDialog();
                }
            });
        } else {
            ToastTools.showShort(activity, "请输入正确的手机号");
        }
    }

    /**
     * 验证码倒计时：倒计时期间按钮不可点击，结束后恢复
     */
    private class MyCountDownTimer extends CountDownTimer {

        //在构造函数中传入总时间millisInFuture和间隔时间countDownInterval
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick greys the button, disables clicks and shows whole seconds left. Integer
            // division truncates, so 4500 ms left shows 4秒.
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_black_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.main_textColor));
            btn_getCode.setClickable(false);
            btn_getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the red selector background, white text and clickability, and relabels the
            // button so the user can ask for a new code.
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.selector_circle_red_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.white));
            btn_getCode.setText("重新获取验证码");
            btn_getCode.setClickable(true);
        }
    }

    /**
     * 根据输入框字符最大限制，实现效果：输入框输入的字符超过最大限制，不可继续输入，（限制最多输入20个字符）
     */
    public static class MaxTextLengthFilter implements InputFilter {

        /**
         * Highest number of characters the field may hold, one less than the max passed in.
         */
        private int mMaxLength;
        /**
         * One toast is built per filter and reused, so each over-long input shows the same toast
         * again.
         */
        private Toast toast;

        public MaxTextLengthFilter(Activity activity, int max) {
            mMaxLength = max - 1;
            toast = Toast.makeText(activity, "字符不能超过20个", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 200);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {// 输入时
            // destCount is the length the field keeps after the replaced range dstart..dend is
            // removed, and sourceCount is the length being inserted. The toast shows whenever
            // their sum passes the cap, even when part of the input still fits.
            int destCount = dest.length() - (dend - dstart);
            int sourceCount = end - start;
            if (destCount + sourceCount > mMaxLength) {
                toast.show();
            }

            // keep is how many new characters still fit. Example with a cap of 20: the field holds
            // 19 characters, nothing is selected and 3 are pasted, so keep = 20 - 19 = 1 and only
            // the first pasted character goes in. keep <= 0 rejects the input. A keep at least as
            // large as the input returns null, which tells Android to accept the input unchanged.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;// 可以一批输入
            } else {
                return source.subSequence(start, start + keep);// 只取阶段内的字符
            }
        }
    }
}
