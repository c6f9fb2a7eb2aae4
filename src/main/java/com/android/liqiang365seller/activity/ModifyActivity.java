/*
 * Edits one account field chosen by the TITLE extra: nickname, signature, QQ number or password.
 * initData reads the UserInfoVo extra, shows the matching input and prefills nickname or signature
 * from it. modifyMessage later checks TITLE again to pick the action and values it posts to the
 * personal-settings URL. On success the screen closes, and after a password change the new
 * password replaces the one kept in shared preferences.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.personal.UserInfoVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 昵称、个人签名、密码编辑
 */
public class ModifyActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "ModifyActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private EditText modify_ed;
    private EditText modify_ed_signature;
    private TextView modify_save;
    /**
     * Read from the intent extra and only used to prefill the nickname and signature inputs, so
     * those two modes need the extra present.
     */
    private UserInfoVo userinfo;
    private LinearLayout modify_ed_changePassWord;
    private EditText et_oldPwd;
    private EditText et_newPwd;
    private EditText et_newRePwd;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        modify_ed = (EditText) findViewById(R.id.modify_ed);
        modify_ed_signature = (EditText) findViewById(R.id.modify_ed_signature);
        modify_save = (TextView) findViewById(R.id.modify_save);
        modify_ed_changePassWord = (LinearLayout) findViewById(R.id.modify_ed_changePassWord);

        et_oldPwd = (EditText) findViewById(R.id.et_oldPwd);
        et_newPwd = (EditText) findViewById(R.id.et_newPwd);
        et_newRePwd = (EditText) findViewById(R.id.et_newRePwd);
    }

    @Override
    protected void initData() {
        // The extra is only read here, so values typed later are not written back into this
        // object.
        userinfo = (UserInfoVo) getIntent().getSerializableExtra("userinfo");
        title_second_title.setText(getIntent().getStringExtra("TITLE"));
        // Each known TITLE shows one input, hides the other two and sets the save button text.
        if ("昵称".equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.VISIBLE);
            modify_ed_signature.setVisibility(View.GONE);
            modify_ed_changePassWord.setVisibility(View.GONE);
            modify_ed.setText(userinfo.getNickname());
            modify_save.setText(getResources().getString(R.string.modify_baocun));
        } else if ("个人签名".equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.GONE);
            modify_ed_signature.setVisibility(View.VISIBLE);
            modify_ed_changePassWord.setVisibility(View.GONE);
            modify_ed_signature.setText(userinfo.getIntro());
            modify_save.setText(getResources().getString(R.string.modify_baocun));
        } else if (getResources().getString(R.string.account_information_xiugaimima).equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.GONE);
            modify_ed_signature.setVisibility(View.GONE);
            modify_ed_changePassWord.setVisibility(View.VISIBLE);
            modify_save.setText(getResources().getString(R.string.modify_querenxiugai));
        } else if ("QQ".equals(getIntent().getStringExtra("TITLE"))) {
            modify_ed.setVisibility(View.VISIBLE);
            modify_ed.setHint("请输入QQ号");
            modify_save.setText(getResources().getString(R.string.modify_baocun));
        }
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        modify_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.modify_save) {
            modifyMessage();
        }
    }

    /**
     * Chooses the action and body fields from TITLE; a TITLE that matches none still sends the
     * request with only the base params.
     */
    private void modifyMessage() {
        RequestParams params = APPRestClient.getRequestParams();
        if ("昵称".equals(getIntent().getStringExtra("TITLE"))) {
            params.addBodyParameter("action", "nickname");
            params.addBodyParameter("nickname", modify_ed.getText().toString());
        } else if ("个人签名".equals(getIntent().getStringExtra("TITLE"))) {
            params.addBodyParameter("action", "intro");
            params.addBodyParameter("intro", modify_ed_signature.getText().toString());
        } else if ("修改密码".equals(getIntent().getStringExtra("TITLE"))) {
            // Password checks run in this order, and each failure shows a toast and returns before
            // any request: empty old, empty new, empty repeat, new equal to old, old not matching
            // the stored PASS_WORD, repeat not matching new. Example: old "abc" and new "abc" stop
            // at the fourth check.
            if (et_oldPwd.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入旧密码");
                return;
            }
            if (et_newPwd.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请输入新密码");
                return;
            }
            if (et_newRePwd.getText().toString().length() == 0) {
                ToastTools.showShort(activity, "请再次输入新密码");
                return;
            }
            if (et_newPwd.getText().toString().equals(et_oldPwd.getText().toString())) {
                ToastTools.showShort(activity, "新密码不能和旧密码一样");
                return;
            }
            // The old password is checked locally against the value saved under PASS_WORD, before
            // the server sees it.
            if (!et_oldPwd.getText().toString().equals(SharedPreferenceUtil.getInfoFromShared("PASS_WORD", ""))) {
                ToastTools.showShort(activity, "您输入的旧密码不正确");
                return;
            }
            if (!et_newPwd.getText().toString().equals(et_newRePwd.getText().toString())) {
                ToastTools.showShort(activity, "您输入的两次密码不一致");
                return;
            }
            params.addBodyParameter("action", "password");
            params.addBodyParameter("old_password", et_oldPwd.getText().toString());
            params.addBodyParameter("new_password", et_newPwd.getText().toString());
        } else if ("QQ".equals(getIntent().getStringExtra("TITLE"))) {
            params.addBodyParameter("action", "qq");
            params.addBodyParameter("qq", modify_ed.getText().toString());
        }

        APPRestClient client = new APPRestClient();
        // The same URL serves all four modes; the action body parameter tells them apart.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PERSONAL_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "修改个人账号Json" + responseInfo.result);
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                // A reply without err_code skips both branches and closes the screen as if it had
                // succeeded.
                if (jsonObject.has("err_code")) {
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if ("修改密码".equals(getIntent().getStringExtra("TITLE"))) {
                            // 自动登录和下次修改都用新密码
                            SharedPreferenceUtil.setInfoToShared("PASS_WORD", et_newPwd.getText().toString());
                        }
                        if (jsonObject.has("err_msg")) {
                            JsonElement msg = jsonObject.get("err_msg");
                            ToastTools.showShort(activity, msg.getAsString());
                        }
                    } else {
                        // A refusal shows its message and keeps the screen open with the input.
                        if (jsonObject.has("err_msg")) {
                            ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                        }
                        hideProgressDialog();
                        return;
                    }
                }
                // Reached when err_code is "0" or absent. onFailure, by contrast, shows the
                // library's message and keeps the screen open.
                finish();
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(activity, s);
            }
        });
    }

    /**
     * finish is called after the default back handling as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
