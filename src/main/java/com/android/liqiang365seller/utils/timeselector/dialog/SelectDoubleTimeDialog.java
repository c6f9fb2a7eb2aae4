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
 * 底部时间段选择框（营业时间）：开始时、分和结束时、分四个滚轮。
 * 点"确定"回调 onSure，返回 false 时关闭对话框（返回 true 保持打开）；"取消"同理。
 */
public class SelectDoubleTimeDialog extends Dialog {
    private NumberPicker npStartHour;
    private NumberPicker npStartMinute;
    private NumberPicker npEndHour;
    private NumberPicker npEndMinute;
    private OnClickListener mListener;
    private int type;

    public SelectDoubleTimeDialog(Context context) {
        super(context, R.style.MyDialog);
        initView();
    }

    private int dp(float v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeText(context, "取消", "#666666");
        TextView title = makeText(context, "选择营业时间", "#333333");
        TextView sure = makeText(context, "确定", "#FF5A5F");
        cancel.setPadding(dp(16), 0, dp(16), 0);
        sure.setPadding(dp(16), 0, dp(16), 0);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout labels = new LinearLayout(context);
        labels.addView(makeText(context, "开始时间", "#999999"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        labels.addView(makeText(context, "结束时间", "#999999"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(labels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        npStartHour = addWheel(context, wheels, 23);
        npStartMinute = addWheel(context, wheels, 59);
        npEndHour = addWheel(context, wheels, 23);
        npEndMinute = addWheel(context, wheels, 59);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null || !mListener.onCancel()) {
                    dismiss();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean keep = mListener != null && mListener.onSure(npStartHour.getValue(), npStartMinute.getValue(),
                        npEndHour.getValue(), npEndMinute.getValue(), type);
                if (!keep) {
                    dismiss();
                }
            }
        });
        setContentView(root);
    }

    private static TextView makeText(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static NumberPicker addWheel(Context context, LinearLayout parent, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnUpdateTimeListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 以给定的开始、结束时间为初始值显示。
     *
     * @param type 调用方的标记，原样在 onSure 的最后一个参数中返回
     */
    public void show(int startHour, int startMinute, int endHour, int endMinute, int type) {
        this.type = type;
        npStartHour.setValue(startHour);
        npStartMinute.setValue(startMinute);
        npEndHour.setValue(endHour);
        npEndMinute.setValue(endMinute);
        show();
    }

    /** 按钮回调：返回 true 时对话框保持打开 */
    public interface OnClickListener {
        boolean onSure(int startHour, int startMinute, int endHour, int endMinute, int type);

        boolean onCancel();
    }
}
