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

import java.util.Calendar;

/**
 * 底部日期时间选择框：年、月、日、时、分五个滚轮。
 * 点"确定"回调 onSure，返回 false 时关闭对话框（返回 true 保持打开）；"取消"同理。
 */
public class SelectDateAndTimeDialog extends Dialog {
    private static final int YEAR_RANGE = 10;

    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    private NumberPicker npHour;
    private NumberPicker npMinute;
    private OnClickListener mListener;
    private int type;

    public SelectDateAndTimeDialog(Context context) {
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
        TextView title = makeText(context, "选择时间", "#333333");
        title.setGravity(Gravity.CENTER);
        TextView sure = makeText(context, "确定", "#FF5A5F");
        cancel.setPadding(dp(16), 0, dp(16), 0);
        sure.setPadding(dp(16), 0, dp(16), 0);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        npYear = addWheel(context, wheels);
        npMonth = addWheel(context, wheels);
        npDay = addWheel(context, wheels);
        npHour = addWheel(context, wheels);
        npMinute = addWheel(context, wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        NumberPicker.OnValueChangeListener dayFixer = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        npYear.setOnValueChangedListener(dayFixer);
        npMonth.setOnValueChangedListener(dayFixer);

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
                Calendar c = getSelected();
                boolean keep = mListener != null && mListener.onSure(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH), c.getTimeInMillis(), c.get(Calendar.HOUR_OF_DAY),
                        c.get(Calendar.MINUTE), type);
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

    private static NumberPicker addWheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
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

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 以给定时间为初始值显示。
     *
     * @param month 从 0 开始（与 Calendar.MONTH 相同）
     * @param type  调用方的标记，原样在 onSure 的最后一个参数中返回
     */
    public void show(int year, int month, int day, int hour, int minute, int type) {
        this.type = type;
        npYear.setMinValue(year - YEAR_RANGE);
        npYear.setMaxValue(year + YEAR_RANGE);
        npYear.setValue(year);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npMonth.setValue(month + 1);
        npDay.setMinValue(1);
        npDay.setMaxValue(31);
        npDay.setValue(day);
        updateDayRange();
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npHour.setValue(hour);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        npMinute.setValue(minute);
        show();
    }

    /** 按所选年月调整日的最大值 */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(npDay.getValue(), max);
        npDay.setMaxValue(max);
        npDay.setValue(day);
    }

    private Calendar getSelected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue(), npHour.getValue(), npMinute.getValue(), 0);
        return c;
    }

    /** 按钮回调：返回 true 时对话框保持打开 */
    public interface OnClickListener {
        boolean onSure(int year, int month, int day, long timeStamp, int hour, int minute, int type);

        boolean onCancel();
    }
}
