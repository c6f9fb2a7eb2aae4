/*
 * Date-and-time picker built on WheelDialog. The constructor adds five NumberPicker wheels under a
 * title bar, and show sets their ranges and starting values. On confirm the wheels are read back
 * into a Calendar, which is handed to the listener. Changing the year or the month re-clamps the
 * day wheel to that month's length. Ranges are set only in show(year, month, ...), so that
 * overload has to open the dialog for the wheels to hold meaningful values.
 */
package com.android.liqiang365seller.utils.timeselector.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 底部日期时间选择框：年、月、日、时、分五个滚轮。
 * 点"确定"回调 onSure，返回 false 时关闭对话框（返回 true 保持打开）；"取消"同理。
 */
public class SelectDateAndTimeDialog extends WheelDialog {
    /**
     * Span of the year wheel on each side of the initial year: an initial year Y gives Y-10 to
     * Y+10.
     */
    private static final int YEAR_RANGE = 10;

    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    private NumberPicker npHour;
    private NumberPicker npMinute;
    private OnClickListener mListener;

    public SelectDateAndTimeDialog(Context context) {
        super(context);
        LinearLayout wheels = addWheels(column("选择时间"));
        npYear = addWheel(wheels);
        npMonth = addWheel(wheels);
        npDay = addWheel(wheels);
        npHour = addWheel(wheels);
        npMinute = addWheel(wheels);

        NumberPicker.OnValueChangeListener dayFixer = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        npYear.setOnValueChangedListener(dayFixer);
        npMonth.setOnValueChangedListener(dayFixer);
    }

    @Override
    protected boolean sureClicked() {
        // The month passed to onSure is zero-based, from Calendar, while the wheel shows 1 to 12.
        // timeStamp is in milliseconds in the default time zone, with seconds at zero. With no
        // listener the result is false and the dialog closes.
        Calendar c = getSelected();
        return mListener != null && mListener.onSure(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH), c.getTimeInMillis(), c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), type);
    }

    @Override
    protected boolean cancelClicked() {
        return mListener != null && mListener.onCancel();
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
        // The day is set against a maximum of 31 first and then clamped by updateDayRange: day 31
        // with month 2 in a non-leap year becomes 28.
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
        // clear() drops the current time-of-day so only the year, the month and day 1 are set;
        // getActualMaximum then gives 28 to 31, for example 29 for February of a leap year.
        c.clear();
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The minimum is taken before setMaxValue so the chosen day stays where it can: day 31
        // moved to April becomes 30.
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
