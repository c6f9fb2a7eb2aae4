/*
 * Settings screen with a back button and an exit button; confirming exit in a dialog finishes the
 * screen with result code 3 for the caller to act on.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.alert.MyDialog;

/**
 * 设置
 */
public class SetActivity extends BABaseActivity implements View.OnClickListener {


    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private TextView set_exit; // 退出

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        set_exit = (TextView) findViewById(R.id.set_exit);
    }

    @Override
    protected void initData() {
        title_second_title.setText("设置");
    }

    @Override
    protected void initAction() {
        set_exit.setOnClickListener(this);
        title_second_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back: // 返回上页
                onBackPressed();
                break;

            case R.id.set_exit: // 退出
                // Both buttons dismiss the dialog. Ok also finishes the screen.
                final MyDialog mDialog = new MyDialog(activity, R.style.MyDialogForBlack); // 提示
                mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
                mDialog.setTextContent(getResources().getString(R.string.dialog_ninquedingtuichu));
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        // Code 3 is neither RESULT_OK nor RESULT_CANCELED, so the calling screen
                        // must check for 3 itself.
                        setResult(3);
                        mDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }

                });
                mDialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_set;
    }
}
