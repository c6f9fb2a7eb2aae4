/*
 * Opening-hours picker: a WheelDialog with a start/end label row and four two-digit wheels for
 * start hour, start minute, end hour and end minute. The wheel ranges are fixed in the
 * constructor. show only seeds the values and records type. Confirm passes the four raw wheel
 * values and type to the listener unchanged.
 */
package com.android.liqiang365seller.utils.timeselector.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 底部时间段选择框（营业时间）：开始时、分和结束时、分四个滚轮。
 * 点"确定"回调 onSure，返回 false 时关闭对话框（返回 true 保持打开）；"取消"同理。
 */
public class SelectDoubleTimeDialog extends WheelDialog {
    private NumberPicker npStartHour;
    private NumberPicker npStartMinute;
    private NumberPicker npEndHour;
    private NumberPicker npEndMinute;
    private OnClickListener mListener;

    public SelectDoubleTimeDialog(Context context) {
        super(context);
        LinearLayout root = column("选择营业时间");
        LinearLayout labels = new LinearLayout(context);
        labels.addView(makeText(context, "开始时间", "#999999"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        labels.addView(makeText(context, "结束时间", "#999999"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(labels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = addWheels(root);
        // Hours run 0 to 23 and minutes 0 to 59. Unlike SelectDateAndTimeDialog, the ranges are
        // fixed here rather than in show.
        npStartHour = addWheel(wheels, 23);
        npStartMinute = addWheel(wheels, 59);
        npEndHour = addWheel(wheels, 23);
        npEndMinute = addWheel(wheels, 59);
    }

    @Override
    protected boolean sureClicked() {
        // With no listener the result is false, so the dialog closes on confirm.
        return mListener != null && mListener.onSure(npStartHour.getValue(), npStartMinute.getValue(),
                npEndHour.getValue(), npEndMinute.getValue(), type);
    }

    @Override
    protected boolean cancelClicked() {
        return mListener != null && mListener.onCancel();
    }

    /** 0..max 的两位数滚轮 */
    private static NumberPicker addWheel(LinearLayout parent, int max) {
        NumberPicker picker = addWheel(parent);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        return picker;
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
        // Must run before show() so that sureClicked reports this call's type and not the type
        // from an earlier call.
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
