/*
 * Base for bottom-anchored picker dialogs. A subclass constructor calls column to build and
 * install the white content column with its cancel / title / confirm bar. It then calls addWheels
 * and addWheel to append a centered row of NumberPicker wheels. onCreate docks the window at the
 * bottom at full width. Button clicks go to the subclass's sureClicked and cancelClicked. The
 * dialog dismisses itself only when they return false. Subclasses set type in their show methods
 * and read it back on confirm.
 */
package com.android.liqiang365seller.utils.timeselector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.liqiang365seller.R;

/**
 * 两个时间选择框共用的底部框：白底一列，顶上一条"取消 / 标题 / 确定"，下面是子类加的滚轮。
 * "确定"调 sureClicked()、"取消"调 cancelClicked()，返回 false 时关闭对话框（返回 true 保持打开）。
 */
abstract class WheelDialog extends Dialog {
    /** 调用方的标记，原样在 onSure 的最后一个参数中返回 */
    protected int type;

    WheelDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /** 点"确定"：true 时对话框保持打开 */
    protected abstract boolean sureClicked();

    /** 点"取消"：true 时对话框保持打开 */
    protected abstract boolean cancelClicked();

    /** 建好白底一列和它的标题条并设为内容，返回这一列，子类往里加滚轮 */
    protected LinearLayout column(String titleText) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeText(context, "取消", "#666666");
        TextView title = makeText(context, titleText, "#333333");
        TextView sure = makeText(context, "确定", "#FF5A5F");
        cancel.setPadding(dp(16), 0, dp(16), 0);
        sure.setPadding(dp(16), 0, dp(16), 0);
        // The side buttons get a fixed 48dp height, while the title takes all remaining width with
        // weight 1.
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cancelClicked()) {
                    dismiss();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sureClicked()) {
                    dismiss();
                }
            }
        });
        setContentView(root);
        return root;
    }

    /** 一行居中排开的滚轮，加在 root 里 */
    protected static LinearLayout addWheels(LinearLayout root) {
        LinearLayout wheels = new LinearLayout(root.getContext());
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheels;
    }

    protected static NumberPicker addWheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // raising the keyboard, so values change by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 splits the row evenly: five wheels each get a fifth of the width,
        // four wheels a quarter.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    protected static TextView makeText(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Converts dp to pixels, rounding to the nearest: 48dp at density 1.33 is 63.84, plus 0.5 is
     * 64.34, which truncates to 64.
     */
    private int dp(float v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Gravity BOTTOM with MATCH_PARENT width makes the dialog a full-width sheet on the
            // bottom edge, its height following the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
