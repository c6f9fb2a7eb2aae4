/*
 * Provides a registration screen that takes a phone number. On each resume it opens the soft
 * keyboard for the phone field after 200 ms. Pressing the register button checks the number with
 * UtilsMethod.checkPhone. A valid number opens a MyDialog confirmation, and an invalid one shows a
 * toast. Both dialog buttons only dismiss the dialog, and the back image finishes the activity.
 */
package com.android.liqiang365seller.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.alert.MyDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 */
public class RegisterActivity extends BABaseActivity implements View.OnClickListener {
    private ImageView title_second_back;
    private TextView title_second_title;
    private Button register_btn;
    private EditText register_phone_edit;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initGui() {

        title_second_back = (ImageView) findViewById(R.id.title_second_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        register_btn = (Button) findViewById(R.id.register_btn);
        register_phone_edit = (EditText) findViewById(R.id.register_phone_edit);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_register));
    }

    @Override
    protected void initAction() {
        register_btn.setOnClickListener(this);
        title_second_back.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates a new Timer. Its task runs on the Timer's own thread 200 ms later
        // and asks the input method manager to show the keyboard for the phone field.
        new Timer().schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) register_phone_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.showSoftInput(register_phone_edit, 0);
            }

        }, 200);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.register_btn) {
            String phoneNumber = register_phone_edit.getText().toString();//获取输入框内的号码
            // The check result picks the branch: true opens the confirmation dialog, and false
            // shows the invalid-number toast.
            boolean phoneLegal = UtilsMethod.checkPhone(phoneNumber);

            if (phoneLegal == true) {
                //  弹出对话框确认手机号码
                final MyDialog mDialog=new MyDialog(activity,R.style.MyDialogForBlack);
                mDialog.setTextTitle(getResources().getString(R.string.register_querenshoujihaoma));
                mDialog.setTextContent(getResources().getString(R.string.register_womenjiangfasongyanzhengmaduanxin));
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();

            } else {
                ToastTools.showShort(this, getResources().getString(R.string.alert_qingshuruzhengquedeshoujihao));
            }
        } else if (v.getId() == R.id.title_second_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
