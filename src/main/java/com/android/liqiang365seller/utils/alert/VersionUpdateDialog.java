/*
 * Update prompt dialog built in code: init stacks a title, a version line, a description, a list
 * of update notes, a hidden progress bar with a percent label and an ignore checkbox above a
 * two-button row. Callers fill it through setters, add notes one at a time, and call setPercent
 * during the download to reveal and advance the bar. Clicks go to OnResultListener, and cancel
 * also reports whether the ignore box is ticked; the dialog closes by itself only when no listener
 * is set.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.liqiang365seller.utils.UtilsMethod;

/**
 * 版本更新提示框：标题、版本号、描述、更新内容、下载进度、"忽略此版本"勾选框，
 * "以后再说"/"立即更新"按钮（setOnlyOk(true) 为强制更新，只有"立即更新"）。
 */
public class VersionUpdateDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvVersion;
    private TextView tvDesc;
    /**
     * Holds one TextView per addTextContent call; nothing removes them, so every call appends
     * another line.
     */
    private LinearLayout contentLayout;
    /**
     * Hidden until the first setPercent call.
     */
    private ProgressBar progressBar;
    private TextView tvPercent;
    /**
     * Its checked state is read only when the cancel button is clicked.
     */
    private CheckBox cbIgnore;
    private TextView btnCancel;
    private TextView btnOk;
    private View divider;
    private OnResultListener mListener;

    public VersionUpdateDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private int dp(float value) {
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

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(20), dp(16), dp(20), dp(12));

        tvTitle = newText(context, 17, "#333333");
        tvTitle.setGravity(Gravity.CENTER);
        body.addView(tvTitle, matchWrap());

        tvVersion = newText(context, 14, "#666666");
        tvVersion.setPadding(0, dp(10), 0, 0);
        body.addView(tvVersion, matchWrap());

        tvDesc = newText(context, 14, "#666666");
        tvDesc.setPadding(0, dp(6), 0, 0);
        body.addView(tvDesc, matchWrap());

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(0, dp(6), 0, 0);
        body.addView(contentLayout, matchWrap());

        // The horizontal style attribute makes this a bar rather than a spinner, and a max of 100
        // lets progress be a plain percent.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = matchWrap();
        // This top margin belongs to this one LayoutParams object, so no other child is affected.
        lp.topMargin = dp(10);
        body.addView(progressBar, lp);

        tvPercent = newText(context, 12, "#999999");
        tvPercent.setGravity(Gravity.END);
        tvPercent.setVisibility(View.GONE);
        body.addView(tvPercent, matchWrap());

        cbIgnore = new CheckBox(context);
        cbIgnore.setText("忽略此版本");
        cbIgnore.setTextSize(13);
        cbIgnore.setTextColor(Color.parseColor("#999999"));
        body.addView(cbIgnore, matchWrap());
        root.addView(body, matchWrap());

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // One raw pixel high at any density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = newText(context, 16, "#666666");
        btnCancel.setText("以后再说");
        btnCancel.setGravity(Gravity.CENTER);
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        btnOk = newText(context, 16, "#FF5A5F");
        btnOk.setText("立即更新");
        btnOk.setGravity(Gravity.CENTER);
        // Equal weights split the button row in half; hiding cancel and the divider leaves the
        // update button at full width.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, dp(46), 1));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, dp(46), 1));
        root.addView(buttons, matchWrap());

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        setContentView(root);
    }

    private static LinearLayout.LayoutParams matchWrap() {
        // Returns a new object on every call, so changing one child's params never affects
        // another.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView newText(Context context, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after the base onCreate on first show: 80 percent of the screen width, e.g. 864
        // px on a 1080 px screen, with the height following the content.
        if (getWindow() != null) {
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTextTitle(String title) {
        tvTitle.setText(title);
    }

    public void setVersionCode(String versionCode) {
        // A null version shows only the prefix.
        tvVersion.setText("最新版本：" + (versionCode == null ? "" : versionCode));
    }

    public void setDesccontent(String desc) {
        tvDesc.setText(desc == null ? "" : desc);
        // Null or empty text hides the line, so it leaves no empty gap.
        tvDesc.setVisibility(desc == null || desc.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** 追加一段更新内容 */
    public void addTextContent(String text) {
        TextView tv = newText(getContext(), 14, "#666666");
        tv.setText(text);
        // Each note becomes a new 14 sp line under the earlier ones.
        contentLayout.addView(tv, matchWrap());
    }

    /** true：强制更新，只有"立即更新"按钮，且不能忽略此版本 */
    public void setOnlyOk(boolean onlyOk) {
        int v = onlyOk ? View.GONE : View.VISIBLE;
        btnCancel.setVisibility(v);
        divider.setVisibility(v);
        // The ignore box is hidden along with the cancel button, because only cancel reads it.
        cbIgnore.setVisibility(v);
    }

    public void setButtonOk(String text) {
        btnOk.setText(text);
    }

    /** 显示下载进度（0-100） */
    public void setPercent(Integer percent) {
        // Null is treated as 0. ProgressBar clamps the bar to 0..100, while the label prints the
        // value as given, e.g. 42 shows 42%.
        int p = percent == null ? 0 : percent;
        // Every call makes the bar and label visible, and nothing here hides them again.
        progressBar.setVisibility(View.VISIBLE);
        tvPercent.setVisibility(View.VISIBLE);
        progressBar.setProgress(p);
        tvPercent.setText(p + "%");
    }

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener, either button just closes the dialog.
        if (mListener == null) {
            dismiss();
            return;
        }
        if (v == btnOk) {
            mListener.Ok();
        } else if (v == btnCancel) {
            // The ignore choice goes along with Cancel, and Ok passes no flag.
            mListener.Cancel(cbIgnore.isChecked());
        }
    }

    public interface OnResultListener {
        void Ok();

        /** @param check 是否勾选了"忽略此版本" */
        void Cancel(boolean check);
    }
}
