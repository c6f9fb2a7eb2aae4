/*
 * Confirmation dialog built entirely in code: init creates the title, the message, a separator and
 * a row of cancel and confirm buttons, and the setters fill them in before or after showing.
 * Clicks go to OnResultListener, which has to close the dialog itself; only when no listener is
 * set does a click simply dismiss it. onCreate sets the window to 80 percent of the screen width.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.utils.UtilsMethod;

/**
 * 通用提示框：标题、内容、"取消"/"确定"两个按钮（setOnlyOk(true) 时只有"确定"）。
 * 按钮只回调 OnResultListener，关闭由调用方决定。
 */
public class MyDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView btnCancel;
    private TextView btnOk;
    /**
     * Vertical line between the two buttons; it is hidden together with the cancel button in
     * single-button mode.
     */
    private View divider;
    private OnResultListener mListener;

    public MyDialog(Context context, int theme) {
        super(context, theme);
        // The cancelable state is left at the Dialog defaults here.
        init();
    }

    /**
     * @param cancelable false 时返回键和点击外部都不能关闭，只能通过按钮
     */
    public MyDialog(Context context, int theme, boolean cancelable) {
        super(context, theme);
        init();
        // Both flags follow the one argument, so false also blocks the back key.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    private int dp(float value) {
        // Converts dp to pixels through UtilsMethod.dip2px for the dialog's context.
        return UtilsMethod.dip2px(getContext(), value);
    }

    private void init() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(16), dp(16), dp(16), dp(8));
        // The views are created in the constructor, so the setters work before show without null
        // checks.
        root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextSize(15);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(dp(20), dp(8), dp(20), dp(20));
        root.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A height of 1 is raw pixels, not dp, so the line is one pixel thick on every screen.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = makeButton(context, "取消", Color.parseColor("#666666"));
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        btnOk = makeButton(context, "确定", Color.parseColor("#FF5A5F"));
        // Zero width with weight 1 on both buttons splits the row equally; once the cancel button
        // and divider are GONE, the confirm button takes the whole width.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, dp(46), 1));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, dp(46), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        setContentView(root);
    }

    private TextView makeButton(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Set after the base onCreate, which runs on first show: on a 1080 px wide screen the
            // dialog is 864 px wide and as tall as its content.
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTextTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTextContent(CharSequence content) {
        tvContent.setText(content);
    }

    /** true：只显示"确定"按钮 */
    public void setOnlyOk(boolean onlyOk) {
        btnCancel.setVisibility(onlyOk ? View.GONE : View.VISIBLE);
        divider.setVisibility(onlyOk ? View.GONE : View.VISIBLE);
    }

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Fallback when no listener is set: either button just closes the dialog.
        if (mListener == null) {
            dismiss();
            return;
        }
        // With a listener the dialog stays open, and the listener decides whether to dismiss it.
        if (v == btnOk) {
            mListener.Ok();
        } else if (v == btnCancel) {
            mListener.Cancel();
        }
    }

    /**
     * The methods are capitalised Ok and Cancel, and implementations must use these exact names.
     */
    public interface OnResultListener {
        void Ok();

        void Cancel();
    }
}
