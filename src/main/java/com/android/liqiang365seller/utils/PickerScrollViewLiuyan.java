/*
 * Wheel picker over plain strings: each string is drawn as its own label, and the base class
 * reports the centered string on release to the listener set here.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滚轮选择器：留言类型
 */
public class PickerScrollViewLiuyan extends WheelPickerBase<String> {
    /**
     * Null until setOnSelectListener is called, so releases before that fire no callback.
     */
    private onSelectListener mSelectListener;

    public PickerScrollViewLiuyan(Context context) {
        super(context);
    }

    public PickerScrollViewLiuyan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(String item) {
        // A null entry comes back as null here, and the base class draws it as an empty row.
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
