/*
 * Collects a six-digit payment password from an on-screen keypad and hands it to SetPwd2Activity.
 * The base-class hooks split the setup: initGui looks up the views, initData prepares the title
 * and the input buffer, and initAction registers this activity as the click listener for every
 * key. All clicks then go through onClick. Digit, clear and backspace keys are turned into codes
 * for InputText, which edits the buffer and redraws the row of dots. The next button moves on only
 * when exactly six digits are present.
 */
package com.android.liqiang365seller.activity.offline;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;

/**
 * One OnClickListener, this activity, serves the back button, the next button, the dot row and all
 * keypad keys, told apart by view id.
 */
public class SetPwdActivity extends BABaseActivity implements View.OnClickListener {

   private static final String TAG = SetPwdActivity.class.getSimpleName();

    private LinearLayout title_lin_back;
    private TextView title_text;

    private Button btn_next;

    private LinearLayout layout_psd;
    private TextView tv_psd_num1, tv_psd_num2, tv_psd_num3, tv_psd_num4, tv_psd_num5, tv_psd_num6, tv_psd_num7, tv_psd_num8, tv_psd_num9, tv_psd_num0;
    private TextView tv_psd_btn_b, tv_psd_btn_c;

    /**
     * Digits typed so far, held as characters. changText keeps its length between 0 and 6, and
     * that length drives both the dots and the next-button check.
     */
    private StringBuffer intput_sb;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initGui() {

        // These lookups must happen before initAction, which calls setOnClickListener on each of
        // these fields.
        title_lin_back = this.findViewById(R.id.title_lin_back);
        title_text = this.findViewById(R.id.title_text);

        btn_next = this.findViewById(R.id.btn_next);

        layout_psd = this.findViewById(R.id.layout_psd);
        tv_psd_num1 = this.findViewById(R.id.tv_psd_num1);
        tv_psd_num2 = this.findViewById(R.id.tv_psd_num2);
        tv_psd_num3 = this.findViewById(R.id.tv_psd_num3);
        tv_psd_num4 = this.findViewById(R.id.tv_psd_num4);
        tv_psd_num5 = this.findViewById(R.id.tv_psd_num5);
        tv_psd_num6 = this.findViewById(R.id.tv_psd_num6);
        tv_psd_num7 = this.findViewById(R.id.tv_psd_num7);
        tv_psd_num8 = this.findViewById(R.id.tv_psd_num8);
        tv_psd_num9 = this.findViewById(R.id.tv_psd_num9);
        tv_psd_num0 = this.findViewById(R.id.tv_psd_num0);
        tv_psd_btn_b = this.findViewById(R.id.tv_psd_btn_b);
        tv_psd_btn_c = this.findViewById(R.id.tv_psd_btn_c);
    }

    @Override
    protected void initData() {

        title_lin_back.setVisibility(View.VISIBLE);

        this.getIntent();
        title_text.setText("设置支付密码");

        // Every keypad path and the next button read this buffer, so it must exist before any
        // click can be handled.
        intput_sb = new StringBuffer();
    }

    @Override
    protected void initAction() {

        title_lin_back.setOnClickListener(this);
        layout_psd.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        tv_psd_num1.setOnClickListener(this);
        tv_psd_num2.setOnClickListener(this);
        tv_psd_num3.setOnClickListener(this);
        tv_psd_num4.setOnClickListener(this);
        tv_psd_num5.setOnClickListener(this);
        tv_psd_num6.setOnClickListener(this);
        tv_psd_num7.setOnClickListener(this);
        tv_psd_num8.setOnClickListener(this);
        tv_psd_num9.setOnClickListener(this);
        tv_psd_num0.setOnClickListener(this);
        tv_psd_btn_c.setOnClickListener(this);
        tv_psd_btn_b.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_lin_back://返回
                finish();
                break;
            case R.id.btn_next://下一步

                // Only a full six-digit entry proceeds; five digits show a toast and keep the
                // screen. The digits travel as the string extra "psd", and finish() closes this
                // screen so it is not left behind the next one.
                if (intput_sb.length() == 6) {
                    Intent intent = new Intent(this, SetPwd2Activity.class);
                    intent.putExtra("psd", intput_sb.toString());
                    startActivity(intent);
                    finish();
                } else {
                    ToastTools.showShort(activity, "请输入6位密码");
                }
                break;
            // Digit keys pass their own value 0–9. Clear passes -2 and backspace passes -1, so the
            // negative codes can never collide with a digit.
            case R.id.tv_psd_num0://0
                InputText(0);
                break;
            case R.id.tv_psd_num1://1
                InputText(1);
                break;
            case R.id.tv_psd_num2://2
                InputText(2);
                break;
            case R.id.tv_psd_num3://3
                InputText(3);
                break;
            case R.id.tv_psd_num4://4
                InputText(4);
                break;
            case R.id.tv_psd_num5://5
                InputText(5);
                break;
            case R.id.tv_psd_num6://6
                InputText(6);
                break;
            case R.id.tv_psd_num7://7
                InputText(7);
                break;
            case R.id.tv_psd_num8://8
                InputText(8);
                break;
            case R.id.tv_psd_num9://9
                InputText(9);
                break;
            case R.id.tv_psd_btn_c://清除
                InputText(-2);
                break;
            case R.id.tv_psd_btn_b://退格
                InputText(-1);
                break;
        }
    }

    /**
     * 键盘输入文本,负数表示特定含义
     */
    private void InputText(int number) {
        // Negative codes are commands and any other value is treated as a digit to append.
        switch (number) {
            case -2:// 清除
                intput_sb.setLength(0);
                changeInputBorder();
                break;
            case -1:
                // 退格
                if (intput_sb.length() > 0) {
                    // Removes only the last character. Backspace on an empty buffer is ignored and
                    // needs no redraw.
                    intput_sb.deleteCharAt(intput_sb.length() - 1);
                    changeInputBorder();
                }
                break;
            default:
                changText(number);
                break;
        }
    }

    /**
     * 改变输入的文字，并保证只能输入6位数
     */
    private void changText(int s) {
        // Caps the entry at six digits. For example, "12345" plus 6 becomes "123456", and a later
        // press of 7 leaves it unchanged with no feedback.
        if (intput_sb.length() < 6) {
            // Concatenating with "" turns the single digit into one character in the buffer.
            intput_sb.append("" + s);
            changeInputBorder();
        }
    }

    /**
     * 更新输入框，文字的角标显示,显示黑点表示已填写
     */
    private void changeInputBorder() {
        Logs.e("lenght", "---" + intput_sb.length());
        // Each child of layout_psd is cast to ImageView, so the layout must hold only image views.
        // Child i shows a dot when i is below the buffer length. With 3 digits and six children,
        // children 0–2 show dots and children 3–5 are cleared with resource 0.
        for (int i = 0; i < layout_psd.getChildCount(); i++) {
            ImageView border = (ImageView) layout_psd.getChildAt(i);
            Logs.e("index:" + i, "---");
            if (i < intput_sb.length()) {
                border.setImageResource(R.drawable.tradepage_darkdot);
            } else {
                border.setImageResource(0);
            }
        }
    }
}
