/*
 * Generic wheel picker over strings: each entry is drawn as-is, and the base class hands the
 * centered string on release to the listener set here.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滚轮选择器：字符串选项（优惠券张数等）
 */
public class PickerView extends WheelPickerBase<String> {
    /**
     * Stays null until setOnSelectListener is called; until then releases fire nothing.
     */
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(String item) {
        // A null entry is returned unchanged and drawn by the base class as an empty row.
        return item;
    }

    @Override
    protected void onItemSelected(String item) {
        if (mSelectListener != null) {
            mSelectListener.onSelect(item);
        }
    }

    public interface onSelectListener {
        void onSelect(String item);
    }
}
